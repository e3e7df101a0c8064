/*
 * Plays a round, then presses back to open the pause menu and checks that the round is frozen. The
 * player's ball and an enemy become static bodies, the enemy stays put, the clock and its
 * on-screen text stop, and no enemy is added. On a second back press everything resumes and the
 * clock counts only time played. The second test uses the pause menu's restart button to rebuild
 * the round, then its main-menu button to return to the menu scene and its music.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alronia.objetos.BolaEnemiga;
import com.alronia.objetos.Vida;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The back key in a round shows the pause menu and freezes the round; its restart and menu buttons. */
@RunWith(RobolectricTestRunner.class)
public class PausaTest extends JuegoPrueba {

	@Test
	public void atrasCongelaLaRondaYOtraVezLaReanudaSinContarLaPausa() {
		menuEntrenado();
		jugar();
		avanzar(6);
		// Six seconds in, there is exactly one enemy whose body can be watched.
		long tiempo = juego.playEscena.getTiempoJuego();
		BolaEnemiga enemigo = juego.listaObjetosColision.get(0);
		assertTrue(muestra(juego.manoDerechaTR));

		assertTrue(atras());
		assertTrue(Juego.salirJuego.menuJuego.isVisible());
		assertFalse(muestra(juego.manoDerechaTR)); // the help hand goes with the pause
		// The position is copied because box2d's getPosition returns a vector that the body
		// reuses, and the comparison 5 s later must use the value from this moment.
		Vector2 posicion = enemigo.bolaEnemigaBody.getPosition().cpy();
		avanzar(5);
		assertEquals(BodyType.StaticBody, juego.playEscena.miBola.miBolaBody.getType());
		assertEquals(BodyType.StaticBody, enemigo.bolaEnemigaBody.getType());
		assertEquals(posicion, enemigo.bolaEnemigaBody.getPosition());
		assertEquals(tiempo, juego.playEscena.getTiempoJuego());
		assertEquals("" + tiempo, juego.playEscena.miBola.vida.tiempo.getText().toString());
		assertEquals(1, juego.listaObjetosColision.size());

		atras();
		avanzar(2);
		assertFalse(Juego.salirJuego.menuJuego.isVisible());
		assertEquals(BodyType.DynamicBody, juego.playEscena.miBola.miBolaBody.getType());
		assertEquals(BodyType.DynamicBody, enemigo.bolaEnemigaBody.getType());
		// After 2 s of play the clock is about 2 past where it stopped, give or take 1, so the 5 s
		// spent paused are not counted.
		assertEquals(tiempo + 2, juego.playEscena.getTiempoJuego(), 1);
		assertEquals("" + juego.playEscena.getTiempoJuego(), juego.playEscena.miBola.vida.tiempo.getText().toString());
	}

	@Test
	public void reiniciarReconstruyeLaRondaYMenuVuelveAlMenuPrincipal() {
		menuEntrenado();
		jugar();
		avanzar(6);
		atras();
		// Restart hides the menu, empties the enemy list, refills the lives and starts the clock
		// over, so 2 s later it shows at most 1.
		tocar(Juego.salirJuego.botonReiniciar);
		avanzar(2);
		assertFalse(Juego.salirJuego.menuJuego.isVisible());
		assertFalse(juego.playEscena.isPausa());
		assertTrue(juego.listaObjetosColision.isEmpty());
		assertEquals(Vida.NUMERO_MAXIMO_VIDAS, juego.playEscena.miBola.vida.getNumeroActualVidas());
		assertTrue(juego.playEscena.getTiempoJuego() <= 1);
		assertEquals(BodyType.DynamicBody, juego.playEscena.miBola.miBolaBody.getType());
		// Five more seconds bring the new round's first enemy.
		avanzar(5);
		assertFalse(juego.listaObjetosColision.isEmpty());

		atras();
		tocar(Juego.salirJuego.botonMenuPrincipal);
		avanzar(1);
		// Back on the menu scene, the menu music plays and the round music has stopped.
		assertSame(juego.configuracionEsena.sceneConfig, juego.getEngine().getScene());
		assertTrue(juego.musicaMenu.isPlaying());
		assertFalse(juego.musicaJuego.isPlaying());
	}
}
