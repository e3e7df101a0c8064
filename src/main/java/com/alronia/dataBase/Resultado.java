/*
 * Plain holder for one stored score. The helper's consultar returns these, filled from the table,
 * and screens and tests read them through the getters. Nothing is checked, so any value is kept
 * exactly as given, a null name included.
 */
package com.alronia.dataBase;

/**
 * Una fila de la tabla historial: nombre, segundos, cantidadBolas y dificultad.
 */
public class Resultado {

	private String nombre;
	private float segundos;
	private int cantidadBolas;
	private int dificultad;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public float getSegundos() {
		return segundos;
	}

	public void setSegundos(float segundos) {
		this.segundos = segundos;
	}

	public int getCantidadBolas() {
		return cantidadBolas;
	}

	public void setCantidadBolas(int cantidadBolas) {
		this.cantidadBolas = cantidadBolas;
	}

	public int getDificultad() {
		return dificultad;
	}

	public void setDificultad(int dificultad) {
		this.dificultad = dificultad;
	}
}
