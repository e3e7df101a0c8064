/*
 * Plays rounds until the ball's hits on enemies end them, answers the name dialog each way and
 * follows the results window. A score is saved only through the positive button, with the round's
 * time and enemies count. Cancelling, or a score outside the best five, still opens the window,
 * and both of its buttons lead to a new round with full lives.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.alronia.controles.ComponenteResultados;
import com.alronia.dataBase.Resultado;
import com.alronia.objetos.Vida;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The last life lost ends the round; the name dialog, the results window, the sign, restart and menu. */
@RunWith(RobolectricTestRunner.class)
public class FinDePartidaTest extends JuegoPrueba {

	/**
	 * Reads a private Text field of the results component by reflection, so the names dificultad,
	 * enemigos and tiempo must match its fields.
	 */
	private String texto(String campo) {
		return ((Text) ReflectionHelpers.getField(juego.playEscena.componenteResultados, campo)).getText().toString();
	}

	private AlertDialog dialogo() {
		// Null when no dialog was ever shown or the latest one is no longer showing.
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		return dialogo != null && dialogo.isShowing() ? dialogo : null;
	}

	@Test
	public void guardarElNombreCierraLaVentanaConElRotuloYReiniciarEmpiezaOtraRonda() {
		menuEntrenado();
		jugar();
		perderPartida();
		AlertDialog dialogo = dialogo();
		((EditText) shadowOf(dialogo).getView()).setText("Ana");
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		avanzar(6);

		int enemigos = juego.playEscena.getCantidadBolasJuego();
		List<Resultado> filas = juego._dataBaseHelper.consultar(juego.baseDatos, 1);
		assertEquals(1, filas.size());
		assertEquals("Ana", filas.get(0).getNombre());
		// The stored seconds equal tiempoJugado exactly, and they are at least 8 because
		// perderPartida waits 8 s before the first hit.
		assertEquals(juego.playEscena.tiempoJugado, filas.get(0).getSegundos(), 0);
		assertEquals(enemigos, filas.get(0).getCantidadBolas());
		assertTrue(juego.playEscena.tiempoJugado >= 8);

		ComponenteResultados resultados = juego.playEscena.componenteResultados;
		// In the open window the left half sits at x 0 and the right half at 400; Easy is the
		// default difficulty.
		assertEquals(0, resultados.ventanaIzquierda.getX(), 0);
		assertEquals(400, resultados.ventanaDerecha.getX(), 0);
		assertEquals("Easy", texto("dificultad"));
		assertEquals("Enemies: " + enemigos, texto("enemigos"));
		assertEquals("Time: " + juego.playEscena.tiempoJugado, texto("tiempo"));
		assertEquals(1, resultados.botonReiniciarJuego.getAlpha(), 0);
		assertEquals(1, resultados.botonMenuPrincipal.getAlpha(), 0);
		// The sign hangs as a dynamic body on two joints, somewhere in the top 240 px.
		Body rotulo = (Body) juego.playEscena.rotulo.rotulo.getUserData();
		assertEquals(BodyType.DynamicBody, rotulo.getType());
		assertEquals(2, rotulo.getJointList().size);
		float y = juego.playEscena.rotulo.rotulo.getY();
		assertTrue("the sign hangs on the screen: " + y, y > 0 && y < 240);

		tocar(resultados.botonReiniciarJuego);
		avanzar(2);
		// Restart slides the left half back to -400, refills the lives, resets the round clock and
		// resumes collisions; enemies return within 6 s.
		assertEquals(-400, resultados.ventanaIzquierda.getX(), 0);
		assertEquals(Vida.NUMERO_MAXIMO_VIDAS, juego.playEscena.miBola.vida.getNumeroActualVidas());
		assertTrue(juego.playEscena.getTiempoJuego() <= 1);
		assertTrue(juego.playEscena.sincronizarColision);
		avanzar(6);
		assertFalse(juego.listaObjetosColision.isEmpty());
	}

	@Test
	public void cancelarNoGuardaYElMenuLlevaAUnaNuevaRonda() {
		menuEntrenado();
		tocar(juego.configuracionEsena.controlDificultad.botonDificil);
		jugar();
		perderPartida();
		dialogo().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		avanzar(2);

		// Hard is stored as difficulty 3; cancelling leaves it without rows, and the window still
		// opens.
		assertTrue(juego._dataBaseHelper.consultar(juego.baseDatos, 3).isEmpty());
		assertEquals(0, juego.playEscena.componenteResultados.ventanaIzquierda.getX(), 0);
		assertEquals("Hard", texto("dificultad"));

		tocar(juego.playEscena.componenteResultados.botonMenuPrincipal);
		avanzar(4);
		assertSame(juego.configuracionEsena.sceneConfig, juego.getEngine().getScene());
		jugar();
		assertSame(juego.playEscena.scenePlay, juego.getEngine().getScene());
		assertEquals(Vida.NUMERO_MAXIMO_VIDAS, juego.playEscena.miBola.vida.getNumeroActualVidas());
		perderPartida();
		// A second loss ends the new round too and shows a fresh dialog.
		assertFalse(juego.playEscena.sincronizarColision);
		assertTrue(dialogo() != null);
	}

	@Test
	public void sinEntrarEnLosCincoMejoresNoHayDialogoYLaVentanaSeCierraIgual() {
		menuEntrenado();
		for(int i = 0; i < 5; i++) {
			// Five rows with 50 to 54 enemies fill the easy best five. The round's score is
			// refused, so no dialog appears and no row is added, and the lowest count, index 1 of
			// getMinScore, stays 50.
			juego._dataBaseHelper.guardarEstadisticaJuego(juego.baseDatos, "P" + i, 100, 50 + i, 1);
		}
		jugar();
		perderPartida();
		avanzar(2);

		assertNull(dialogo());
		assertEquals(0, juego.playEscena.componenteResultados.ventanaIzquierda.getX(), 0);
		assertEquals(5, juego._dataBaseHelper.contarRegistros(juego.baseDatos, 1));
		assertEquals(50, juego._dataBaseHelper.getMinScore(juego.baseDatos, 1)[1]);
	}
}
