/*
 * Keeps the player's life count and draws it as one of three life boards, plus an on-screen game
 * clock, in the play scene. Each board is its own sprite: the one for the current count sits at
 * the origin and the others are parked at negative coordinates, which is also how getSpriteUp
 * finds the current one. cambioCantidadVida applies hits and gains through a timed window so a
 * burst of collisions counts once, and colorTablero swaps the board, the heartbeat music and the
 * one-life pulsing. The constructor must build the boards before the clock text, whose position
 * uses board 1's width.
 */
package com.alronia.objetos;

import android.util.Log;

import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class Vida {

	/**
	 * Starts at 3, matching board 3 being the one placed at the origin in crearTableroVida.
	 */
	private int numeroActualVidas = 3;

	private float anchoTablero = 180;
	public float altoTablero = 75;
	public static final int NUMERO_MAXIMO_VIDAS = 3;
	public static final int NUMERO_MINIMO_VIDAS = 0;

	public static final int STATUS_ROJO = 1;
	public static final int STATUS_NARANJA = 2;
	public static final int STATUS_VERDE = 3;

	private Sprite tableroVidaSprite1;
	private Sprite tableroVidaSprite2;
	private Sprite tableroVidaSprite3;

	/**
	 * Collision window timer: null until the first life change, then replaced each time a change
	 * gets past the window; its callback reopens isPermiteActualizar.
	 */
	TimerHandler timer = null;

	/**
	 * False while a window is open; only the timer callbacks set it back to true.
	 */
	boolean isPermiteActualizar = true;
	/**
	 * Current scale of the one-life blink, carried from one tick of timerAlerta to the next.
	 */
	float ESCALA = 1.08f;
	boolean up = true;

	/**
	 * Non-null once the one-life blink has started, so toggle never starts a second one.
	 */
	TimerHandler timerAlerta = null;

	private Estrella estrella;

	public Text tiempo;
	public float tiempoX;
	public float tiempoY;

	public Vida(final Juego game) {
		// The star is made off-screen and hidden; hasMuerto and ocultarVidas hide it again.
		this.estrella = new Estrella(-1000, -1000, game.estrellaTextureRegion, game.playEscena.scenePlay, game);
		this.estrella.estrellaSprite.setVisible(false);
		crearTableroVida(game.playEscena.scenePlay, game);
		cargarEstadisticas(game);
	}

	/**
	 * Picks board size and clock offsets from the exact value of Juego.tamanoFisicoPantalla; for
	 * any value other than 1 to 6 the field defaults stay, 180 by 75 with offsets 0.
	 */
	private void multiPantalla() {

		if (Juego.tamanoFisicoPantalla == 1.0f) {

			this.anchoTablero = 70;
			this.altoTablero = 23;
			this.tiempoX = 38;
			this.tiempoY = 3;
		}
		if (Juego.tamanoFisicoPantalla == 2.0f) {

			this.anchoTablero = 110;
			this.altoTablero = 40;
			this.tiempoX = 60;
			this.tiempoY = 4;

		}
		if (Juego.tamanoFisicoPantalla == 3.0f) {
			this.anchoTablero = 172;
			this.altoTablero = 47;
			this.tiempoX = 92;
			this.tiempoY = 2;
		}
		if (Juego.tamanoFisicoPantalla == 4.0f) {
			this.anchoTablero = 230;
			this.altoTablero = 70;
			this.tiempoX = 130;
			this.tiempoY = 7;
		}

		if (Juego.tamanoFisicoPantalla == 6.0f) {
			this.anchoTablero = 210;
			this.altoTablero = 60;
			this.tiempoX = 120;
			this.tiempoY = 5;
		}

		if (Juego.tamanoFisicoPantalla == 5.0f) {
			this.anchoTablero = 300;
			this.altoTablero = 100;
			this.tiempoX = 170;
			this.tiempoY = 12;
		}

	}

	// Cargar vidas para el juego.

	public void crearTableroVida(Scene s, Juego game) {

		multiPantalla();

		// Board 3 alone starts at the origin; boards 2 and 1 start at negative x so getSpriteUp
		// does not pick them.
		tableroVidaSprite3 = new Sprite(0, 0, this.anchoTablero, this.altoTablero, game.vida3TR, game.getVertexBufferObjectManager());
		s.attachChild(tableroVidaSprite3);

		tableroVidaSprite2 = new Sprite(-400, -400, this.anchoTablero, this.altoTablero, game.vida2TR, game.getVertexBufferObjectManager());
		s.attachChild(tableroVidaSprite2);

		tableroVidaSprite1 = new Sprite(-400, -470, this.anchoTablero, this.altoTablero, game.vida1TR, game.getVertexBufferObjectManager());
		s.attachChild(tableroVidaSprite1);

		// All three start at -201; toggle raises the shown board to -100 and sortChildren applies
		// the new order.
		tableroVidaSprite3.setZIndex(-201);
		tableroVidaSprite2.setZIndex(-201);
		tableroVidaSprite1.setZIndex(-201);

		s.sortChildren();

		// Each board texture is recorded in the scene's atlas list and queued for loading by the
		// texture manager.
		game.playEscena.getBitmapTextureAtlasList().add(tableroVidaSprite3.getTextureRegion().getTexture());
		game.getTextureManager().getmTexturesToBeLoaded().add(tableroVidaSprite3.getTextureRegion().getTexture());

		game.playEscena.getBitmapTextureAtlasList().add(tableroVidaSprite2.getTextureRegion().getTexture());
		game.getTextureManager().getmTexturesToBeLoaded().add(tableroVidaSprite2.getTextureRegion().getTexture());

		game.playEscena.getBitmapTextureAtlasList().add(tableroVidaSprite1.getTextureRegion().getTexture());
		game.getTextureManager().getmTexturesToBeLoaded().add(tableroVidaSprite1.getTextureRegion().getTexture());

	}

	// Ocultar las vidas del juego.

	public void ocultarVidas() {
		this.tableroVidaSprite1.setVisible(false);
		this.tableroVidaSprite2.setVisible(false);
		this.tableroVidaSprite3.setVisible(false);
		this.estrella.ocultarVida();
	}

	// Reiniciar vidas del juego.

	public void reiniciarVidas(final Juego game) {
		// colorTablero at 3 lives moves board 3 to the origin and stops the heartbeat; the other
		// two boards become visible but stay parked off-screen.
		this.numeroActualVidas = 3;
		colorTablero(game);
		this.tableroVidaSprite1.setVisible(true);
		this.tableroVidaSprite2.setVisible(true);
		this.tableroVidaSprite3.setVisible(true);

		game.getTextureManager().getmTexturesToBeLoaded().add(game.estrellaTextureAtlas);
	}

	// Cargar estadisticas del juego (En este caso solamente se carga el tiempo
	// del Juego).

	private void cargarEstadisticas(final Juego game) {

		// In AndEngine the four-space initial string fixes how many characters the text can hold;
		// x is board 1's width plus 30, e.g. 70 + 30 = 100 when tamanoFisicoPantalla is 1.0.
		this.tiempo = new Text(this.tableroVidaSprite1.getWidth() + 30, this.tiempoY, game.fontTimer, "    ", game.getVertexBufferObjectManager());
		// While updates are ignored the handler below does not run, so the clock stays frozen
		// until reiniciarComponentes is called with estado false.
		this.tiempo.setIgnoreUpdate(true);
		this.tiempo.setCullingEnabled(true);
		this.tiempo.setVisible(true);

		this.tiempo.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				try {
					// Runs every frame, paused or not; the text is refreshed only when not paused,
					// so it holds the last time during a pause.
					game.playEscena.calcularReanudarJuego();
					if (!game.playEscena.isPausa()) {
						tiempo.setText(game.playEscena.getTiempoJuego() + "");

					}

				} catch (Exception e) {
					// Any exception is logged and swallowed, so the handler still runs on the next
					// frame.
					Log.i("ERROR : ", " " + e.getMessage());
				}

			}
		});

		game.playEscena.scenePlay.attachChild(tiempo);

		game.playEscena.getBitmapTextureAtlasList().add(game.fontTextureAtlasTimer);
		game.getTextureManager().getmTexturesToBeLoaded().add(game.fontTextureAtlasTimer);

	}

	/**
	 * estado drives both update-ignoring and culling, so false resumes the clock; visibilidad is
	 * set on its own.
	 */
	public void reiniciarComponentes(boolean estado, boolean visibilidad) {
		this.tiempo.setIgnoreUpdate(estado);
		this.tiempo.setCullingEnabled(estado);
		this.tiempo.setVisible(visibilidad);

	}

	/**
	 * Freezes the clock and shows " 0", which fits the four-character capacity.
	 */
	public void detenerComponentes() {
		this.tiempo.setIgnoreUpdate(true);
		this.tiempo.setCullingEnabled(true);
		this.tiempo.setText(" 0");

	}

	/**
	 * Shows the board for the current count and returns it: 3 or 2 stops the heartbeat music, 1
	 * plays it and starts the pulsing; any other count, such as 0, moves nothing and just returns
	 * board 1.
	 */
	private Sprite colorTablero(final Juego game) {

		Sprite tableroActual = null;

		if (this.numeroActualVidas == NUMERO_MAXIMO_VIDAS) {
			game.musicaPalpitacion.stop();
			toggle(game, tableroVidaSprite3);
			tableroActual = tableroVidaSprite3;
		} else if (this.numeroActualVidas == 2) {
			game.musicaPalpitacion.stop();
			toggle(game, tableroVidaSprite2);
			tableroActual = tableroVidaSprite2;
		} else if (this.numeroActualVidas == 1) {
			game.musicaPalpitacion.play();
			toggle(game, tableroVidaSprite1);
			tableroActual = tableroVidaSprite1;
			// An endless 0.5 s grow/0.5 s shrink loop, scaling 1.0↔1.3. The one of an earlier visit
			// to 1 life is cleared first, so only one runs.
			this.tableroVidaSprite1.clearEntityModifiers();
			SequenceEntityModifier entityModifier = new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 1.3f, 1.0f, 1.3f), new ScaleModifier(0.5f, 1.3f, 1.0f, 1.3f, 1.0f));
			this.tableroVidaSprite1.registerEntityModifier(new LoopEntityModifier(entityModifier));
		} else {
			tableroActual = tableroVidaSprite1;
		}

		return tableroActual;
	}

	/**
	 * A null sprite does nothing; otherwise the sprite jumps to scale 1.2 and a one-shot 0.25 s
	 * timer on the scene sets it back to 1.
	 */
	private void efectoEscalado(Scene s, final Sprite sprite) {

		if (sprite != null) {
			sprite.setScale(1.2f);
			TimerHandler timer = new TimerHandler(0.25f, false, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					sprite.setScale(1);
				}
			});

			s.registerUpdateHandler(timer);
		}
	}

	// Metodo para cambiar los estados de las vidas del juego, disminuir
	// o aumentar segun el parametro cantidadVida.

	public synchronized boolean cambioCantidadVida(final int cantidadVida, final Scene s, final Juego game) {

		// Returns true only when a loss arrives at 1 life after a window has closed; nothing at
		// all happens while the exit menu is visible.
		boolean statusVida = false;

		if (!Juego.salirJuego.menuJuego.isVisible()) {

			Sprite sprite = getSpriteUp();

			// First call only: the count changes at once, the board updates and the window opens,
			// then the check below pulses the board because the window is still open.
			if (this.timer == null) {
				isPermiteActualizar = false;
				// Example: at 3 lives a +1 is dropped, while -1 gives 2.
				if ((this.numeroActualVidas < NUMERO_MAXIMO_VIDAS || cantidadVida < 0)) {
					this.numeroActualVidas = this.numeroActualVidas + cantidadVida;
				}

				sprite = colorTablero(game);

				this.timer = new TimerHandler(Miscelaneo.TIEMPO_ESPERA_COLISION, false, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						isPermiteActualizar = true;
					}
				});
				s.registerUpdateHandler(this.timer);
			}

			// While the one-second window is still open, repeated hits only pulse the current
			// board and change nothing.
			if (this.timer != null && !isPermiteActualizar) {
				efectoEscalado(s, sprite);

			} else {

				// The window has closed: open a new one, then apply the change according to the
				// current count; no pulse is shown on this path.
				isPermiteActualizar = false;

				// The window's earlier timer has fired; it is unregistered so timers do not pile up.
				s.unregisterUpdateHandler(this.timer);
				this.timer = new TimerHandler(Miscelaneo.TIEMPO_ESPERA_COLISION, false, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						isPermiteActualizar = true;

					}
				});

				s.registerUpdateHandler(this.timer);

				// At 1 life only gains apply; at 2 any change applies, e.g. +1 gives 3 and -1
				// gives 1.
				if (this.numeroActualVidas == 1 && cantidadVida > 0) {

					this.numeroActualVidas = this.numeroActualVidas + cantidadVida;
					colorTablero(game);

				}

				else if (this.numeroActualVidas == 2) {
					this.numeroActualVidas = this.numeroActualVidas + cantidadVida;
					colorTablero(game);

				}

				else {
					// At 3 only a loss applies; at 1 with a loss the count stays 1 and hasMuerto
					// reports death instead.
					if (this.numeroActualVidas == NUMERO_MAXIMO_VIDAS && cantidadVida < 0) {
						this.numeroActualVidas = this.numeroActualVidas + cantidadVida;
						colorTablero(game);

					}

					statusVida = hasMuerto(cantidadVida);
				}

			}

		}

		return statusVida;
	}

	/**
	 * Leaves the count as it is; it only hides the star and returns true for a loss at 1 life.
	 */
	private boolean hasMuerto(final int cantidadVida) {
		boolean hasMuerto = false;

		if (this.numeroActualVidas == 1 && cantidadVida < 0) {
			this.estrella.ocultarVida();
			hasMuerto = true;
		}

		return hasMuerto;

	}

	/**
	 * The shown board is the one at x >= 0; boards are checked 1, then 2, and 3 is the fallback.
	 */
	public Sprite getSpriteUp() {

		if (this.tableroVidaSprite1.getX() >= 0.0f) {
			return this.tableroVidaSprite1;

		}

		else if (this.tableroVidaSprite2.getX() >= 0.0f) {
			return this.tableroVidaSprite2;

		}

		else {
			return this.tableroVidaSprite3;
		}

	}

	private void toggle(final Juego game, Sprite sprite) {

		// Every board is parked off-screen first, so after this call exactly one sits at the
		// origin.
		this.tableroVidaSprite1.setPosition(-200, -300);
		this.tableroVidaSprite2.setPosition(-200, -300);
		this.tableroVidaSprite3.setPosition(-200, -300);

		sprite.setPosition(0, 0);

		// Raising the shown board above the -201 start lets it draw over the others once the scene
		// is re-sorted.
		sprite.setZIndex(-100);

		game.playEscena.scenePlay.sortChildren();

		// The blink on board 1 starts only the first time that board is shown and keeps repeating
		// afterwards.
		if (this.tableroVidaSprite1 == sprite && this.timerAlerta == null) {
			alerta(game.playEscena.scenePlay, sprite);
		}

	}

	private void alerta(Scene s, final Sprite sprite) {

		// Repeats every 0.10 s, giving ten scale changes a second on board 1.
		this.timerAlerta = new TimerHandler(0.10f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				// Alterna la escala entre 1.08 y 0.90 en cada tick.
				if (ESCALA >= 1.08f) {

					ESCALA = 0.90f;
				}

				else if (ESCALA <= 0.90f) {

					ESCALA = 1.08f;
				}

				sprite.setScale(ESCALA);
			}
		});

		s.registerUpdateHandler(this.timerAlerta);
	}

	public int getNumeroActualVidas() {
		return numeroActualVidas;
	}

	/**
	 * Sets the count without moving boards or touching the music; colorTablero runs only on the
	 * next change or reset.
	 */
	public void setNumeroActualVidas(int numeroActualVidas) {
		this.numeroActualVidas = numeroActualVidas;
	}

	public Estrella getEstrella() {
		return estrella;
	}

	public void setEstrella(Estrella estrella) {
		this.estrella = estrella;
	}

	public Sprite getTableroVidaSprite1() {
		return tableroVidaSprite1;
	}

	public void setTableroVidaSprite1(Sprite tableroVidaSprite1) {
		this.tableroVidaSprite1 = tableroVidaSprite1;
	}

	public Sprite getTableroVidaSprite2() {
		return tableroVidaSprite2;
	}

	public void setTableroVidaSprite2(Sprite tableroVidaSprite2) {
		this.tableroVidaSprite2 = tableroVidaSprite2;
	}

	public Sprite getTableroVidaSprite3() {
		return tableroVidaSprite3;
	}

	public void setTableroVidaSprite3(Sprite tableroVidaSprite3) {
		this.tableroVidaSprite3 = tableroVidaSprite3;
	}

}
