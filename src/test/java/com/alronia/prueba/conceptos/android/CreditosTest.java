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

/** Job 5: the gear's credits button opens the credits scene, whose bodies fall onto the floor above the ad band. */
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
		for (Shape cuerpo : cuerpos) {
			assertEquals(suelo, cuerpo.getY() + cuerpo.getHeight(), 2);
			assertEquals(0, ((Body) cuerpo.getUserData()).getLinearVelocity().y, 0.1f);
		}

		atras();
		assertSame(juego.configuracionEsena.sceneConfig, juego.getEngine().getScene());
		assertFalse(creditos.isCreditosAcce);

		tocar(juego.configuracionEsena.engrane.objCreditos);
		avanzar(0.5f);
		assertSame(creditos, juego.creditosScene);
		assertSame(creditos.scene, juego.getEngine().getScene());
		assertTrue(creditos.isCreditosAcce);
		Body cuerpo = (Body) cuerpos.get(0).getUserData();
		cuerpo.setLinearVelocity(0, -10);
		avanzar(0.5f);
		assertTrue(cuerpos.get(0).getY() + cuerpos.get(0).getHeight() < suelo - 10);
	}

	static ArrayList<Shape> cuerpos(CreditosScene creditos) {
		ArrayList<Shape> cuerpos = new ArrayList<Shape>();
		for (IEntity entidad : creditos.scene.test()) {
			if (((Shape) entidad).getUserData() instanceof Body) {
				cuerpos.add((Shape) entidad);
			}
		}
		return cuerpos;
	}
}
