/*
 * Checks the score table through three calls of the helper: the acceptance check, the save and the
 * read for one difficulty. Each test starts from an empty table, which the counts of five and one
 * rely on. guardar always runs the save, even when the check refuses, so the rows also show that
 * the save itself leaves a full difficulty unchanged unless the new score beats its lowest enemies
 * count.
 */
package com.alronia.dataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.alronia.prueba.conceptos.android.JuegoPrueba;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The best-scores rules of colision.db: five rows per difficulty, the lowest enemies count replaced, names cut, the order. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest extends JuegoPrueba {

	private final DataBaseHelper ayudante = new DataBaseHelper(RuntimeEnvironment.getApplication());
	private final SQLiteDatabase base = ayudante.getWritableDatabase();

	/**
	 * Rows read back for one difficulty, each as name, seconds and enemies joined by spaces; the
	 * seconds print as Java floats, so 101 becomes 101.0.
	 */
	private List<String> filas(int dificultad) {
		List<String> filas = new ArrayList<String>();
		for(Resultado resultado : ayudante.consultar(base, dificultad)) {
			filas.add(resultado.getNombre() + " " + resultado.getSegundos() + " " + resultado.getCantidadBolas());
		}
		return filas;
	}

	/** Saves as the game does after its check: the dialog opens only when the check accepts the score. */
	private boolean guardar(String nombre, float segundos, int bolas, int dificultad) {
		boolean aceptado = ayudante.verificarEstadisticaJuego(base, bolas, dificultad);
		ayudante.guardarEstadisticaJuego(base, nombre, segundos, bolas, dificultad);
		return aceptado;
	}

	@Test
	public void cincoFilasPorDificultadYLaMenorSoloCedeAnteMasEnemigos() {
		for(int i = 1; i <= 5; i++) {
			assertTrue(guardar("P" + i, 100 + i, 10 * i, 1));
		}
		assertTrue(guardar("Medio", 1, 1, 2));
		assertEquals(5, ayudante.contarRegistros(base, 1));
		assertEquals(1, ayudante.contarRegistros(base, 2));

		// With five rows the lowest count is 10, so a tie at 10 and a 9 are both refused and leave
		// every row as it was.
		assertFalse(guardar("Empate", 500, 10, 1));
		assertFalse(guardar("Menos", 500, 9, 1));
		assertEquals("[P1 101.0 10, P2 102.0 20, P3 103.0 30, P4 104.0 40, P5 105.0 50]", filas(1).toString());

		// 11 beats 10, so P1 is replaced; Rapido comes first because rows come back in ascending
		// seconds, and difficulty 2 is untouched.
		assertTrue(guardar("Rapido", 3, 11, 1));
		assertEquals("[Rapido 3.0 11, P2 102.0 20, P3 103.0 30, P4 104.0 40, P5 105.0 50]", filas(1).toString());
		assertEquals("[Medio 1.0 1]", filas(2).toString());
	}

	@Test
	public void losNombresLargosSeCortanAOchoTrasQuitarEspacios() {
		// Spaces are trimmed before the cut, so twelve letters keep their first eight and an
		// eight-letter name stays whole.
		guardar("  Alejandro  ", 1, 1, 3);
		guardar("Fernanda", 2, 2, 3);
		guardar(" Eva ", 3, 3, 3);
		guardar("ABCDEFGHIJKL", 4, 4, 3);
		assertEquals("[Alejandr 1.0 1, Fernanda 2.0 2, Eva 3.0 3, ABCDEFGH 4.0 4]", filas(3).toString());
	}

	@Test
	public void consultarDevuelveSoloLaDificultadDeMenosAMasSegundos() {
		guardar("C", 30.5f, 1, 2);
		guardar("A", 7, 9, 2);
		guardar("X", 1, 5, 1);
		guardar("B", 12.25f, 4, 2);
		assertEquals("[A 7.0 9, B 12.25 4, C 30.5 1]", filas(2).toString());
		assertTrue(filas(3).isEmpty());
	}
}
