/*
 * Drives the main menu with simulated touches and checks the state of its controls: the difficulty
 * buttons, the gear and the three buttons it fans out, the sound toggle, the control window with
 * its checkbox and scaling buttons, and the exit window opened by the back key. Each test starts
 * from menu(). It finds a sprite's scene centre with centro and sends DOWN and UP there, either
 * through toque or through tocar. avanzar moves time on so that animations finish before positions
 * are read. The assertions read the game objects' public fields directly, so renaming or hiding
 * those fields breaks these tests.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.alronia.configuracion.ConfiguracionDificil;
import com.alronia.configuracion.ConfiguracionEsena;
import com.alronia.configuracion.ConfiguracionMedio;
import com.alronia.controles.CheckboxComponente;
import com.alronia.controles.ControlDificultad;
import com.alronia.controles.Engrane;
import com.alronia.objetos.VentanaDinamica;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu's buttons, tapped on the surface view (800x480: gear 100, buttons 50). */
@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest extends JuegoPrueba {

	/**
	 * These are the scene x positions the credits, sound and best-results buttons reach once the
	 * gear has fanned them out. They are 62.5 apart, so sound sits midway between the other two.
	 */
	private static final float X_CREDITOS = 500, X_SONIDO = 562.5f, X_MEJORES = 625;

	@Test
	public void laDificultadSeEligeAlSoltarYElBotonCreceAlPulsar() {
		ConfiguracionEsena config = menu().configuracionEsena;
		ControlDificultad dificultad = config.controlDificultad;
		assertEquals("Facil", config.DESCRIPCION_TIPO);

		// A press on its own scales the button to ESCALADO but does not change the difficulty. The
		// choice is made only on ACTION_UP over the same button, which also puts the previously
		// chosen Facil button back to normal scale.
		float[] medio = centro(dificultad.botonMedio);
		toque(MotionEvent.ACTION_DOWN, medio[0], medio[1]);
		assertEquals(Miscelaneo.ESCALADO, dificultad.botonMedio.getScaleX(), 0);
		assertEquals("Facil", config.DESCRIPCION_TIPO);
		toque(MotionEvent.ACTION_UP, medio[0], medio[1]);
		assertTrue(config.configuracionJuego instanceof ConfiguracionMedio);
		assertEquals("Medio", config.DESCRIPCION_TIPO);
		assertEquals(Miscelaneo.ESCALADO_NORMAL, dificultad.botonFacil.getScaleX(), 0);

		tocar(dificultad.botonDificil);
		assertTrue(config.configuracionJuego instanceof ConfiguracionDificil);
		assertEquals("Dificil", config.DESCRIPCION_TIPO);
		assertEquals(Miscelaneo.ESCALADO_NORMAL, dificultad.botonMedio.getScaleX(), 0);
		// The lookup is given a copy of DESCRIPCION_TIPO, so DIFICIL comes back only if it matches
		// by content rather than by reference.
		assertEquals(ConfiguracionEsena.DIFICIL, config.getDificultadJuego(new String(config.DESCRIPCION_TIPO)));
	}

	@Test
	public void elEngraneAbreYCierraSusBotones() {
		Engrane engrane = menu().configuracionEsena.engrane;
		// This is read before any tap, so it is the closed position the three buttons must return
		// to.
		float debajo = engrane.objCreditos.getX();

		tocar(engrane.engrane);
		avanzar(0.3f);
		tocar(engrane.engrane); // inside the 0.9 s guard: ignored
		// By 1.3 s after the first tap the opening animation has ended, and the buttons stand at
		// their fanned positions.
		avanzar(1);
		assertTrue(engrane.isDerecha);
		assertEquals(X_CREDITOS, engrane.objCreditos.getX(), 0);
		assertEquals(X_SONIDO, engrane.objSonido.getX(), 0);
		assertEquals(X_MEJORES, engrane.objMejoresResultados.getX(), 0);

		// This tap starts the closing. The sound tap that follows must leave the music playing.
		tocar(engrane.engrane);
		tocar(engrane.objSonido); // still near its fanned place, but no longer a touch area
		assertTrue(juego.musicaMenu.isPlaying());
		// 1.1 s lets the closing animation end, and all three buttons are back at the position
		// taken before opening.
		avanzar(1.1f);
		assertFalse(engrane.isDerecha);
		assertEquals(debajo, engrane.objCreditos.getX(), 0);
		assertEquals(debajo, engrane.objSonido.getX(), 0);
		assertEquals(debajo, engrane.objMejoresResultados.getX(), 0);
	}

	@Test
	public void elBotonDeMusicaLaPausaYLaReanuda() {
		Engrane engrane = menu().configuracionEsena.engrane;
		tocar(engrane.engrane);
		// The fan is opened and the animation waited out, so the sound button stands at X_SONIDO
		// and takes touches.
		avanzar(1.1f);

		tocar(engrane.objSonido);
		assertFalse(juego.musicaMenu.isPlaying());
		assertFalse(engrane.isMusicaActivado);
		// Muting swaps the two sprites: the mute sprite takes the sound button's place, and the
		// sound sprite is parked at x -400, off screen. Unmuting swaps them back.
		assertEquals(X_SONIDO, engrane.objSonidoMute.getX(), 0);
		assertEquals(-400, engrane.objSonido.getX(), 0);

		tocar(engrane.objSonidoMute);
		assertTrue(juego.musicaMenu.isPlaying());
		assertTrue(engrane.isMusicaActivado);
		assertEquals(X_SONIDO, engrane.objSonido.getX(), 0);
		assertEquals(-400, engrane.objSonidoMute.getX(), 0);
	}

	@Test
	public void laVentanaDeControlEntraActivaElControlYLoEscala() {
		ConfiguracionEsena config = menu().configuracionEsena;
		VentanaDinamica ventana = config.ventanaDinamica;
		CheckboxComponente checkbox = ventana.checkbox;
		// These starting positions let the test check that opening shifts each element by a fixed
		// offset and that closing restores it exactly.
		float xVentana = ventana.VentanaControles.getX(), xEngrane = config.engrane.engrane.getX();
		float xFacil = config.controlDificultad.botonFacil.getX(), xJugar = config.botonJugar.getX();

		tocar(ventana.BotonAbrirVentana);
		avanzar(1.1f);
		// Opening slides the window in to x 0 and pushes the gear, the easy button and the play
		// button right by 300, 500 and 1400.
		assertEquals(0, ventana.VentanaControles.getX(), 0);
		assertEquals(xEngrane + 300, config.engrane.engrane.getX(), 0);
		assertEquals(xFacil + 500, config.controlDificultad.botonFacil.getX(), 0);
		assertEquals(xJugar + 1400, config.botonJugar.getX(), 0);

		tocar(ventana.aumentarFactorEscalado); // the control is off: no change
		assertEquals(1f, ventana.spriteControlAnalogico.getScaleX(), 0);
		avanzar(1.2f); // 2 s after opening, the unchecked box starts pulsing
		assertTrue(checkbox.contenedorSin.getScaleX() > 1.1f);
		tocar(checkbox.contenedorSin);
		assertTrue(checkbox.estado);
		// Five increases must land exactly on 2 and five decreases exactly back on 1, so the steps
		// up and down have to cancel out.
		for(int i = 0; i < 5; i++) {
			tocar(ventana.aumentarFactorEscalado);
		}
		assertEquals(2f, ventana.spriteControlAnalogico.getScaleX(), 0); // 100 px wide at 1, limit 200
		for(int i = 0; i < 5; i++) {
			tocar(ventana.disminuirFactorEscalado);
		}
		assertEquals(1f, ventana.spriteControlAnalogico.getScaleX(), 0);
		// The box is checked through contenedorSin and unchecked through contenedor: each state
		// has its own touch target.
		tocar(checkbox.contenedor);
		assertFalse(checkbox.estado);
		avanzar(0.3f); // checking stopped the pulse for good
		assertEquals(1f, checkbox.contenedorSin.getScaleX(), 0);

		// A second tap on the same opener closes the window, and every shifted element returns to
		// its recorded x.
		tocar(ventana.BotonAbrirVentana);
		avanzar(1.1f);
		assertEquals(xVentana, ventana.VentanaControles.getX(), 0);
		assertEquals(xEngrane, config.engrane.engrane.getX(), 0);
		assertEquals(xFacil, config.controlDificultad.botonFacil.getX(), 0);
		assertEquals(xJugar, config.botonJugar.getX(), 0);
	}

	@Test
	public void atrasMuestraLaSalidaNoLaCierraYSiTerminaLaActividad() {
		ConfiguracionEsena config = menu().configuracionEsena;
		// The exit window is reached through the static Juego.salirJuego, and it is attached to
		// whichever scene shows it; here that must be the menu scene.
		Sprite ventana = Juego.salirJuego.getSalirJuego();
		// atras reports the back key as handled.
		assertTrue(atras());
		assertTrue(ventana.isVisible());
		assertSame(config.sceneConfig, ventana.getParent());
		tocar(config.engrane.engrane); // the menu is paused under the window
		assertFalse(config.engrane.isDerecha);
		// A second back press hides the window and unpauses the menu, and a third shows it again
		// for the No and Yes checks.
		atras();
		assertFalse(ventana.isVisible());
		assertFalse(config.isPausa());
		atras();

		float[] si = centro(Juego.salirJuego.botonSalirSi);
		// No hides the window after a short animation, and by 0.3 s it is invisible.
		tocar(Juego.salirJuego.botonSalirNo);
		assertTrue(ventana.isVisible());
		avanzar(0.3f);
		assertFalse(ventana.isVisible());
		toque(MotionEvent.ACTION_DOWN, si[0], si[1]); // where the hidden Yes was
		toque(MotionEvent.ACTION_UP, si[0], si[1]);
		avanzar(0.3f);
		// Tapping where Yes was, while the window is hidden, must not finish the activity. The
		// gear responds again because the menu is no longer paused.
		assertFalse(juego.isFinishing());
		tocar(config.engrane.engrane);
		assertTrue(config.engrane.isDerecha);

		// Only Yes on a visible window ends the activity, and isFinishing is true within 0.3 s.
		atras();
		tocar(Juego.salirJuego.botonSalirSi);
		avanzar(0.3f);
		assertTrue(juego.isFinishing());
	}

	@Test
	public void soltarFueraDelBotonDeshaceLaPulsacionSinActuar() {
		ConfiguracionEsena config = menu().configuracionEsena;
		float[] engrane = centro(config.engrane.engrane), medio = centro(config.controlDificultad.botonMedio);

		toque(MotionEvent.ACTION_DOWN, engrane[0], engrane[1]);
		assertEquals(Miscelaneo.ESCALADO, config.engrane.engrane.getScaleX(), 0);
		// (150, 60) lies off both the gear and the medium button, so releasing there cancels the
		// press: the gear returns to normal scale and nothing else happens.
		toque(MotionEvent.ACTION_UP, 150, 60);
		assertEquals(Miscelaneo.ESCALADO_NORMAL, config.engrane.engrane.getScaleX(), 0);
		toque(MotionEvent.ACTION_DOWN, medio[0], medio[1]);
		toque(MotionEvent.ACTION_UP, 150, 60);
		// After a second the fan has not opened and Facil is still chosen. It still shows at
		// ESCALADO, the size that marks the chosen difficulty, while Medio is back to normal.
		avanzar(1);
		assertFalse(config.engrane.isDerecha);
		assertEquals("Facil", config.DESCRIPCION_TIPO);
		assertEquals(Miscelaneo.ESCALADO, config.controlDificultad.botonFacil.getScaleX(), 0);
		assertEquals(Miscelaneo.ESCALADO_NORMAL, config.controlDificultad.botonMedio.getScaleX(), 0);
	}

	/**
	 * Converts the local centre (half the width, half the height) to scene coordinates, so taps
	 * land in the middle even when the button sits inside a parent entity. The result holds x then
	 * y.
	 */
	private static float[] centro(Sprite boton) {
		return boton.convertLocalToSceneCoordinates(boton.getWidth() / 2, boton.getHeight() / 2);
	}
}
