/*
 * Follows the banner view from the menu into a round and back to the menu, checking where it sits
 * in the layout and when it is visible.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad banner under the game, hidden during a round and shown again in the menu. */
@RunWith(RobolectricTestRunner.class)
public class AnuncioTest extends JuegoPrueba {

	@Test
	public void elAnuncioVaAbajoSeOcultaEnLaRondaYVuelveEnElMenu() {
		menuEntrenado();
		View pantalla = (View) juego.adView.getParent();
		assertSame(pantalla, superficie().getParent());
		// With its bottom edge at the layout's height and its midpoint at half the layout's width,
		// the banner sits at the bottom, centred.
		assertEquals(pantalla.getHeight(), juego.adView.getBottom());
		assertEquals(pantalla.getWidth() / 2, (juego.adView.getLeft() + juego.adView.getRight()) / 2);
		assertEquals(View.VISIBLE, juego.adView.getVisibility());

		tocar(juego.configuracionEsena.botonJugar);
		avanzar(2);
		// INVISIBLE rather than GONE, so the banner keeps its place in the layout.
		assertEquals(View.INVISIBLE, juego.adView.getVisibility());

		atras();
		tocar(Juego.salirJuego.botonMenuPrincipal);
		avanzar(1.5f);
		assertSame(juego.configuracionEsena.sceneConfig, juego.getEngine().getScene());
		assertEquals(View.VISIBLE, juego.adView.getVisibility());
	}
}
