/*
 * Manages a star pickup that gives the ball one life. The constructor sizes and builds a sprite
 * whose updates stay ignored until generarVida re-enables them, places it clear of obstacles and
 * the ball, and starts a timer that may hide it again through ocultarVida. On contact the star
 * adds a life, plays musicaVida and flies toward the life counter sprite, guarded by isUsado. A
 * separate training star from generarVidaEntrenamiento also ends training, saves completion and
 * restarts the scene.
 */
package com.alronia.objetos;

import android.util.Log;

import com.alronia.controles.Ayuda;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;

public class Estrella {
	public Sprite estrellaSprite;
	/**
	 * alto and ancho come only from multiScreen; tiempoInicio is the game time of the last
	 * successful placement.
	 */
	private float alto, ancho, tiempoInicio = 0;
	/**
	 * Shared by the main star and any training star of this instance, since both pass through
	 * animacionEstrella.
	 */
	boolean isUsado = false;
	boolean animacionFinal = false;

	public Estrella(float pX, float pY, TextureRegion pTextureRegion, Scene escena, Juego game) {
		// Sizing comes first because crearEstrella passes ancho and alto to the sprite.
		multiScreen(game);
		crearEstrella(pX, pY, pTextureRegion, escena, game);
	}

	private void crearEstrella(float pX, float pY, TextureRegion pTextureRegion, Scene escena, final Juego game) {
		estrellaSprite = new Sprite(pX, pY, ancho, alto, pTextureRegion, game.getVertexBufferObjectManager()) {
			// Rotation around the Y axis through the centre makes the looping 6-second rotation an
			// edge-on spin; zero rotation skips the matrix calls.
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
		estrellaSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(6, 0, 360)));
		escena.attachChild(estrellaSprite);
		estrellaSprite.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Collision repeats every frame while overlapping; isUsado, set by animacionEstrella,
				// makes the star add its life and play the sound once per appearance.
				if (!isUsado && estrellaSprite.collidesWith(game.playEscena.miBola.miBolaSprite)) {
					game.playEscena.miBola.vida.cambioCantidadVida(1, game.playEscena.scenePlay, game);
					game.musicaVida.play();
					animacionEstrella(estrellaSprite, game.playEscena.miBola.vida.getSpriteUp());
				}
			}
		});
		// With updates ignored, neither the spin nor the collision handler runs until generarVida;
		// culling skips drawing while outside the camera.
		estrellaSprite.setIgnoreUpdate(true);
		estrellaSprite.setCullingEnabled(true);
	}

	/**
	 * Target x is the middle of destino and target y is destino's y minus two star widths: destino
	 * at (50, 700), 40 wide, with a 30-wide star gives (70, 640), reached in 1 second.
	 */
	private synchronized void animacionEstrella(Sprite estrella, Sprite destino) {
		if (!isUsado) {
			isUsado = true;
			float x, y;
			x = destino.getX() + (destino.getWidth() / 2);
			y = destino.getY() - (estrella.getWidth() * 2);

			estrella.registerEntityModifier(new MoveModifier(1f, estrella.getX(), x, estrella.getY(), y));
		}
	}

	/**
	 * Unlike the main star this one is not frozen, so contact counts from the first frame, and the
	 * caller keeps the returned sprite instead of estrellaSprite.
	 */
	private Sprite crearEstrellaEntrenamiento(float pX, float pY, TextureRegion pTextureRegion, Scene escena, final Juego game, final Sprite ayuda) {
		final Sprite estrellaEntrenamiento = new Sprite(pX, pY, ancho, alto, pTextureRegion, game.getVertexBufferObjectManager()) {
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
		estrellaEntrenamiento.registerEntityModifier(new LoopEntityModifier(new RotationModifier(6, 0, 360)));
		escena.attachChild(estrellaEntrenamiento);
		game.playEscena.getBitmapTextureAtlasList().add(estrellaEntrenamiento.getTextureRegion().getTexture());
		estrellaEntrenamiento.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!animacionFinal && estrellaEntrenamiento.collidesWith(game.playEscena.miBola.miBolaSprite)) {
					game.playEscena.miBola.vida.cambioCantidadVida(1, game.playEscena.scenePlay, game);
					game.musicaVida.play();
					// The help sprite passed in by the caller is removed as soon as the star is
					// touched.
					game.eliminaSprite(game.playEscena.scenePlay, ayuda);
					animacionEstrella(estrellaEntrenamiento, game.playEscena.miBola.vida.getSpriteUp());
					// Leaving training mode and saving completion happen in this collision, once,
					// since crearAnimacionFinal sets animacionFinal.
					game.configuracionEsena.esEntrenamiento = false;
					game.ayudaEntrenamiento.eliminarMensaje(game.playEscena.scenePlay, true);
					crearAnimacionFinal(game);
				}
			}
		});

		return estrellaEntrenamiento;

	}

	/**
	 * Runs once per instance: shows an Ayuda animation with ayudaTextoAJugarTR, creates the analog
	 * control, stores the completed-training value under MODO_ENTRENAMIENTO_LLAVE and restarts the
	 * scene, passing 3.5.
	 */
	private synchronized void crearAnimacionFinal(Juego game) {
		if (!animacionFinal) {
			animacionFinal = true;
			Ayuda ayudaFinal = new Ayuda();
			ayudaFinal.animacion(game.getVertexBufferObjectManager(), game.playEscena.scenePlay, game.ayudaTextoAJugarTR, 2, game);
			game.playEscena.crearControlAnalogo();
			Log.i("tan", "INICIANDO JUEGO LUEGO DE ENTRENAMIENTO");
			game.getPreferencia().guardarPreferencia(Miscelaneo.MODO_ENTRENAMIENTO_LLAVE, Miscelaneo.VALOR_ENTRENAMIENTO_COMPLETADO, game);
			game.playEscena.reiniciarScena(game, 3.5f);
		}
	}

	// Ajusta el tamaño de la estrella según el tamaño físico de la pantalla
	private void multiScreen(Juego juego) {
		// Size 1 gives 21, 2 gives 30, 3 and 6 give 50, 4 gives 60 and 5 gives 100; any other
		// value leaves both at 0.
		if (Juego.tamanoFisicoPantalla == 1) {
			alto = 21f;
			ancho = 21f;
		}
		if (Juego.tamanoFisicoPantalla == 2) {
			alto = 30f;
			ancho = 30f;
		}
		if (Juego.tamanoFisicoPantalla == 3) {
			alto = 50f;
			ancho = 50f;
		}

		if (Juego.tamanoFisicoPantalla == 6) {
			alto = 50f;
			ancho = 50f;
		}

		if (Juego.tamanoFisicoPantalla == 4) {
			alto = 60f;
			ancho = 60f;
		}

		if (Juego.tamanoFisicoPantalla == 5) {
			alto = 100f;
			ancho = 100f;
		}
	}

	/**
	 * Oculta la estrella de entrenamiento creada desde la ayuda de entrenamiento
	 */
	public void ocultarVidaEntrenamiento(Sprite estrella) {
		// Same freeze as ocultarVida, for a sprite passed in such as the one
		// generarVidaEntrenamiento returns.
		estrella.setPosition(-1000, -1000);
		estrella.setVisible(false);
		estrella.setIgnoreUpdate(true);
		estrella.setCullingEnabled(true);
	}

	public void ocultarVida() {
		// Ignoring updates stops the collision handler, so a hidden star gives no life until
		// generarVida.
		estrellaSprite.setPosition(-1000, -1000);
		estrellaSprite.setVisible(false);
		estrellaSprite.setIgnoreUpdate(true);
		estrellaSprite.setCullingEnabled(true);
	}

	public void generarVida(final Juego game) {
		// Clearing isUsado lets the next contact give a life again, which also depends on updates
		// being re-enabled here.
		isUsado = false;
		estrellaSprite.setIgnoreUpdate(false);
		estrellaSprite.setCullingEnabled(false);
		colocarEstrella(game);
		estrellaSprite.setScale(1f);

		// One-shot timer, unregistered once it has fired. It hides the star only if
		// validarTiempoEstrella confirms the lifetime has elapsed.
		final TimerHandler t = new TimerHandler(game.configuracionEsena.configuracionJuego.tiempoVidaEstrella, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				game.playEscena.scenePlay.unregisterUpdateHandler(pTimerHandler);
				if (validarTiempoEstrella(game)) {
					ocultarVida();
				}
			}
		});

		// Each call adds a new timer; one still pending from an earlier call fires later and is
		// filtered by validarTiempoEstrella, which uses the latest tiempoInicio.
		game.playEscena.scenePlay.registerUpdateHandler(t);
	}

	/**
	 * Genera una vida desde la ayuda
	 */
	public Sprite generarVidaEntrenamiento(Juego game, Scene escena, float x, float y, Sprite ayuda) {
		return crearEstrellaEntrenamiento(x, y, game.estrellaTextureRegion, escena, game, ayuda);
	}

	/**
	 * With tiempoVidaEstrella 10 and tiempoInicio 30, this is true only once game time exceeds 38
	 * and alpha is exactly 1.
	 */
	private boolean validarTiempoEstrella(Juego game) {
		// El tiempo de vida se cuenta con 2 segundos menos desde el inicio
		if (game.playEscena.getTiempoJuego() > tiempoInicio - 2 + game.configuracionEsena.configuracionJuego.tiempoVidaEstrella
				&& estrellaSprite.getAlpha() == 1)
			return true;
		else
			return false;
	}

	public void colocarEstrellaManualmente(Sprite estrella, float x, float y) {
		// Only moves the sprite; visibility, updates and tiempoInicio stay as they were.
		estrella.setPosition(x, y);
	}

	private void colocarEstrella(Juego game) {
		// La x y la y dependen del objeto creado y calcula una pocision con esos objetos
		CalculoGeneracionEnemigos calculo = new CalculoGeneracionEnemigos(estrellaSprite);
		// On overlap with an obstacle or the ball the method calls itself for a new calculation,
		// with no retry limit; tiempoInicio and visibility are set only on a free spot.
		estrellaSprite.setPosition(calculo.x, calculo.y);
		if (!Miscelaneo.isObjetoTraslapado(estrellaSprite, game.playEscena.obstaculo.obstaculos, false, game.playEscena.scenePlay, game.playEscena.miBola.miBolaSprite)) {
			estrellaSprite.setVisible(true);
			tiempoInicio = game.playEscena.getTiempoJuego();
		} else {
			colocarEstrella(game);
		}
	}

	public Sprite getEstrellaSprite() {
		return estrellaSprite;
	}

	/**
	 * Methods here act on whichever sprite the field holds when they run.
	 */
	public void setEstrellaSprite(Sprite estrellaSprite) {
		this.estrellaSprite = estrellaSprite;
	}

}
