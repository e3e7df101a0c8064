/*
 * Opens the credits from the gear and lets its seven bodies fall. It then leaves the scene and
 * reopens it, showing that the same object is reused and that its physics runs again. The floor
 * lies above the band that Miscelaneo.espacioAnuncios() reserves at the bottom of the screen.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alronia.configuracion.CreditosScene;
import com.alronia.utilidades.Miscelaneo;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gear's credits button opens the credits scene, whose bodies fall onto the floor above the ad band. */
@RunWith(RobolectricTestRunner.class)
public class CreditosTest extends JuegoPrueba {

	@Test
	public void losCreditosCaenAlSueloYAtrasVuelveAlMenu() {
		menu();
		tocar(juego.configuracionEsena.engrane.engrane);
		avanzar(1.5f);
		tocar(juego.configuracionEsena.engrane.objCreditos);
		avanzar(0.5f);
		CreditosScene creditos = juego.creditosScene;
		assertSame(creditos.scene, juego.getEngine().getScene());
		ArrayList<Shape> cuerpos = cuerpos(creditos);
		assertEquals(7, cuerpos.size());

		avanzar(9);
		float suelo = Juego.CAMERA_HEIGHT - Miscelaneo.espacioAnuncios();
		int enElSuelo = 0;
		for (Shape cuerpo : cuerpos) {
			float abajo = cuerpo.getY() + cuerpo.getHeight();
			assertTrue(abajo < suelo + 1);
			// No bottom may pass the floor by 1 px or more, and a body counts as on the floor
			// within 1 px of it; at least five of the seven must be there.
			if (abajo > suelo - 1) {
				enElSuelo++;
			}
		}
		assertTrue(enElSuelo >= 5);

		atras();
		assertSame(juego.configuracionEsena.sceneConfig, juego.getEngine().getScene());
		assertFalse(creditos.isCreditosAcce);

		tocar(juego.configuracionEsena.engrane.objCreditos);
		avanzar(0.5f);
		assertSame(creditos, juego.creditosScene);
		assertSame(creditos.scene, juego.getEngine().getScene());
		assertTrue(creditos.isCreditosAcce);
		// The topmost body gets an upward velocity, since negative y is up on screen; a move of
		// more than 10 px in half a second shows the world steps again after reopening.
		Shape arriba = cuerpos.get(0);
		for (Shape cuerpo : cuerpos) {
			arriba = cuerpo.getY() < arriba.getY() ? cuerpo : arriba;
		}
		float y = arriba.getY();
		((Body) arriba.getUserData()).setLinearVelocity(0, -10);
		avanzar(0.5f);
		assertTrue(arriba.getY() < y - 10);
	}

	static ArrayList<Shape> cuerpos(CreditosScene creditos) {
		ArrayList<Shape> cuerpos = new ArrayList<Shape>();
		// Every child of the scene is cast to Shape, and those whose user data is a Box2D Body are
		// the credits.
		for (IEntity entidad : creditos.scene.test()) {
			if (((Shape) entidad).getUserData() instanceof Body) {
				cuerpos.add((Shape) entidad);
			}
		}
		return cuerpos;
	}
}
