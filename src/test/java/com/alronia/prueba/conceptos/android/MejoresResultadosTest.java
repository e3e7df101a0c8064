/*
 * Saves scores straight through the helper, opens the best-results scene from the gear and reads
 * the falling rows back from the scene's children. Only the selected difficulty's rows appear, and
 * Back clears them. Reopening builds them again from the table, so a row saved in between shows
 * up.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The gear's best-results button shows the selected difficulty's scores as rows that fall onto the floor. */
@RunWith(RobolectricTestRunner.class)
public class MejoresResultadosTest extends JuegoPrueba {

	/** The texts on each row of the best-results scene, as "name seconds enemies"; the rows have fallen into a pile on the floor. */
	private List<String> filas() {
		List<String> filas = new ArrayList<String>();
		float fondo = 0;
		// Each AnimatedSprite child is a row; its own children, read by reflection from the
		// entity's private mChildren list, are Text objects joined with spaces.
		for(IEntity entidad : juego.sceneMejoresResultados.test()) {
			if(entidad instanceof AnimatedSprite) {
				AnimatedSprite fila = (AnimatedSprite) entidad;
				assertTrue("the row fell into view: " + fila.getY(), fila.getY() > 0);
				fondo = Math.max(fondo, fila.getY() + fila.getHeight());
				StringBuilder textos = new StringBuilder();
				for(Object texto : (List<?>) ReflectionHelpers.getField(fila, "mChildren")) {
					textos.append(textos.length() == 0 ? "" : " ").append(((Text) texto).getText());
				}
				filas.add(textos.toString());
			}
		}
		// The lowest bottom must lie between 455 and 467 px, where the pile rests on the floor; an
		// empty scene skips this check.
		assertTrue("the lowest row lies on the floor: " + fondo, filas.isEmpty() || fondo > 455 && fondo <= 467);
		return filas;
	}

	@Test
	public void lasFilasDeLaDificultadCaenYAtrasVuelveAlMenu() {
		menuEntrenado();
		juego._dataBaseHelper.guardarEstadisticaJuego(juego.baseDatos, "Ana", 12, 3, 1);
		juego._dataBaseHelper.guardarEstadisticaJuego(juego.baseDatos, "Beto", 30, 7, 1);
		juego._dataBaseHelper.guardarEstadisticaJuego(juego.baseDatos, "Medio", 20, 5, 2);
		tocar(juego.configuracionEsena.engrane.engrane);
		avanzar(1.2f);
		tocar(juego.configuracionEsena.engrane.objMejoresResultados);
		// The wait lets the rows fall and settle; contains is used because the order in the pile
		// is not checked.
		avanzar(12);

		assertSame(juego.sceneMejoresResultados, juego.getEngine().getScene());
		List<String> filas = filas();
		assertEquals(2, filas.size());
		assertTrue(filas.contains("Ana 12.0 3") && filas.contains("Beto 30.0 7"));

		assertTrue(atras());
		assertSame(juego.configuracionEsena.sceneConfig, juego.getEngine().getScene());
		// After Back the scene holds no rows.
		assertTrue(filas().isEmpty());

		juego._dataBaseHelper.guardarEstadisticaJuego(juego.baseDatos, "Cris", 40, 9, 1);
		// The button is tapped again without reopening the gear.
		tocar(juego.configuracionEsena.engrane.objMejoresResultados);
		avanzar(12);
		assertSame(juego.sceneMejoresResultados, juego.getEngine().getScene());
		filas = filas();
		assertEquals(3, filas.size());
		assertTrue(filas.contains("Cris 40.0 9"));
	}
}
