package com.alronia.prueba.conceptos.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alronia.utilidades.Miscelaneo;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as Robolectric's host, lets the looper's clock run, taps the surface and presses keys. */
public abstract class JuegoPrueba {

	protected Juego juego;

	protected Juego lanzar() {
		Juego.isUsarMouseJoint = false; // as in a new process: the tests share the game's classes
		juego = Robolectric.buildActivity(Juego.class).setup().get();
		return juego;
	}

	/** Launches the game and waits out the splash: the configuration scene is current. */
	protected Juego menu() {
		lanzar();
		// 13 s cover the splash and the loading before the menu scene.
		avanzar(13);
		return juego;
	}

	protected void avanzar(float segundos) {
		// Moves the main looper's clock and runs what comes due; fractions of a millisecond are
		// dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (segundos * 1000)));
	}

	/** The game's surface view, the first child of the layout that Juego builds. */
	protected View superficie() {
		return ((ViewGroup) juego.adView.getParent()).getChildAt(0);
	}

	/** One MotionEvent at the point (x, y) of the screen. */
	protected void toque(int accion, float x, float y) {
		long ahora = SystemClock.uptimeMillis();
		// Down time and event time are the same, with no meta state.
		MotionEvent evento = MotionEvent.obtain(ahora, ahora, accion, x, y, 0);
		superficie().dispatchTouchEvent(evento);
		// The event goes back to the pool once it has been dispatched.
		evento.recycle();
		// Each touch lets 0.02 s pass so the game handles it before the next one.
		avanzar(0.02f);
	}

	/** A tap (down, then up) on the middle of the shape, where the screen shows it. */
	protected void tocar(Shape forma) {
		// Scene coordinates are used directly as the touch point on the surface.
		float[] centro = forma.convertLocalToSceneCoordinates(forma.getWidth() / 2, forma.getHeight() / 2);
		toque(MotionEvent.ACTION_DOWN, centro[0], centro[1]);
		toque(MotionEvent.ACTION_UP, centro[0], centro[1]);
	}

	protected boolean atras() {
		boolean consumido = juego.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		avanzar(0.02f);
		return consumido;
	}

	/** Launches with the training recorded as completed and waits for the menu. */
	protected Juego menuEntrenado() {
		// commit, not apply, so the value is written before the game reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("perfil", Context.MODE_PRIVATE).edit()
				.putString(Miscelaneo.MODO_ENTRENAMIENTO_LLAVE, Miscelaneo.VALOR_ENTRENAMIENTO_COMPLETADO).commit();
		return menu();
	}

	/** Taps play (from a fresh menuEntrenado() unless a menu is open) and waits until the round runs. */
	protected void jugar() {
		// A test that has not launched gets a trained menu first.
		if (juego == null) {
			menuEntrenado();
		}
		tocar(juego.configuracionEsena.botonJugar);
		avanzar(2.5f);
	}

	/** Once the first enemy is in, puts the ball's body on it every 1.1 s until the round ends. */
	protected void perderPartida() {
		// 8 s let the first enemy come in.
		avanzar(8);
		// At most eight hits; the loop stops once sincronizarColision is false, which it is after
		// the round ends.
		for(int i = 0; i < 8 && juego.playEscena.sincronizarColision; i++) {
			juego.playEscena.miBola.miBolaBody.setTransform(juego.listaObjetosColision.get(0).bolaEnemigaBody.getPosition(), 0);
			avanzar(1.1f);
		}
	}

	/** A finger down on the middle of the shape, moved to (x, y) of the screen and left there. */
	protected void arrastrar(Shape forma, float x, float y) {
		float[] centro = forma.convertLocalToSceneCoordinates(forma.getWidth() / 2, forma.getHeight() / 2);
		toque(MotionEvent.ACTION_DOWN, centro[0], centro[1]);
		toque(MotionEvent.ACTION_MOVE, x, y);
	}

	/** The home button: the activity is paused and stopped. */
	protected void casa() {
		Instrumentation instrumentacion = new Instrumentation();
		instrumentacion.callActivityOnPause(juego);
		instrumentacion.callActivityOnStop(juego);
	}

	/** Back from the home screen: the activity is restarted, started and resumed. */
	protected void volver() {
		Instrumentation instrumentacion = new Instrumentation();
		instrumentacion.callActivityOnRestart(juego);
		instrumentacion.callActivityOnStart(juego);
		instrumentacion.callActivityOnResume(juego);
	}

	/**
	 * Holds the player's ball body for three updates against the corner of the shape that faces the middle of the
	 * screen: their boxes overlap, so they meet, while their round bodies stay apart and do not push each other away.
	 */
	protected void ponerBola(Shape forma) {
		Shape bola = juego.playEscena.miBola.miBolaSprite;
		for (int i = 0; i < 3; i++) {
			float[] centro = forma.convertLocalToSceneCoordinates(forma.getWidth() / 2, forma.getHeight() / 2);
			// Three quarters of the sum of the half widths: for 64 and 32 px this gives 36, under
			// 48, so the boxes overlap, while the diagonal distance of about 51 keeps the round
			// bodies apart.
			float d = 0.75f * (forma.getWidth() + bola.getWidth()) / 2;
			float x = centro[0] < Juego.CAMERA_WIDTH / 2 ? centro[0] + d : centro[0] - d;
			float y = centro[1] < Juego.CAMERA_HEIGHT / 2 ? centro[1] + d : centro[1] - d;
			// Box2D positions are in metres, at 32 pixels per metre here.
			juego.playEscena.miBola.miBolaBody.setTransform(x / 32, y / 32, 0);
			// 0.017 s is about one update at 60 per second.
			avanzar(0.017f);
		}
	}

	/** Whether a sprite of that texture region is on the play scene. */
	protected boolean muestra(ITextureRegion region) {
		for (IEntity entidad : juego.playEscena.scenePlay.test()) {
			if (entidad instanceof Sprite && ((Sprite) entidad).getTextureRegion() == region) {
				return true;
			}
		}
		return false;
	}

	/** Puts the player's ball body outside the walls, where nothing in the round can reach it. */
	protected void apartarBola() {
		// (-5, -5) metres is (-160, -160) pixels at the 32 scale used above.
		juego.playEscena.miBola.miBolaBody.setTransform(-5, -5, 0);
	}
}
