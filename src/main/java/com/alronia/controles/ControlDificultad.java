/*
 * Builds three difficulty buttons stacked down the right edge of the configuration scene.
 * Releasing one records its id, replaces the game's configuration with the matching easy, medium
 * or hard object and description, and shrinks the other two buttons. crearPaletaBotones must run
 * first: it sizes the buttons for the screen class, creates them top to bottom while advancing
 * distanciaEntreBotones as a running y, and applies the easy default. isOcultarControlesDificultad
 * then slides all three buttons sideways, so it needs them to exist.
 */
package com.alronia.controles;

import com.alronia.configuracion.ConfiguracionDificil;
import com.alronia.configuracion.ConfiguracionFacil;
import com.alronia.configuracion.ConfiguracionMedio;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseStrongInOut;

public class ControlDificultad {
	public Sprite botonFacil;
	public Sprite botonMedio;
	public Sprite botonDificil;
	/**
	 * Holds 1 for easy, 2 for medium and 3 for hard, set by the default and by each button
	 * release.
	 */
	public int idBotonSeleccionado;
	/**
	 * These sizes apply only if tamanoFisicoPantalla matches none of the classes handled in
	 * calcularTamanosBotones.
	 */
	float anchoBotones=100;
	float altoBotones=40;
	/**
	 * Starts as the top margin and grows after each button, so it is the y of the next button to
	 * place.
	 */
	float distanciaEntreBotones=0;
	float distanciaEntreBotonesInicial=0;
	public void crearPaletaBotones(final Juego game) {
		calcularTamanosBotones();
		// An x of CAMERA_WIDTH minus the width puts the button's right edge on the camera's right
		// edge.
		botonFacil=new Sprite(Juego.CAMERA_WIDTH-anchoBotones,distanciaEntreBotones,anchoBotones,altoBotones
	   			 ,game.textureBotonFacil,game.getVertexBufferObjectManager()){
			// Set on press so that a release without a press on this button is ignored.
			boolean mGrabbed=false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN :
					// The pressed scale stays after release and marks the current choice, because
					// release never restores this button's own scale.
					setScale(Miscelaneo.ESCALADO);
					mGrabbed=true;
					break;

				case TouchEvent.ACTION_UP:
					// A release applies the choice only if the press started on this same button.
					// The id and the configuration are both recorded on release.
					if(mGrabbed){
						mGrabbed=false;
						idBotonSeleccionado=1;

						// Only the chosen button keeps the enlarged scale.
						botonMedio.setScale(Miscelaneo.ESCALADO_NORMAL);
						botonDificil.setScale(Miscelaneo.ESCALADO_NORMAL);
						game.configuracionEsena.configuracionJuego=new ConfiguracionFacil(game.velocidadLinealControlAnalogoFacil);
						game.configuracionEsena.DESCRIPCION_TIPO="Facil";
						
					}
				
					break;
			
				// Only the easy button handles ACTION_OUTSIDE. It restores the scale but leaves
				// mGrabbed unchanged.
				case TouchEvent.ACTION_OUTSIDE:
					setScale(Miscelaneo.ESCALADO_NORMAL);
			}
			// Returning true consumes every touch on the button, including moves.
			return true;
			}
		};
		// This must follow the assignment of botonFacil, which it scales. It touches neither of
		// the other buttons, which do not exist yet.
		establecerTipoJuegoDefecto(game);
		game.configuracionEsena.sceneConfig.attachChild(botonFacil);
		game.configuracionEsena.sceneConfig.registerTouchArea(botonFacil);
		// The step is the height plus a third of it. For class 2 (height 40, margin 15), medium
		// lands at 15+40+13.33=68.33 and hard at 121.67.
		distanciaEntreBotones=distanciaEntreBotones+botonFacil.getHeight()+(botonFacil.getHeight()/3);
		
		
		
		botonMedio=new Sprite(Juego.CAMERA_WIDTH-anchoBotones,distanciaEntreBotones,anchoBotones,altoBotones
	   			 ,game.textureBotonMedio,game.getVertexBufferObjectManager()){
			boolean mGrabbed=false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN :
					setScale(Miscelaneo.ESCALADO);
					mGrabbed=true;
					break;
				

				case TouchEvent.ACTION_UP:
					if(mGrabbed){
						mGrabbed=false;
						idBotonSeleccionado=2;
						botonFacil.setScale(Miscelaneo.ESCALADO_NORMAL);
						botonDificil.setScale(Miscelaneo.ESCALADO_NORMAL);
						game.configuracionEsena.configuracionJuego=new ConfiguracionMedio(game.velocidadLinealControlAnalogoMedio);
						game.configuracionEsena.DESCRIPCION_TIPO="Medio";
						
					}
				
					break;
			}
			return true;
			}
		};
		
		// Attaching draws the button, and registering its touch area is what routes touches to
		// onAreaTouched.
		game.configuracionEsena.sceneConfig.attachChild(botonMedio);
		game.configuracionEsena.sceneConfig.registerTouchArea(botonMedio);
		distanciaEntreBotones=distanciaEntreBotones+botonMedio.getHeight()+(botonMedio.getHeight()/3);
		
		
		
		botonDificil=new Sprite(Juego.CAMERA_WIDTH-anchoBotones,distanciaEntreBotones,anchoBotones,altoBotones
	   			 ,game.textureBotonDificil,game.getVertexBufferObjectManager()){
			boolean mGrabbed=false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN :
					setScale(Miscelaneo.ESCALADO);
					mGrabbed=true;
					break;
				

				case TouchEvent.ACTION_UP:
					if(mGrabbed){
						mGrabbed=false;
						idBotonSeleccionado=3;
						botonFacil.setScale(Miscelaneo.ESCALADO_NORMAL);
						botonMedio.setScale(Miscelaneo.ESCALADO_NORMAL);
						game.configuracionEsena.configuracionJuego=new ConfiguracionDificil(game.velocidadLinealControlAnalogoDificil);
						game.configuracionEsena.DESCRIPCION_TIPO="Dificil";
						
					}
				
					break;
				
			}
			return true;
			}
		};
		game.configuracionEsena.sceneConfig.attachChild(botonDificil);
		game.configuracionEsena.sceneConfig.registerTouchArea(botonDificil);
	
	

	}
	/**
	 * This matches the easy release path but skips resetting the other buttons, which have not
	 * been created yet.
	 */
	private void establecerTipoJuegoDefecto(Juego game) {
		botonFacil.setScale(Miscelaneo.ESCALADO);
		idBotonSeleccionado=1;
		game.configuracionEsena.configuracionJuego=new ConfiguracionFacil(game.velocidadLinealControlAnalogoFacil);
		game.configuracionEsena.DESCRIPCION_TIPO="Facil";
	}
	/**
	 * Each one-second eased move keeps y. Hiding runs from the docked x to the current x plus 500.
	 * Showing runs from the current x plus 500 back to the docked x.
	 */
	public void isOcultarControlesDificultad(boolean isOculto,Juego game){
		if(isOculto){
			final IEntityModifier in1 = new MoveModifier(1f,Juego.CAMERA_WIDTH-anchoBotones,botonFacil.getX() + 500, botonFacil.getY(),botonFacil.getY(), EaseStrongInOut.getInstance());
			final IEntityModifier in2 = new MoveModifier(1f,Juego.CAMERA_WIDTH-anchoBotones,botonMedio.getX() + 500, botonMedio.getY(),botonMedio.getY(), EaseStrongInOut.getInstance());
			final IEntityModifier in3 = new MoveModifier(1f,Juego.CAMERA_WIDTH-anchoBotones,botonDificil.getX() + 500, botonDificil.getY(),botonDificil.getY(), EaseStrongInOut.getInstance());
			botonFacil.registerEntityModifier(in1);
			botonMedio.registerEntityModifier(in2);
			botonDificil.registerEntityModifier(in3);
		}else{
			
			final IEntityModifier out1 = new MoveModifier(1f,botonFacil.getX() + 500,Juego.CAMERA_WIDTH-anchoBotones , botonFacil.getY(),botonFacil.getY(), EaseStrongInOut.getInstance());
			final IEntityModifier out2 = new MoveModifier(1f,botonMedio.getX() + 500,Juego.CAMERA_WIDTH-anchoBotones , botonMedio.getY(),botonMedio.getY(), EaseStrongInOut.getInstance());
			final IEntityModifier out3 = new MoveModifier(1f,botonDificil.getX() + 500,Juego.CAMERA_WIDTH-anchoBotones , botonDificil.getY(),botonDificil.getY(), EaseStrongInOut.getInstance());
			botonFacil.registerEntityModifier(out1);
			botonMedio.registerEntityModifier(out2);
			botonDificil.registerEntityModifier(out3);
		}
	}
	/**
	 * Maps the physical screen class to button width, height and top margin. Each class is tested
	 * on its own. Class 6 sits between 3 and 4 in size. Any other value keeps the current fields.
	 */
	private void calcularTamanosBotones() {
		if(Juego.tamanoFisicoPantalla==1){
			anchoBotones=60;
			altoBotones=30;
			distanciaEntreBotones=10;
			distanciaEntreBotonesInicial=10;
		}
		if(Juego.tamanoFisicoPantalla==2){
			anchoBotones=80;
			altoBotones=40;
			distanciaEntreBotones=15;
			distanciaEntreBotonesInicial=15;
		}
		if(Juego.tamanoFisicoPantalla==3){
			anchoBotones=120;
			altoBotones=60;
			distanciaEntreBotones=20;
			distanciaEntreBotonesInicial=20;
		}
		if(Juego.tamanoFisicoPantalla==6){
			anchoBotones=180;
			altoBotones=70;
			distanciaEntreBotones=20;
			distanciaEntreBotonesInicial=20;
		}
		if(Juego.tamanoFisicoPantalla==4){
			anchoBotones=200;
			altoBotones=85;
			distanciaEntreBotones=40;
			distanciaEntreBotonesInicial=40;
		}
		if(Juego.tamanoFisicoPantalla==5){
			anchoBotones=290;
			altoBotones=140;
			distanciaEntreBotones=50;
			distanciaEntreBotonesInicial=50;
		}
	}
	/**
	 * After crearPaletaBotones this holds the y of the hard button, not the margin.
	 */
	public float getDistanciaEntreBotones() {
		return distanciaEntreBotones;
	}
	public void setDistanciaEntreBotones(float distanciaEntreBotones) {
		this.distanciaEntreBotones = distanciaEntreBotones;
	}
	public float getDistanciaEntreBotonesInicial() {
		return distanciaEntreBotonesInicial;
	}
	public void setDistanciaEntreBotonesInicial(float distanciaEntreBotonesInicial) {
		this.distanciaEntreBotonesInicial = distanciaEntreBotonesInicial;
	}
}
