/*
 * Creates one collectible diamond that spins edge-on and is counted once when the ball touches it.
 * The sprite's update handler raises the shared count on game.playEscena.diamanteManager, plays a
 * sound or starts the diamond power when the configured total is reached, flies the sprite toward
 * the manager's menu sprite, and on overlap with that menu positions the next menu image. Flags
 * that this class sets but never clears keep each of these steps to one run per instance. A create
 * method must run first, since it sets game and spriteDiamante.
 */
package com.alronia.objetos;

import android.util.Log;

import com.alronia.Managers.DiamanteManager;
import com.alronia.prueba.conceptos.android.Juego;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class Diamante extends DiamanteManager {
	private Juego game;
	public boolean isVisible = false;
	public AnimatedSprite spriteDiamante;
	/**
	 * Side of the square sprite; multiScreenControl replaces the 50 for screen sizes 1 to 6.
	 */
	private float diametro = 50;
	/**
	 * Once-only guards: isUsado for the flight to the menu, isAumentarDiamante for the menu
	 * update, isEntrenamientoEstrella for the training step.
	 */
	boolean isUsado = false, isAumentarDiamante = false, isEntrenamientoEstrella = true;
	public boolean isContar = true;

	public void crearDiamante(Scene escena, Juego game, float x, float y) {
		this.game = game;
		// Must run before the sprite is built, which takes diametro as both width and height.
		multiScreenControl();
		spriteDiamante = new AnimatedSprite(x, y, diametro, diametro, game.playEscena.diamanteManager.diamanteTR, game.getVertexBufferObjectManager()) {
			// Rotates around the Y axis (0, 1, 0) through the rotation centre instead of the
			// screen-plane Z axis, so the looping 6-second RotationModifier shows an edge-on spin.
			@Override
			protected void applyRotation(GLState pGLState) {
				final float rotation = this.mRotation;

				if (rotation != 0) {
					final float rotationCenterX = this.mRotationCenterX;
					final float rotationCenterY = this.mRotationCenterY;

					pGLState.translateModelViewGLMatrixf(rotationCenterX, rotationCenterY, 0);
					pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
					pGLState.translateModelViewGLMatrixf(-rotationCenterX, -rotationCenterY, 0);
				}
			}
		};
		spriteDiamante.registerEntityModifier(new LoopEntityModifier(new RotationModifier(6, 0, 360)));
		spriteDiamante.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// This runs every frame, so contact lasts many frames; the flags inside
				// aumentaDiamantes and animacionDiamante keep the count and the move from
				// repeating.
				if (spriteDiamante.collidesWith(Diamante.this.game.playEscena.miBola.miBolaSprite)) {
					aumentaDiamantes();
					animacionDiamante(game);
				}
				// Independent of the ball check: whenever the diamond overlaps the menu sprite,
				// the menu update is attempted.
				if (spriteDiamante.collidesWith(Diamante.this.game.playEscena.diamanteManager.menu)) {
					aumentarDiamantes();
				}
			}
		});
		escena.attachChild(spriteDiamante);
		spriteDiamante.registerEntityModifier(new AlphaModifier(1, 0, 1));
		isVisible = true;
		// Records the texture in the scene's list and queues it for loading.
		game.playEscena.getBitmapTextureAtlasList().add(spriteDiamante.getTextureRegion().getTexture());
		game.getTextureManager().getmTexturesToBeLoaded().add(spriteDiamante.getTextureRegion().getTexture());

	}

	/**
	 * Same as crearDiamante, plus the training step on ball contact.
	 */
	public void crearDiamanteParaEntrenamiento(Scene escena, Juego game, float x, float y, final Sprite ayuda) {
		this.game = game;
		multiScreenControl();
		spriteDiamante = new AnimatedSprite(x, y, diametro, diametro, game.playEscena.diamanteManager.diamanteTR, game.getVertexBufferObjectManager()) {
			@Override
			protected void applyRotation(GLState pGLState) {
				final float rotation = this.mRotation;

				if (rotation != 0) {
					final float rotationCenterX = this.mRotationCenterX;
					final float rotationCenterY = this.mRotationCenterY;

					pGLState.translateModelViewGLMatrixf(rotationCenterX, rotationCenterY, 0);
					pGLState.rotateModelViewGLMatrixf(rotation, 0, 1, 0);
					pGLState.translateModelViewGLMatrixf(-rotationCenterX, -rotationCenterY, 0);
				}
			}
		};
		spriteDiamante.registerEntityModifier(new LoopEntityModifier(new RotationModifier(6, 0, 360)));
		spriteDiamante.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (spriteDiamante.collidesWith(Diamante.this.game.playEscena.miBola.miBolaSprite)) {
					aumentaDiamantes();
					animacionDiamante(game);
					// Runs after counting; its own flag limits it to the first contact frame.
					iniciarEntrenamientoEstrella(Diamante.this.game);
				}
				if (spriteDiamante.collidesWith(Diamante.this.game.playEscena.diamanteManager.menu)) {
					aumentarDiamantes();
				}
			}
		});
		escena.attachChild(spriteDiamante);
		spriteDiamante.registerEntityModifier(new AlphaModifier(1, 0, 1));
		isVisible = true;
		game.playEscena.getBitmapTextureAtlasList().add(spriteDiamante.getTextureRegion().getTexture());
		game.getTextureManager().getmTexturesToBeLoaded().add(spriteDiamante.getTextureRegion().getTexture());
	}

	/**
	 * Removes the current message sprite and the training help, then has the game create the
	 * training life; later calls return at once.
	 */
	private synchronized void iniciarEntrenamientoEstrella(Juego game) {
		if (isEntrenamientoEstrella) {
			isEntrenamientoEstrella = false;
			game.eliminaSprite(game.playEscena.scenePlay, game.mensaje);
			game.ayudaEntrenamiento.eliminarMensaje(game.playEscena.scenePlay, true);
			game.crearVidaEntrenamiento();
		}

	}

	/**
	 * Reads the count aumentaDiamantes already raised: after the first diamond it is 1 and menu2
	 * moves to (CAMERA_WIDTH / 2, 0). Counts outside 1 to 3 still set the flag, so the method does
	 * nothing afterwards; a null menu leaves the flag untouched for a later try.
	 */
	public synchronized void aumentarDiamantes() {
		if (game.playEscena.diamanteManager.menu != null && !isAumentarDiamante) {
			isAumentarDiamante = true;

			if (game.playEscena.diamanteManager.cantidadDiamante == 1) {
				game.playEscena.diamanteManager.menu2.setPosition(Juego.CAMERA_WIDTH / 2f, 0);
			}
			if (game.playEscena.diamanteManager.cantidadDiamante == 2) {
				game.playEscena.diamanteManager.menu3.setPosition(Juego.CAMERA_WIDTH / 2f, 0);
			}
			if (game.playEscena.diamanteManager.cantidadDiamante == 3) {
				game.playEscena.diamanteManager.menu4.setPosition(Juego.CAMERA_WIDTH / 2f, 0);
			}
		}
	}

	/**
	 * Target x is the middle of menu and target y is menu's y minus two diamond widths: menu at
	 * (400, 20), 100 wide, with a 30-wide diamond gives (450, -40), reached in 1 second.
	 */
	private synchronized void animacionDiamante(Juego game) {
		if (!isUsado) {
			isUsado = true;
			float x, y;
			x = game.playEscena.diamanteManager.menu.getX() + (game.playEscena.diamanteManager.menu.getWidth() / 2);
			y = game.playEscena.diamanteManager.menu.getY() - (spriteDiamante.getWidth() * 2);

			spriteDiamante.registerEntityModifier(new MoveModifier(1f, spriteDiamante.getX(), x, spriteDiamante.getY(), y));
		}
	}

	/**
	 * Only moves the sprite; it stays attached and its update handler keeps running.
	 */
	public void ocultarDiamante(AnimatedSprite diamante) {
		diamante.setPosition(-1000, -1000);
	}

	/**
	 * isVisible turns false at once in both branches; with efecto false the sprite is left in
	 * place.
	 */
	public void eliminarDiamante(Scene escena, boolean efecto, final boolean miBola) {
		if (efecto) {

			if (spriteDiamante != null) {
				spriteDiamante.registerEntityModifier(new AlphaModifier(1, 1, 0));
			}

			// Fires once after 1 second, matching the 1-second fade-out, is unregistered, and
			// parks the sprite off screen. With miBola set, it counts through aumentaDiamantes,
			// subject to isContar.
			final TimerHandler t = new TimerHandler(1, false, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					escena.unregisterUpdateHandler(pTimerHandler);
					if (spriteDiamante != null) {
						spriteDiamante.setPosition(-1000, -1000);
						if (miBola) {
							aumentaDiamantes();
						}

					}
				}
			});
			escena.registerUpdateHandler(t);
			isVisible = false;

		} else {
			isVisible = false;
		}

	}

	/**
	 * Counts only while isContar is true, clearing it first. Equality with the configured
	 * cantidadDiamantes starts the power: with a target of 3 the third counted diamond stores the
	 * start time, sets the flag, plays musicaPoder and starts the animation; any other count,
	 * including one past the target, plays musicaDiamante.
	 */
	private synchronized void aumentaDiamantes() {
		if (isContar) {
			isContar = false;
			game.playEscena.diamanteManager.cantidadDiamante = game.playEscena.diamanteManager.cantidadDiamante + 1;
			cantidadDiamantesActual = cantidadDiamantesActual + 1;
			Log.i("tan", " Cantidad de Diamantes = " + game.playEscena.diamanteManager.cantidadDiamante);

			if (Diamante.this.game.configuracionEsena.configuracionJuego.cantidadDiamantes == game.playEscena.diamanteManager.cantidadDiamante) {
				iniciarTiempoPoderDiamantes();
				setPoderDiamantesActivo(true);
				game.musicaPoder.play();
				game.playEscena.animacionDiamanteManager.crear(game);
			} else {
				game.musicaDiamante.play();
			}
		}
	}

	public void iniciarTiempoPoderDiamantes() {
		game.playEscena.diamanteManager.tiempoInicialPoderDiamantes = game.playEscena.getTiempoJuego();
	}

	public boolean isPoderDiamantesActivo() {
		return game.playEscena.diamanteManager.isPoderDiamante;
	}

	/**
	 * Assigns the shared flag and returns the value written.
	 */
	private boolean setPoderDiamantesActivo(boolean poder) {
		return game.playEscena.diamanteManager.isPoderDiamante = poder;
	}

	// Ajusta el diámetro del diamante según el tamaño físico de la pantalla
	private void multiScreenControl() {
		// Sizes 1 to 3 give 30, 6 gives 35, 4 gives 60 and 5 gives 100; any other value keeps the
		// previous diametro, 50 on a new instance.
		if (Juego.tamanoFisicoPantalla == 1) {
			diametro = 30f;
		}
		if (Juego.tamanoFisicoPantalla == 2) {
			diametro = 30f;
		}
		if (Juego.tamanoFisicoPantalla == 3) {
			diametro = 30f;
		}
		if (Juego.tamanoFisicoPantalla == 6) {
			diametro = 35f;
		}

		if (Juego.tamanoFisicoPantalla == 4) {
			diametro = 60f;
		}
		if (Juego.tamanoFisicoPantalla == 5) {
			diametro = 100f;
		}
	}
}
