/*
 * Drives the analog control end to end. It is switched on in the control window and enlarged, then
 * checked in a round for its place, its size and its effect on the ball, and again after a
 * restart. The second test compares the modes: dragging the ball creates a mouse joint only
 * without the control. Switching the control off keeps the object but moves it off screen.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.alronia.configuracion.PlayEscena;
import com.alronia.objetos.VentanaDinamica;
import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the check box of the control settings on, the on-screen analog control moves the ball. */
@RunWith(RobolectricTestRunner.class)
public class ControlAnalogoTest extends JuegoPrueba {

	@Test
	public void elControlAnalogoMueveLaBolaYVuelveTrasReiniciar() {
		menuEntrenado();
		VentanaDinamica ventana = juego.configuracionEsena.ventanaDinamica;
		tocar(ventana.BotonAbrirVentana);
		avanzar(1.5f);
		// Tapping the unchecked box switches the control on; the size button then enlarges it
		// before the window is closed.
		tocar(ventana.checkbox.contenedorSin);
		tocar(ventana.aumentarFactorEscalado);
		tocar(ventana.BotonAbrirVentana);
		avanzar(1.5f);
		tocar(juego.configuracionEsena.botonJugar);
		avanzar(2);

		PlayEscena play = juego.playEscena;
		// The control is the play scene's child scene, and its base's bottom-left corner sits 5 px
		// from the screen's left and bottom edges, within 1 px.
		assertSame(juego.controlDigital.controlA, play.scenePlay.getChildScene());
		Shape base = juego.controlDigital.controlA.getControlBase();
		float[] esquina = base.convertLocalToSceneCoordinates(0, base.getHeight());
		assertEquals(5, esquina[0], 1);
		assertEquals(Juego.CAMERA_HEIGHT - 5, esquina[1], 1);
		assertEquals(ventana.tamanoControl(), base.getWidthScaled(), 0.01f);

		float rapidez = juego.configuracionEsena.configuracionJuego.velocidadLinealControlAnalogo;
		// The ball's velocity must equal the configured linear speed exactly, with no vertical
		// part, and drop to zero once the finger lifts.
		assertTrue(empujarALaDerecha(base, rapidez));
		toque(MotionEvent.ACTION_UP, 0, 0);
		assertEquals(new Vector2(0, 0), play.miBola.miBolaBody.getLinearVelocity());

		atras();
		tocar(Juego.salirJuego.botonReiniciar);
		avanzar(0.2f);
		// Just after a restart the base is parked far left of the screen; a second later it is
		// back in the bottom-left eighth and moves the ball again.
		assertTrue(base.convertLocalToSceneCoordinates(0, 0)[0] < -500);
		avanzar(1);
		esquina = base.convertLocalToSceneCoordinates(0, base.getHeight());
		assertTrue(esquina[0] < Juego.CAMERA_WIDTH / 8 && esquina[1] > Juego.CAMERA_HEIGHT * 7 / 8);
		assertTrue(empujarALaDerecha(base, rapidez));
	}

	@Test
	public void conElControlLaBolaNoSeArrastraYSinElNoHayControl() {
		menuEntrenado();
		tocar(juego.configuracionEsena.botonJugar);
		avanzar(2);
		PlayEscena play = juego.playEscena;
		assertNull(juego.controlDigital);
		arrastrar(play.miBola.miBolaSprite, 400, 240);
		assertNotNull(play.mMouseJointActive);
		toque(MotionEvent.ACTION_UP, 400, 240);

		cambiarControlYJugar(false);
		assertNotNull(juego.controlDigital);
		arrastrar(play.miBola.miBolaSprite, 400, 240);
		assertNull(play.mMouseJointActive);
		toque(MotionEvent.ACTION_UP, 400, 240);

		cambiarControlYJugar(true);
		// Switching the control off keeps controlDigital but parks its base off screen.
		assertTrue(juego.controlDigital.controlA.getControlBase().convertLocalToSceneCoordinates(0, 0)[0] < -500);
	}

	/** Back to the main menu from a round, a tap on the check box (on when it showed off), and a new round. */
	private void cambiarControlYJugar(boolean estabaActivo) {
		atras();
		tocar(Juego.salirJuego.botonMenuPrincipal);
		avanzar(2);
		VentanaDinamica ventana = juego.configuracionEsena.ventanaDinamica;
		tocar(ventana.BotonAbrirVentana);
		avanzar(1.5f);
		tocar(estabaActivo ? ventana.checkbox.contenedor : ventana.checkbox.contenedorSin);
		tocar(ventana.BotonAbrirVentana);
		avanzar(1.5f);
		tocar(juego.configuracionEsena.botonJugar);
		avanzar(2);
	}

	/** Holds the knob at the base's right edge until the ball takes that velocity (false if it does not within 0.3 s). */
	private boolean empujarALaDerecha(Shape base, float rapidez) {
		// The finger goes from the base's centre to the screen's middle at the base's height, well
		// right of the base. The check then runs up to 15 times, 0.02 s apart, and compares the
		// floats exactly.
		arrastrar(base, Juego.CAMERA_WIDTH / 2, base.convertLocalToSceneCoordinates(0, base.getHeight() / 2)[1]);
		for (int i = 0; i < 15; i++) {
			Vector2 velocidad = juego.playEscena.miBola.miBolaBody.getLinearVelocity();
			if (velocidad.x == rapidez && velocidad.y == 0) {
				return true;
			}
			avanzar(0.02f);
		}
		return false;
	}
}
