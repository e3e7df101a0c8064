/*
 * Launches the activity and checks that another scene comes first. After 13 s the configuration
 * scene must be current with its play button, the menu music must be playing and the training key
 * must be stored as pending in the perfil preferences.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alronia.utilidades.Miscelaneo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher activity shows the splash, loads everything and reaches the main menu. */
@RunWith(RobolectricTestRunner.class)
public class LanzamientoTest extends JuegoPrueba {

	@Test
	public void elSplashLlevaAlMenuConMusicaYEntrenamientoPendiente() {
		lanzar();
		assertNotNull(juego.getEngine().getScene());
		// configuracionEsena may not exist yet right after setup, so either case passes.
		assertTrue(juego.configuracionEsena == null || juego.getEngine().getScene() != juego.configuracionEsena.sceneConfig);

		avanzar(13);

		assertSame(juego.configuracionEsena.sceneConfig, juego.getEngine().getScene());
		assertNotNull(juego.configuracionEsena.botonJugar);
		assertTrue(juego.musicaMenu.isPlaying());
		assertEquals(Miscelaneo.VALOR_ENTRENAMIENTO_PENDIENTE, juego.getSharedPreferences("perfil", Context.MODE_PRIVATE)
				.getString(Miscelaneo.MODO_ENTRENAMIENTO_LLAVE, null));
	}
}
