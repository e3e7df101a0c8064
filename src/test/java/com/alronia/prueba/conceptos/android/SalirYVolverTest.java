/*
 * Simulates the app going to the background with casa and coming back with volver, both in a round
 * and in the menu. Leaving a round pauses it and stops its music, and the time spent away is not
 * counted. If the pause menu was already open, the round stays paused and its ball static after
 * returning, until back closes the menu. In the menu, leaving pauses the menu music and returning
 * resumes it.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alronia.configuracion.PlayEscena;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the app (the activity's pause) and coming back, in a round and in the menu. */
@RunWith(RobolectricTestRunner.class)
public class SalirYVolverTest extends JuegoPrueba {

	@Test
	public void salirEnUnaRondaLaPausaYElTiempoFueraNoCuenta() {
		menuEntrenado();
		tocar(juego.configuracionEsena.botonJugar);
		avanzar(4);
		PlayEscena play = juego.playEscena;
		assertTrue(juego.musicaJuego.isPlaying());
		// After coming back plus 1 s, the clock is about one past this value (within 1), so the 30
		// s away add nothing.
		long jugado = play.getTiempoJuego();

		casa();
		assertTrue(play.isPausa());
		assertFalse(juego.musicaJuego.isPlaying());
		avanzar(30);
		volver();
		assertFalse(play.isPausa());
		assertTrue(juego.musicaJuego.isPlaying());
		avanzar(1);
		assertEquals(jugado + 1, play.getTiempoJuego(), 1);
	}

	@Test
	public void conElMenuDePausaAbiertoLaRondaSigueEnPausaYEnElMenuSePausaSuMusica() {
		menuEntrenado();
		casa();
		assertFalse(juego.musicaMenu.isPlaying());
		volver();
		assertTrue(juego.musicaMenu.isPlaying());

		tocar(juego.configuracionEsena.botonJugar);
		avanzar(4);
		PlayEscena play = juego.playEscena;
		// The pause menu is opened before leaving, so coming back must not resume the round.
		atras();
		casa();
		avanzar(5);
		volver();
		avanzar(1);
		assertTrue(play.isPausa());
		assertTrue(Juego.salirJuego.menuJuego.isVisible());
		assertEquals(BodyType.StaticBody, play.miBola.miBolaBody.getType());

		// Only closing the pause menu makes the ball dynamic again.
		atras();
		assertFalse(play.isPausa());
		assertEquals(BodyType.DynamicBody, play.miBola.miBolaBody.getType());
	}
}
