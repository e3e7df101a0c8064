/*
 * Plays rounds and checks what happens in them: the switch from the menu scene to the play scene,
 * a new enemy every INTERVALOS_CREACION seconds that fades in, dragging the player's ball with a
 * mouse joint, and what touching an enemy, star, ghost, virus or diamond does to the lives, the
 * enemy list and the diamond box. Each touch is made with ponerBola on a target sprite followed by
 * apartarBola. Before that, sola, enemigaSola and aSitioLibre make sure no other body is near the
 * target, so the contact counted is with that target only. Random events are awaited by stepping
 * time in small amounts until a condition holds.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.alronia.Managers.DiamanteManager;
import com.alronia.configuracion.ConfiguracionJuego;
import com.alronia.configuracion.PlayEscena;
import com.alronia.objetos.BolaEnemiga;
import com.alronia.objetos.BolaFantasma;
import com.alronia.objetos.BolaVirus;
import com.alronia.objetos.Diamante;
import com.alronia.objetos.Estrella;
import com.alronia.objetos.Vida;
import com.alronia.obstaculo.Objeto;
import com.alronia.utilidades.Miscelaneo;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A round started from the play button, the ball dragged, and the round's events. */
@RunWith(RobolectricTestRunner.class)
public class RondaTest extends JuegoPrueba {

	private Vida vida() {
		return juego.playEscena.miBola.vida;
	}

	/** Whether nothing with a body (enemy, ghost, virus, obstacle) other than the shape is near it, so that a ball put on it meets only the shape. */
	private boolean sola(Sprite forma) {
		// Collects the sprite of every body in the round so that each can be compared with the
		// shape.
		ArrayList<Sprite> otras = new ArrayList<Sprite>();
		for (BolaEnemiga enemiga : juego.listaObjetosColision) {
			otras.add(enemiga.bolaEnemigaSprite);
		}
		for (BolaFantasma fantasma : juego.listaFantasmas) {
			otras.add(fantasma.bolaFantasmaSprite);
		}
		for (Objeto obstaculo : juego.playEscena.obstaculo.obstaculos) {
			otras.add(obstaculo.getFigura());
		}
		if (juego.bolaVirus != null) {
			otras.add(juego.bolaVirus.virusSprite);
		}
		for (Sprite otra : otras) {
			// A sprite counts as near when, on both axes, its centre is closer to the shape's
			// centre than half its own size plus 60 px. For a 40 px sprite, a centre within 80 px
			// both ways counts as near. The shape itself is skipped, so a sprite taken from these
			// lists can be tested.
			float dx = otra.getX() + otra.getWidth() / 2 - forma.getX() - forma.getWidth() / 2;
			float dy = otra.getY() + otra.getHeight() / 2 - forma.getY() - forma.getHeight() / 2;
			if (otra != forma && Math.abs(dx) < otra.getWidth() / 2 + 60 && Math.abs(dy) < otra.getHeight() / 2 + 60) {
				return false;
			}
		}
		return true;
	}

	/** The first opaque enemy that is alone, as soon as there is one. */
	private BolaEnemiga enemigaSola() {
		// Steps time by 0.02 s until an enemy qualifies. There is no limit on how long it waits.
		for (;; avanzar(0.02f)) {
			for (BolaEnemiga enemiga : juego.listaObjetosColision) {
				// Alpha 1 leaves out enemies that are still fading in after entering.
				if (enemiga.bolaEnemigaSprite.getAlpha() == 1 && sola(enemiga.bolaEnemigaSprite)) {
					return enemiga;
				}
			}
		}
	}

	/** Moves a star or a diamond to a place under the diamond box where it is alone. */
	private void aSitioLibre(Sprite cosa) {
		for (int i = 0; ; i++) {
			// Tries a grid of 4 columns, 45 px apart from 30 px left of the box, and 11 rows, 37
			// px apart from y 60. For example, i = 5 gives column 1 and row 1, which is box x + 15
			// and y 97.
			cosa.setPosition(juego.playEscena.diamanteManager.menu.getX() - 30 + i % 4 * 45, 60 + i / 4 % 11 * 37);
			if (sola(cosa)) {
				return;
			}
			// Once all 44 cells have failed, time moves on 0.02 s so the bodies shift before the
			// grid is tried again.
			if (i % 44 == 43) {
				avanzar(0.02f);
			}
		}
	}

	@Test
	public void jugarMuestraLaRondaYCadaCincoSegundosEntraUnEnemigo() {
		menuEntrenado();
		PlayEscena play = juego.playEscena;
		// Tapping play leaves the menu scene showing for at least a second, and the play scene is
		// set by 2.3 s.
		tocar(juego.configuracionEsena.botonJugar);
		avanzar(1);
		assertSame(juego.configuracionEsena.sceneConfig, juego.getEngine().getScene());
		avanzar(1.3f);

		assertSame(play.scenePlay, juego.getEngine().getScene());
		assertEquals(BodyType.DynamicBody, play.miBola.miBolaBody.getType());
		assertTrue(play.miBola.miBolaSprite.isVisible());
		assertSame(play.scenePlay, play.miBola.miBolaSprite.getParent());
		assertFalse(play.obstaculo.obstaculos.isEmpty());
		for (Objeto obstaculo : play.obstaculo.obstaculos) {
			assertSame(play.scenePlay, obstaculo.getFigura().getParent());
		}
		assertEquals(Vida.NUMERO_MAXIMO_VIDAS, vida().getNumeroActualVidas());
		assertSame(vida().getTableroVidaSprite3(), vida().getSpriteUp());
		assertSame(play.scenePlay, vida().tiempo.getParent());
		assertSame(play.scenePlay, play.diamanteManager.menu.getParent());
		assertTrue(play.scenePlay.getBackground() instanceof AutoParallaxBackground);
		assertTrue(juego.listaObjetosColision.isEmpty());

		// On each pass, one interval after the ball is moved aside there is one more enemy, the
		// ball count rises by one, and the clock reads that many intervals.
		int bolas = play.getCantidadBolasJuego();
		for (int i = 1; i <= 2; i++) {
			apartarBola();
			avanzar(Miscelaneo.INTERVALOS_CREACION);
			assertEquals(i, juego.listaObjetosColision.size());
			assertEquals(bolas + i, play.getCantidadBolasJuego());
			assertEquals(String.valueOf(Miscelaneo.INTERVALOS_CREACION * i), vida().tiempo.getText().toString());
			// A new enemy starts part-faded, with alpha between 0.2 and 0.6, and 1.5 s after the
			// second one entered it is fully opaque.
			float alfa = juego.listaObjetosColision.get(i - 1).bolaEnemigaSprite.getAlpha();
			assertTrue(alfa > 0.2f && alfa < 0.6f);
		}
		avanzar(1.5f);
		assertEquals(1, juego.listaObjetosColision.get(1).bolaEnemigaSprite.getAlpha(), 0);
	}

	@Test
	public void arrastrarLaBolaLaLlevaHastaElDedoYSoltarQuitaElAgarre() {
		jugar();
		PlayEscena play = juego.playEscena;
		Body cuerpo = play.miBola.miBolaBody;
		Sprite bola = play.miBola.miBolaSprite;
		// The strip above the obstacles (they start below the diamond box) leaves the path free.
		cuerpo.setTransform(200 / 32f, 25 / 32f, 0);
		// Body positions are in metres at 32 px each, so (200/32, 25/32) puts the ball at scene
		// pixel (200, 25), and a short step lets the sprite follow.
		avanzar(0.05f);

		// A DOWN on the ball creates the mouse joint. Moves every 30 px drag its target to x 500,
		// and after a second the body is there within 0.1 m, which is about 3 px.
		toque(MotionEvent.ACTION_DOWN, 200, 25);
		assertNotNull(play.mMouseJointActive);
		for (int x = 230; x <= 500; x += 30) {
			toque(MotionEvent.ACTION_MOVE, x, 25);
		}
		avanzar(1);
		assertEquals(500 / 32f, cuerpo.getPosition().x, 0.1f);
		assertEquals(500, bola.getX() + bola.getWidth() / 2, 4);
		assertEquals(25, bola.getY() + bola.getHeight() / 2, 4);

		// Releasing removes the joint.
		toque(MotionEvent.ACTION_UP, 500, 25);
		assertNull(play.mMouseJointActive);
	}

	@Test
	public void elEnemigoQuitaUnaVidaPorSegundoYLaEstrellaDevuelveUna() {
		jugar();
		apartarBola();
		avanzar(6.5f);
		Sprite enemigo = enemigaSola().bolaEnemigaSprite;

		// The first touch costs a life. An immediate second touch of the same enemy costs nothing,
		// because the count has just changed.
		ponerBola(enemigo);
		assertEquals(2, vida().getNumeroActualVidas());
		assertSame(vida().getTableroVidaSprite2(), vida().getSpriteUp());
		ponerBola(enemigo);
		apartarBola();
		assertEquals(2, vida().getNumeroActualVidas());
		// A second later a touch counts again, down to one life, which shows the one-life board
		// and starts the heartbeat music.
		avanzar(1);
		ponerBola(enemigaSola().bolaEnemigaSprite);
		apartarBola();
		assertEquals(1, vida().getNumeroActualVidas());
		assertSame(vida().getTableroVidaSprite1(), vida().getSpriteUp());
		assertTrue(juego.musicaPalpitacion.isPlaying());

		// The star is made to appear and moved clear of other bodies. Touching it adds a life and
		// stops the heartbeat.
		avanzar(1.1f);
		Estrella estrella = vida().getEstrella();
		estrella.generarVida(juego);
		aSitioLibre(estrella.estrellaSprite);
		ponerBola(estrella.estrellaSprite);
		apartarBola();
		assertEquals(2, vida().getNumeroActualVidas());
		assertSame(vida().getTableroVidaSprite2(), vida().getSpriteUp());
		assertFalse(juego.musicaPalpitacion.isPlaying());
		avanzar(1.1f);
		// Once collected, the star is moved above the screen, and touching it there gives no life.
		assertTrue(estrella.estrellaSprite.getY() < 0);
		ponerBola(estrella.estrellaSprite); // a star gives its life once
		apartarBola();
		assertEquals(2, vida().getNumeroActualVidas());
	}

	@Test
	public void losFantasmasLleganEnSuVentanaQuitanUnaVidaYSeVan() {
		jugar();
		// The ghost wave must come at an enemy index between 5% and 40% of CANTIDAD_BOLAS; with
		// 100 balls, that would be enemies 5 to 40.
		float minimo = Juego.CANTIDAD_BOLAS * 0.05f, maximo = Juego.CANTIDAD_BOLAS * 0.4f;
		// One wave per round, one chance in four per enemy in the window: a round without one is restarted.
		for (int ronda = 0; juego.listaFantasmas.isEmpty(); ronda++) {
			// At most three rounds are tried. Each round after the first is started with
			// testReinicio and 2 s of waiting.
			assertTrue(ronda < 3);
			if (ronda > 0) {
				juego.testReinicio();
				avanzar(2);
			}
			// Enemies are let in one interval at a time until a wave arrives or the index passes
			// the window.
			while (juego.listaFantasmas.isEmpty() && juego.indexBolas <= maximo) {
				apartarBola();
				avanzar(Miscelaneo.INTERVALOS_CREACION);
			}
		}
		assertTrue(juego.creadoEn >= minimo && juego.creadoEn <= maximo);
		assertEquals(Juego.CANTIDAD_FANTASMAS, juego.listaFantasmas.size());
		// The arrival time is taken from the same clock that avanzar moves, so the ghosts'
		// remaining lifetime can be measured from it.
		long llegada = SystemClock.uptimeMillis();

		avanzar(3);
		Sprite fantasma = juego.listaFantasmas.get(0).bolaFantasmaSprite;
		while (!sola(fantasma)) {
			avanzar(0.02f);
		}
		ponerBola(fantasma);
		apartarBola();
		assertEquals(2, vida().getNumeroActualVidas());

		ArrayList<BolaFantasma> fantasmas = new ArrayList<BolaFantasma>(juego.listaFantasmas);
		float vidaFantasma = juego.configuracionEsena.configuracionJuego.tiempoVidaFantasma;
		// Waits until 5 s before the ghosts' lifetime ends, counted from their arrival; with a 20
		// s lifetime and 4 s already gone, that is 11 s. The ghosts are still there, and 9 s more
		// removes them all and detaches their sprites.
		avanzar(vidaFantasma - 5 - (SystemClock.uptimeMillis() - llegada) / 1000f);
		assertFalse(juego.listaFantasmas.isEmpty());
		avanzar(9);
		assertTrue(juego.listaFantasmas.isEmpty());
		for (BolaFantasma ido : fantasmas) {
			assertNull(ido.bolaFantasmaSprite.getParent());
		}
	}

	@Test
	public void elVirusQueTocaLaBolaSeVuelveEnemigosYSeVa() {
		jugar();
		// Enemies are let in until the virus appears, which must happen before the last enemy and
		// not before 20% of them.
		while (juego.bolaVirus == null) {
			assertTrue(juego.indexBolas < Juego.CANTIDAD_BOLAS);
			apartarBola();
			avanzar(Miscelaneo.INTERVALOS_CREACION);
		}
		assertTrue(juego.indexBolas >= Juego.CANTIDAD_BOLAS * 0.2f);
		avanzar(3);

		BolaVirus virus = juego.bolaVirus;
		int enemigos = juego.listaObjetosColision.size(), bolas = juego.playEscena.getCantidadBolasJuego();
		// Touching the virus adds EFECTO_VIRUS enemies to both the list and the ball count and
		// freezes the virus as a static body. 3.5 s later it is gone from the game and from its
		// scene.
		ponerBola(virus.virusSprite);
		apartarBola();
		assertEquals(enemigos + Juego.EFECTO_VIRUS, juego.listaObjetosColision.size());
		assertEquals(bolas + Juego.EFECTO_VIRUS, juego.playEscena.getCantidadBolasJuego());
		assertEquals(BodyType.StaticBody, virus.virusBody.getType());
		avanzar(3.5f);
		assertNull(juego.bolaVirus);
		assertNull(virus.virusSprite.getParent());
	}

	@Test
	public void tresDiamantesLlenanLaCajaYDanElPoderHastaQueSeAcaba() {
		jugar();
		DiamanteManager caja = juego.playEscena.diamanteManager;
		ConfiguracionJuego configuracion = juego.configuracionEsena.configuracionJuego;
		// These are the box slots for the first, second and third diamond, in the order collected.
		Sprite[] diamantesEnCaja = {caja.menu2, caja.menu3, caja.menu4};
		for (int i = 0; i < 3; i++) {
			apartarBola();
			caja.crearDiamantes(juego);
			Diamante diamante = caja.diamante;
			// A second call while a diamond is out keeps the same diamond.
			caja.crearDiamantes(juego);
			assertSame(diamante, caja.diamante);
			// Under the box, clear of it: one spinning right under it, or met near a top corner, misses the count.
			aSitioLibre(diamante.spriteDiamante);
			avanzar(2.1f);
			// The place is checked again because bodies may have drifted near it during the 2.1 s
			// wait.
			aSitioLibre(diamante.spriteDiamante);
			ponerBola(diamante.spriteDiamante);
			apartarBola();
			assertEquals(i + 1, caja.cantidadDiamante);
			// The slot starts at x -1000 and by 1.2 s has reached the screen's middle, while the
			// collected diamond is above the screen.
			assertEquals(-1000, diamantesEnCaja[i].getX(), 0);
			avanzar(1.2f);
			assertEquals(Juego.CAMERA_WIDTH / 2, diamantesEnCaja[i].getX(), 0);
			assertTrue(diamante.spriteDiamante.getY() < 0);
			assertEquals(i == 2, juego.musicaPoder.isPlaying());
			// After the first and second diamonds, the test waits out tiempoVidaDiamantes before
			// asking for the next one.
			avanzar(i < 2 ? configuracion.tiempoVidaDiamantes : 0);
		}

		// With the power on, touching an enemy removes it from the list and hides it, and no life
		// is lost.
		BolaEnemiga enemiga = enemigaSola();
		ponerBola(enemiga.bolaEnemigaSprite);
		apartarBola();
		assertFalse(juego.listaObjetosColision.contains(enemiga));
		assertFalse(enemiga.bolaEnemigaSprite.isVisible());
		assertEquals(Vida.NUMERO_MAXIMO_VIDAS, vida().getNumeroActualVidas());

		// After the power time plus 2.5 s the box is empty, and touching an enemy costs a life
		// again while the enemy stays.
		avanzar(configuracion.tiempoPoderDiamantes + 2.5f);
		assertEquals(0, caja.cantidadDiamante);
		enemiga = enemigaSola();
		ponerBola(enemiga.bolaEnemigaSprite);
		apartarBola();
		assertTrue(juego.listaObjetosColision.contains(enemiga));
		assertEquals(2, vida().getNumeroActualVidas());
	}
}
