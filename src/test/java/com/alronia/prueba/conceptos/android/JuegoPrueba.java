package com.alronia.prueba.conceptos.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Starts the game as Robolectric's host and lets the looper's clock run. */
public abstract class JuegoPrueba {

	protected Juego juego;

	protected Juego lanzar() {
		juego = Robolectric.buildActivity(Juego.class).setup().get();
		return juego;
	}

	protected void avanzar(float segundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (segundos * 1000)));
	}
}
