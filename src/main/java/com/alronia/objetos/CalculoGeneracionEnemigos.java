/*
 * Picks random spawn coordinates for enemy balls and exposes them in the public fields x and y.
 * Each constructor takes its bounds from a different input: a bare width against Juego's camera
 * size, a width against an explicit camera size, or the size of an existing sprite. For sprites,
 * the coordinates come from Miscelaneo.generarValorAleatorio.
 */
package com.alronia.objetos;

import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class CalculoGeneracionEnemigos {
	
	public float x;
	public float y;
	
	/**
	 * The same width bounds both axes.
	 */
	public CalculoGeneracionEnemigos(float pWidth) {
		// calculo de las posiciones nuevas de las bolas enemigas aleatoriamente
		this.x = calculaPosicionX(pWidth);
		this.y = calculaPosicionY(pWidth);
	}
	
	public CalculoGeneracionEnemigos(float anchoBola,float pCamaraWidth,float pCamaraHeight) {
		// calculo de las posiciones nuevas de las bolas enemigas aleatoriamente
		this.x = calculaPosicionX(anchoBola, pCamaraWidth);
		this.y = calculaPosicionY(anchoBola, pCamaraHeight);
	}
	
	public CalculoGeneracionEnemigos(AnimatedSprite bola) {
		// calculo de las posiciones nuevas de las bolas enemigas aleatoriamente
		this.x = calculaPosicionX(bola);
		this.y = calculaPosicionY(bola);
	}
	
	public CalculoGeneracionEnemigos(Sprite bola) {
		// calculo de las posiciones nuevas de las bolas enemigas aleatoriamente
		this.x = calculaPosicionX(bola);
		this.y = calculaPosicionY(bola);
	}
	
	// calculamos las posiciones iniciales de la bola enemiga
	private float calculaPosicionX(float anchoBola,float pCamaraWidth) {
		// Random.nextInt(max) gives an integer from 0 to max-1 and throws if max is not positive,
		// so the camera extent must exceed the ball width; for example, 480 minus 30 gives 0 to
		// 449. A new Random is created on every call.
		int max = (int) (pCamaraWidth - anchoBola);
		return new Random().nextInt(max);
	}
	private float calculaPosicionY(float anchoBola,float pCamaraHeight) {
		int max = (int) (pCamaraHeight - anchoBola);
		return new Random().nextInt(max);
	}
	
	private float calculaPosicionX(float anchoBola) {
		int max = (int) (Juego.CAMERA_WIDTH - anchoBola);
		return new Random().nextInt(max);
	}
	private float calculaPosicionY(float anchoBola) {
		int max = (int) (Juego.CAMERA_HEIGHT - anchoBola);
		return new Random().nextInt(max);
	}
	
	/**
	 * Keeps at least one width from the starting edge; for y, the lower bound also uses the width,
	 * while the upper bound uses the height.
	 */
	private float calculaPosicionX(AnimatedSprite bola) {
		int min = (int) bola.getWidth();
		int max = (int) (Juego.CAMERA_WIDTH - bola.getWidth()) ;
		return Miscelaneo.generarValorAleatorio(min, max);
	}
	private float calculaPosicionY(AnimatedSprite bola) {
		int min = (int) bola.getWidth();
		int max = (int) (Juego.CAMERA_HEIGHT - bola.getHeight()) ;
		return Miscelaneo.generarValorAleatorio(min, max);
	}
	
	/**
	 * The margin at the far edge is twice the height on both axes; for example, a 30-pixel sprite
	 * gives bounds of 30 and CAMERA_WIDTH minus 60.
	 */
	private float calculaPosicionX(Sprite bola) {
		int min = (int) bola.getWidth();
		int max = (int) (Juego.CAMERA_WIDTH - bola.getHeight()*2) ;
		return Miscelaneo.generarValorAleatorio(min, max);
	}
	private float calculaPosicionY(Sprite bola) {
		int min = (int) bola.getWidth();
		int max = (int) (Juego.CAMERA_HEIGHT - bola.getHeight()*2) ;
		return Miscelaneo.generarValorAleatorio(min, max);
	}

}
