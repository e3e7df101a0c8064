package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alronia.Managers.DiamanteManager;
import com.alronia.configuracion.ConfiguracionJuego;
import com.alronia.controles.ControlDificultad;
import com.alronia.objetos.Vida;
import com.badlogic.gdx.math.Vector2;

import java.util.Arrays;
import java.util.HashSet;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules under a round: lives, the push that keeps enemies moving, and the extra lives of each difficulty. */
@RunWith(RobolectricTestRunner.class)
public class ReglasRondaTest extends JuegoPrueba {

	private Vida vida() {
		return juego.playEscena.miBola.vida;
	}

	/**
	 * True only for the loss at one life, which ends the round; every other call in these tests
	 * gives false.
	 */
	private boolean cambiar(int cantidad) {
		return vida().cambioCantidadVida(cantidad, juego.playEscena.scenePlay, juego);
	}

	/** A second after the last change, changes the lives; the board and the heartbeat follow, and within the next second nothing changes. */
	private void cambiarTrasUnSegundo(int cantidad, int vidas) {
		avanzar(1.1f);
		assertFalse(cambiar(cantidad));
		assertEquals(vidas, vida().getNumeroActualVidas());
		// Indexed by the number of lives; 0 has no board.
		Sprite[] tableros = {null, vida().getTableroVidaSprite1(), vida().getTableroVidaSprite2(), vida().getTableroVidaSprite3()};
		assertSame(tableros[vidas], vida().getSpriteUp());
		assertEquals(vidas == 1, juego.musicaPalpitacion.isPlaying());
		// Undoing at once is ignored, as a second has not passed since the last change.
		assertFalse(cambiar(-cantidad));
		assertEquals(vidas, vida().getNumeroActualVidas());
	}

	@Test
	public void laVidaCambiaUnaVezPorSegundoNoPasaDeTresYSeAcabaEnUna() {
		jugar();
		apartarBola();
		// From 3 lives a gain stays at 3.
		cambiarTrasUnSegundo(1, 3);
		cambiarTrasUnSegundo(-1, 2);
		cambiarTrasUnSegundo(1, 3);
		cambiarTrasUnSegundo(1, 3);
		cambiarTrasUnSegundo(-1, 2);
		cambiarTrasUnSegundo(-1, 1);
		cambiarTrasUnSegundo(1, 2);
		cambiarTrasUnSegundo(-1, 1);
		avanzar(1.1f);
		// At one life a loss gives true and the count stays at 1.
		assertTrue(cambiar(-1));
		assertEquals(1, vida().getNumeroActualVidas());
	}

	@Test
	public void reajustarVelocidadEmpujaSoloLasBolasLentas() {
		lanzar();
		int ajustes = juego.cantidadAjustes;
		Vector2 rapida = new Vector2(20, -3);
		assertFalse(juego.reajustarVelocidad(rapida, 10, 3, 4));
		assertEquals(new Vector2(20, -3), rapida);
		Vector2 lenta = new Vector2(5, -10);
		assertTrue(juego.reajustarVelocidad(lenta, 10, 3, 4));
		// Each axis moves 3 and 4 further from zero: (5,-10) becomes (8,-14); a zero x gets -3, so
		// (0,2) becomes (-3,6).
		assertEquals(new Vector2(8, -14), lenta);
		Vector2 vertical = new Vector2(0, 2);
		assertTrue(juego.reajustarVelocidad(vertical, 10, 3, 4));
		assertEquals(new Vector2(-3, 6), vertical);

		// A stopped ball gets one of the four diagonals, or stays stopped until the next check.
		HashSet<Vector2> salidas = new HashSet<Vector2>();
		for (int i = 0; i < 60; i++) {
			Vector2 parada = new Vector2();
			assertTrue(juego.reajustarVelocidad(parada, 10, 3, 4));
			salidas.add(parada);
		}
		assertEquals(new HashSet<Vector2>(Arrays.asList(new Vector2(), new Vector2(-10, -10), new Vector2(10, -10), new Vector2(10, 10),
				new Vector2(-10, 10))), salidas);
		// 2 slow balls plus 60 stopped ones; the fast one, which returned false, is not counted.
		assertEquals(ajustes + 62, juego.cantidadAjustes);
	}

	@Test
	public void losDiamantesAparecenEnLaPantallaBajoLaCaja() {
		jugar();
		DiamanteManager caja = juego.playEscena.diamanteManager;
		caja.crearDiamantes(juego);
		Sprite diamante = caja.diamante.spriteDiamante;
		for (int i = 0; i < 50; i++) {
			caja.colocarDiamante(juego.playEscena.scenePlay, caja.diamante.spriteDiamante, juego.playEscena, juego.getVertexBufferObjectManager(), juego);
			assertTrue(diamante.getX() >= 5 && diamante.getX() + diamante.getWidth() <= Juego.CAMERA_WIDTH);
			assertTrue(diamante.getY() >= caja.menu.getHeight() && diamante.getY() + diamante.getHeight() <= Juego.CAMERA_HEIGHT);
		}
	}

	@Test
	public void enFacilLaEstrellaSaleDesdeEl45PorCientoYNoSeMueveSiYaEstaFuera() {
		vidasExtra(0, 0.45f, false);
	}

	@Test
	public void enMedioLaEstrellaSaleDesdeEl35PorCientoYSeRecoloca() {
		vidasExtra(1, 0.35f, true);
	}

	@Test
	public void enDificilLaEstrellaSaleDesdeEl25PorCientoYSeRecoloca() {
		vidasExtra(2, 0.25f, true);
	}

	/**
	 * In a round of the chosen difficulty: at 3 lives, a star only by chance and only from the difficulty's share of
	 * the enemies on; at the last life, always; a star already out is placed again only where the difficulty says so.
	 */
	private void vidasExtra(int dificultad, float parte, boolean recolocaEstrella) {
		menuEntrenado();
		ControlDificultad control = juego.configuracionEsena.controlDificultad;
		tocar(new Sprite[] {control.botonFacil, control.botonMedio, control.botonDificil}[dificultad]);
		jugar();
		apartarBola();
		// Example: with 30 enemies, Medio's 0.35 gives ceil(10.5) = 11, the first count that may
		// bring a star.
		int umbral = (int) Math.ceil(parte * Juego.CANTIDAD_BOLAS);
		assertEquals(0, estrellas(umbral - 1));
		int estrellas = estrellas(umbral);
		// Out of 30 tries, some but not all.
		assertTrue(estrellas > 0 && estrellas < 30);

		cambiar(-1);
		avanzar(1.1f);
		// The second loss needs the second's gap before it, leaving one life.
		cambiar(-1);
		assertEquals(30, estrellas(0));
		Sprite estrella = vida().getEstrella().estrellaSprite;
		float x = estrella.getX(), y = estrella.getY();
		// The star is still out from the last try, so this checks whether it is placed again.
		juego.configuracionEsena.configuracionJuego.generarNuevaVida(0, juego);
		assertEquals(recolocaEstrella, estrella.getX() != x || estrella.getY() != y);
	}

	/** How many of 30 tries, each with the star hidden first, put a star out; the last one stays out. */
	private int estrellas(int enemigos) {
		ConfiguracionJuego configuracion = juego.configuracionEsena.configuracionJuego;
		int estrellas = 0;
		for (int i = 0; i < 30; i++) {
			vida().getEstrella().ocultarVida();
			configuracion.generarNuevaVida(enemigos, juego);
			estrellas += vida().getEstrella().estrellaSprite.isVisible() ? 1 : 0;
		}
		return estrellas;
	}
}
