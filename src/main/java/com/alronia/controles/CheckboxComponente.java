/*
 * Builds a two-state checkbox from two sprites, one per state; only one of them sits inside the
 * parent window, while the other is parked at (-1000, -1000). It starts unchecked, and touching
 * the shown sprite while the game is not paused plays a click, swaps the sprites and flips estado.
 * comenzarAnimacionAyuda can later pulse the unchecked sprite, and checking the box stops the
 * pulse.
 */
package com.alronia.controles;

import android.util.Log;

import com.alronia.objetos.VentanaDinamica;
import com.alronia.prueba.conceptos.android.Juego;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;

public class CheckboxComponente {
	
	private VentanaDinamica padre;
	
	public boolean estado = false;
	public Sprite contenedor,contenedorSin;

	public SequenceEntityModifier entityModifier; 
	public LoopEntityModifier loopEntityModifier;
	public TimerHandler timerAnimacion;
	
	public CheckboxComponente(VentanaDinamica padre, String mensaje) {
		
		this.padre = padre;
	}

	
	public void crearComponente(final Juego game,TextureRegion tR1, TextureRegion tR1Sin, TextureRegion tR2, Font f) {
		
		// Example: a 40-wide open button and a 400-high window give y = 400 - 60 = 340, and a
		// 50-wide scale button gives a height of 40, or 30 on size class 2.
		float y = padre.VentanaControles.getHeight()-(padre.BotonAbrirVentana.getWidth()+padre.BotonAbrirVentana.getWidth()/2);
		float alto = padre.disminuirFactorEscalado.getWidth()/1.25f;
		
		if(Juego.tamanoFisicoPantalla==2){
			alto -= 10f;
		}
		
		if(Juego.tamanoFisicoPantalla==3){
			alto -= 15f;
		}
		
		if(Juego.tamanoFisicoPantalla==5){
			y -= 40f;
		}
		
		// The checked sprite starts off screen, so the box begins unchecked.
		contenedor = new Sprite(-1000, -1000, 4*padre.BotonAbrirVentana.getWidth(), alto,tR1, game.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
					switch(pSceneTouchEvent.getAction()) {
		            case TouchEvent.ACTION_DOWN:
		            	game.clickBoton.play();
		            	if(!game.configuracionEsena.isPausa()){	 
		            		contenedorSin.setPosition(getX(), getY());
		            		setPosition(-1000, -1000);
		    				estado = false;
		            	}
		                    break;
		          
		            default:
		                    break;
					}
				return true;
			}
		
		};	
		
		
		
		contenedorSin = new Sprite(padre.disminuirFactorEscalado.getX(), y, 4*padre.BotonAbrirVentana.getWidth(), alto,tR1Sin, game.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
					switch(pSceneTouchEvent.getAction()) {
		            case TouchEvent.ACTION_DOWN:
		            	game.clickBoton.play();
		            	if(!game.configuracionEsena.isPausa()){
		            		// Checking stops the help pulse first, then moves the checked sprite
		            		// into this spot.
		            		pararAnimacion();
		            		contenedor.setPosition(getX(), getY());
		            		setPosition(-1000, -1000);
		    				estado = true;
		            	}
		                    break;
		          
		            default:
		                    break;
					}
				return true;
			}
		
		};	
		
		

	}
	
	/**
	 * A checked sprite at a positive X means there is nothing to pulse; otherwise the unchecked
	 * sprite is returned.
	 */
	private Sprite contenedorActivo(){
		if(contenedor.getX()>0){
			return null;
		}else{
			return contenedorSin;
		}
	}
	
	/**
	 * One-shot timer of tiempo seconds, kept in timerAnimacion so that a later pararAnimacion can
	 * cancel it.
	 */
	public void comenzarAnimacionAyuda(Scene scene, float tiempo){
		timerAnimacion = new TimerHandler(tiempo, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				Sprite sprite = contenedorActivo();
				// A timer that pararAnimacion has stopped since does nothing.
				if(sprite!=null && pTimerHandler==timerAnimacion){
					animar(sprite);
				}
			}
		});
		
        scene.registerUpdateHandler(timerAnimacion);
	}
	
	/**
	 * Dropping the timer reference cancels any pending start; if a pulse was ever built, the
	 * unchecked sprite goes back to scale 1 and loses its modifiers.
	 */
	public void pararAnimacion(){
		
		timerAnimacion = null;
		if(loopEntityModifier!=null){
			Log.i("tan", "Eliminar");
					contenedorSin.setScale(1);
					contenedorSin.clearEntityModifiers();
					contenedorSin.unregisterEntityModifier(loopEntityModifier);
					contenedorSin.unregisterEntityModifier(entityModifier);
			 
		}
	}
	
	private void animar(Sprite sprite){
		Log.i("tan", "Creando de nuevo XXXXXXXXXXXXXXXX");
		// Each pulse cycle grows to 1.3 and back to 1 over 1 s, and the loop repeats it.
		entityModifier = new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 1.3f, 1f, 1.3f), new ScaleModifier(0.5f, 1.3f, 1.0f, 1.3f, 1.0f));
		loopEntityModifier = new LoopEntityModifier(entityModifier);
		sprite.registerEntityModifier(loopEntityModifier);
	}

	/**
	 * Call this after crearComponente; the positions set there are relative to VentanaControles
	 * once both sprites are its children.
	 */
	public void agregarComponenteAlPadre() {
		padre.VentanaControles.attachChild(contenedor);
		padre.VentanaControles.attachChild(contenedorSin);		
	}




}
