/*
 * Sends accelerometer events by hand and reads the gravity of the Box2D worlds behind the credits
 * and the results sign. The @Before method adds the sensor to the shadow manager before each test
 * launches the game, so the game finds an accelerometer to listen to.
 */
package com.alronia.prueba.conceptos.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alronia.configuracion.PlayEscena;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The accelerometer tilts the credits world and the results sign's world. The screen is landscape, the
 * display turned 90° from the device's natural portrait, so the sensor's y is the screen's x and its x the screen's y.
 */
@RunWith(RobolectricTestRunner.class)
public class InclinacionTest extends JuegoPrueba {

	private SensorManager sensores;

	@Before
	public void acelerometro() {
		sensores = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensores).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@Test
	public void laInclinacionCambiaLaGravedadDeLosCreditosMientrasSeMuestran() {
		menu();
		abrirCreditos();
		Body cuerpo = (Body) CreditosTest.cuerpos(juego.creditosScene).get(0).getUserData();
		inclinar(4, 3);
		// A device reading of (4, 3) gives a world gravity of (3, 4): the device's y becomes the
		// world's x, and its x becomes the world's y.
		assertEquals(new Vector2(3, 4), cuerpo.getWorld().getGravity());

		atras();
		inclinar(-4, 1);
		// Once the credits are left, a new tilt no longer reaches their world, which keeps (3, 4).
		assertEquals(new Vector2(3, 4), cuerpo.getWorld().getGravity());
	}

	@Test
	public void conLaVentanaDeResultadosLaInclinacionMueveElMundoDelRotulo() {
		menuEntrenado();
		abrirCreditos();
		atras();
		jugar();
		inclinar(4, 3);

		perderPartida();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		avanzar(2);
		PlayEscena play = juego.playEscena;
		Body rotulo = (Body) play.rotulo.rotulo.getUserData();
		// The tilt sent during the round does not carry over; the sign's world starts with
		// standard gravity straight down.
		assertEquals(new Vector2(0, SensorManager.GRAVITY_EARTH), rotulo.getWorld().getGravity());
		inclinar(-4, 3);
		// A device reading of (-4, 3) gives (3, 10): x still follows the device's y, while y comes
		// out as 10, not the device's -4.
		assertEquals(new Vector2(3, 10), rotulo.getWorld().getGravity());
	}

	private void abrirCreditos() {
		tocar(juego.configuracionEsena.engrane.engrane);
		avanzar(1.5f);
		tocar(juego.configuracionEsena.engrane.objCreditos);
		avanzar(0.5f);
	}

	/** One accelerometer event with the device's x and y. */
	private void inclinar(float x, float y) {
		Sensor acelerometro = sensores.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The event goes straight to the registered listeners with a zero z value, and no time is
		// advanced.
		shadowOf(sensores).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acelerometro, new float[] {x, y, 0}).build());
	}

}
