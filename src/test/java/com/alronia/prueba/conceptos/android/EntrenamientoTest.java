/*
 * Plays through the first-run training as a player would, waiting between steps for the game's
 * timers. At each step it checks which help sprite is on the play scene and what the ball's body
 * allows. The second test covers only the stored key: only the completed value turns training off,
 * and a missing key reads back as pending.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.alronia.configuracion.PlayEscena;
import com.alronia.dataBase.Preferencia;
import com.alronia.utilidades.Miscelaneo;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guided training of a first run, from the play button to the star and real play. */
@RunWith(RobolectricTestRunner.class)
public class EntrenamientoTest extends JuegoPrueba {

	@Test
	public void elEntrenamientoGuiaHastaLaEstrellaYDejaJugarDeVerdad() {
		menu();
		tocar(juego.configuracionEsena.botonJugar);
		avanzar(4);
		PlayEscena play = juego.playEscena;
		assertSame(play.scenePlay, juego.getEngine().getScene());
		assertTrue(muestra(juego.ayudaTextoAprendeAJugarTR));

		avanzar(3);
		Sprite bola = play.miBola.miBolaSprite;
		// While the hand help shows, the ball is static at a quarter of the width, and Back is not
		// consumed, so the in-round menu stays closed.
		assertEquals(BodyType.StaticBody, play.miBola.miBolaBody.getType());
		assertEquals(Juego.CAMERA_WIDTH / 4, bola.getX() + bola.getWidth() / 2, 10);
		assertTrue(muestra(juego.ayudaTextoBolasRojasTR) && muestra(juego.manoDerechaTR));
		assertFalse(atras());
		assertFalse(Juego.salirJuego.menuJuego.isVisible());

		// Dragging and then releasing the ball makes it dynamic; the asteroid timer starts only
		// some seconds later.
		arrastrar(bola, Juego.CAMERA_WIDTH / 4, Juego.CAMERA_HEIGHT / 2);
		avanzar(0.5f);
		toque(MotionEvent.ACTION_UP, Juego.CAMERA_WIDTH / 4, Juego.CAMERA_HEIGHT / 2);
		assertEquals(BodyType.DynamicBody, play.miBola.miBolaBody.getType());
		assertNull(juego.timerHandlerCreadorAsteroides);
		avanzar(5);
		assertNotNull(juego.timerHandlerCreadorAsteroides);

		avanzar(5);
		// The next steps come in order, about five and then eight seconds apart: one ghost, then
		// the virus ball.
		assertEquals(1, juego.listaFantasmas.size());
		assertTrue(muestra(juego.ayudaTextoFantasmaTR));
		avanzar(8);
		assertNotNull(juego.bolaVirus);
		assertTrue(muestra(juego.ayudaTextoVirusTR));
		// The ball is moved away from where it was held, where the diamond comes.
		arrastrar(bola, Juego.CAMERA_WIDTH * 3 / 4, Juego.CAMERA_HEIGHT / 2);
		avanzar(1);
		toque(MotionEvent.ACTION_UP, Juego.CAMERA_WIDTH * 3 / 4, Juego.CAMERA_HEIGHT / 2);
		avanzar(7);
		Shape diamante = play.diamanteManager.diamante.spriteDiamante;
		assertTrue(muestra(juego.ayudaTextoDiamanteTR));

		// The ball held on the diamond: the star comes where the diamond was, under the ball.
		arrastrar(bola, diamante.getX() + diamante.getWidth() / 2, diamante.getY() + diamante.getHeight() / 2);
		// Reaching the star ends training at once, and the key in the perfil preferences now holds
		// the completed value.
		avanzar(3.5f);
		assertTrue(muestra(juego.ayudaTextoEstrellaTR));
		assertFalse(juego.configuracionEsena.esEntrenamiento());
		assertEquals(Miscelaneo.VALOR_ENTRENAMIENTO_COMPLETADO, juego.getSharedPreferences("perfil", Context.MODE_PRIVATE)
				.getString(Miscelaneo.MODO_ENTRENAMIENTO_LLAVE, null));
		toque(MotionEvent.ACTION_UP, 0, 0);

		// Obstacles and enemies appear only in the seconds after the star; from then on Back is
		// consumed and opens the in-round menu.
		assertTrue(play.obstaculo.obstaculos.isEmpty());
		avanzar(6);
		assertFalse(muestra(juego.ayudaTextoEstrellaTR));
		assertFalse(play.obstaculo.obstaculos.isEmpty());
		assertFalse(juego.listaObjetosColision.isEmpty());
		assertTrue(atras());
		assertTrue(Juego.salirJuego.menuJuego.isVisible());
	}

	@Test
	public void soloElEntrenamientoCompletadoLoSalta() {
		menu();
		Preferencia preferencia = juego.getPreferencia();
		String llave = Miscelaneo.MODO_ENTRENAMIENTO_LLAVE;
		assertTrue(preferencia.permitirEntrenamiento(juego));
		assertEquals(Miscelaneo.VALOR_ENTRENAMIENTO_PENDIENTE, preferencia.recuperarPreferencia(llave, juego));

		// Any value other than the completed one, here an arbitrary string, still allows training.
		preferencia.guardarPreferencia(llave, "otro", juego);
		assertTrue(preferencia.permitirEntrenamiento(juego));
		assertEquals("otro", preferencia.recuperarPreferencia(llave, juego));

		preferencia.guardarPreferencia(llave, Miscelaneo.VALOR_ENTRENAMIENTO_COMPLETADO, juego);
		assertFalse(preferencia.permitirEntrenamiento(juego));

		// With the key removed, training is allowed again and the key reads back as pending.
		juego.getSharedPreferences("perfil", Context.MODE_PRIVATE).edit().remove(llave).commit();
		assertTrue(preferencia.permitirEntrenamiento(juego));
		assertEquals(Miscelaneo.VALOR_ENTRENAMIENTO_PENDIENTE, preferencia.recuperarPreferencia(llave, juego));
	}
}
