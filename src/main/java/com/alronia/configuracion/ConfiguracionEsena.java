package com.alronia.configuracion;

import android.util.Log;

import com.alronia.controles.ControlDificultad;
import com.alronia.controles.Engrane;
import com.alronia.objetos.VentanaDinamica;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.util.modifier.ease.EaseStrongInOut;

/**
 * Builds the difficulty selection scene and listens to its touches. The scene listener below
 * returns every button to normal size after any touch.
 */
public class ConfiguracionEsena implements IOnSceneTouchListener,IOnAreaTouchListener{
	
	//VARIABLES DE LA ESCENA
		public Scene sceneConfig;
		/**
		 * Set to false on the first accepted release of the play button, so only one start timer
		 * is queued. Nothing in this class sets it back to true.
		 */
		public boolean esPermitidoComenzarPartida=true;
		private boolean pausa=false;
	
	//CONTROL DE DIFUCULTAD
		public ControlDificultad controlDificultad;
		
	//OBETOS ESCENA
		public Engrane engrane;
		public VentanaDinamica ventanaDinamica;
		
	//BOTON PARA JUGAR EMPEZAR
		public Sprite botonJugar;
		public float posicionInicialXBotonJugar=0.0f;
		public float posicionInicialYBotonJugar=0.0f;
		public float ESCALADO = 1.2f;
		
	//NIVELES DE DIFICULTAD
		static public final int FACIL =1;
		static  public final int MEDIO= 2;
		static  public final int DIFICIL = 3;
		
		static public final String FACIL_TEXTO="Facil";
		static  public final String MEDIO_TEXTO= "Medio";
		static  public final String DIFICIL_TEXTO = "Dificil";
		
		
	//INDICA SI EL TIPO DE JUEGO A JUGAR ES FACIL MEDIO DIFICIL
		public int tipoJuego;
	    public String DESCRIPCION_TIPO = "";
	//CONFIGURACION DEL JUEGO
		public ConfiguracionJuego configuracionJuego;
		
	//TEXTURA GUARDADAS PARA SU POSTERIOR ELIMINACION
		private ArrayList<ITexture> bitmapTextureAtlasList= new ArrayList<ITexture >();
	
	//INDICA SI EL JUEGO ES ENT O REAL
		public boolean esEntrenamiento=true;
	
	/**
	 * METODO RESPONSABLE DE MOSTRAS LOS ELEMENTOS DE LA ESCENA
	 * @param escena
	 */
	public void cargarPantallaConfiguracion(final Juego escena){
		//-------------------CREANDO LA ESCENA DE CONFIGURACION DE JUEGO---------------------
			sceneConfig = new Scene();
			// Both listeners are set before any sprite is registered, so the play button's touch
			// area is live as soon as the scene is shown.
			sceneConfig.setOnAreaTouchListener(this);
			sceneConfig.setOnSceneTouchListener(this);
		    
			// The play button is created before the background and the other controls. The scene
			// touch handler needs botonJugar to be non-null.
			crearBotonJugar(escena);
			
			//AGREGA BOTON DE SONIDO MENU Y CRETITOS
				engrane = new Engrane();
				engrane.crearEngrane(escena);
			
			//AGREGA BOTONES PARA ESCOGER NIVEL DE DIFICULTAD	
				controlDificultad = new ControlDificultad();
				controlDificultad.crearPaletaBotones(escena);
				
			//AGREGAR LA VENTANA PARA VER LA PUNTUACION Y ESTADISICAS
				ventanaDinamica = new VentanaDinamica(this);
				ventanaDinamica.crearVentanaDinamica(escena);
				
			//PONER IMAGEN FONDO ESCENA CONFIGURACION
				sceneConfig.setBackground(new SpriteBackground(Miscelaneo.escalarImagen
						(escena.confiRegionTextura, 
						escena.getVertexBufferObjectManager())));
				
			//DESPUES DE DIBUJAR TODO EN LA SEANA CONFIGURACION CAMBIAMOS LA ESCENA
	        escena.getEngine().setScene(sceneConfig);                
		//---------------------------------------------------------------------------------------
			
			//GUARDA EL ATLAS PARA ELIMINARLO POSTERIORMENTE
				getBitmapTextureAtlasList().add(escena.confiTextureAtlas);
				
			//PONEMOS SONIDO AL MENU CONFIGURACION	
	           if(escena.musicaMenu!=null)
	        	   escena.musicaMenu.play();
	        
	        //PERMITIR ACTUALIZAR TEXTURAS QUE SI SE ELIMINARAN
				getBitmapTextureAtlasList().add(escena.checkBoxSVG);
				getBitmapTextureAtlasList().add(escena.checkBoxSVGSin);	
				
	        // Runs last, so the configuration atlas and both check-box textures are already in the
	        // list it loads.
	        texturasCargarHardware(escena,getBitmapTextureAtlasList()); 
		}
	
	/**
	 * MEDOTO QUE ACTUALIZA LAS TEXTURA PRE CARGANDOLAS EN LA TARJETA GRAFICA
	 * @param escena
	 * @param texturas
	 */
	public void texturasCargarHardware(final Juego escena,ArrayList<ITexture> texturas){
		// Always loads the whole stored list into this scene.
		Miscelaneo.texturasCargarHardware(escena, getBitmapTextureAtlasList(),sceneConfig);
	}
	
	
	/**
	 * METODO QUE LIBERA LOS RECURSOS DE MEMORIA RAM DE TEXTURAS
	 * @param escena
	 */
	public void  permitirActualizarTexturas(final Juego escena) {
		Miscelaneo.permitirActualizarTexturas(escena, getBitmapTextureAtlasList());
	}
		/**
		 * CREA EL BOTON PARA PODER INICIAR EL JUEGO
		 * @param escena
		 */
		private void crearBotonJugar(final Juego escena){
			float ancho = 200.0f;
			float alto = 200.0f  ;
			
			// Sizes the button by the screen-size bucket. If no bucket matches, it stays 200x200
			// at position (0,0). For example, with CAMERA_WIDTH 800 and ancho 80, X is (800-80)/2
			// = 360.
			if(Juego.tamanoFisicoPantalla==1.0 ){
				 ancho = 50.0f;
				 alto = 50.0f;
				 posicionInicialXBotonJugar = (Juego.CAMERA_WIDTH- ancho)/2.0f;
				 // The added amount pushes the button below the vertical centre, and it grows with
				 // the bucket.
				 posicionInicialYBotonJugar = (Juego.CAMERA_HEIGHT - ancho)/2.0f +25.0f;
			}
			
			if(Juego.tamanoFisicoPantalla==2.0 ){
				 ancho = 80.0f;
				 alto = 80.0f;
				 posicionInicialXBotonJugar = (Juego.CAMERA_WIDTH- ancho)/2.0f;
				 posicionInicialYBotonJugar = (Juego.CAMERA_HEIGHT - ancho)/2.0f +40.0f;
			}
			
			if(Juego.tamanoFisicoPantalla==3.0 ){
				 ancho = 125.0f;
				 alto = 125.0f;
				 posicionInicialXBotonJugar = (Juego.CAMERA_WIDTH- ancho)/2.0f;
				 posicionInicialYBotonJugar = (Juego.CAMERA_HEIGHT - ancho)/2.0f +50.0f;
			}
			
			if(Juego.tamanoFisicoPantalla==6.0 ){
				ancho = 153.0f;
				alto = 150.0f;
				posicionInicialXBotonJugar = (Juego.CAMERA_WIDTH- ancho)/2.0f;
				posicionInicialYBotonJugar = (Juego.CAMERA_HEIGHT - ancho)/2.0f +60.0f;
			}
			
			if(Juego.tamanoFisicoPantalla==4.0 ){
				ancho = 200.0f;
				alto = 200.0f;
				posicionInicialXBotonJugar = (Juego.CAMERA_WIDTH- ancho)/2.0f;
				posicionInicialYBotonJugar = (Juego.CAMERA_HEIGHT - ancho)/2.0f +80.0f;
			}
			
			if(Juego.tamanoFisicoPantalla==5.0 ){
				ancho = 300.0f;
				alto = 300.0f;
				posicionInicialXBotonJugar = (Juego.CAMERA_WIDTH- ancho)/2.0f;
				posicionInicialYBotonJugar = (Juego.CAMERA_HEIGHT - ancho)/2.0f +120.0f;
			}
			//----------------------------------------------------------------------------------------------
			
				botonJugar = new Sprite(posicionInicialXBotonJugar, 
						posicionInicialYBotonJugar,
						ancho,
						alto,
						escena.textureBotonJugar, 
						escena.getVertexBufferObjectManager()){  
			        @Override  
			        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  
			                final float pTouchAreaLocalX, final float pTouchAreaLocalY){  
			        	
			        	// On press the button grows by ESCALADO and plays the click sound. On
			        	// release it goes back to scale 1.0 before any start is tried.
			        	switch(pSceneTouchEvent.getAction()){  
			                case TouchEvent.ACTION_DOWN:  
			                	// hacer el boton un poco mas grande
			                	this.setScale(ESCALADO);
			                	escena.clickBoton.play();
			                    break;  
			                case TouchEvent.ACTION_UP:
			                	this.setScale(Miscelaneo.ESCALADO_NORMAL);
			                	// A start needs three things: starting is still allowed, the game
			                	// is not paused, and the training flag picks real or training
			                	// play.
			                	if(esPermitidoComenzarPartida && isPausa()==false  && esEntrenamiento()==false){  
			                		esPermitidoComenzarPartida=false;  
			                		iniciarJuego(escena);
			                		Log.i("tan","JUEGO REAL ");
			                	}else
			                	if(esPermitidoComenzarPartida && isPausa()==false  && esEntrenamiento()==true){  
			                		esPermitidoComenzarPartida=false;
			                		iniciarJuegoEntrenamiento(escena);
			                		Log.i("tan","JUEGO ENTRENAMIENTO ");
			                		
			                	}
			                	break;  
			                default:
			                   break;  
			            }  
			        	
			            // Every action is claimed by this area, including the ones that start
			            // nothing.
			            return true;  
			        }   
			    };  
				    
			    sceneConfig.attachChild(botonJugar);
			    sceneConfig.registerTouchArea(botonJugar); 
		}
		
		public boolean esEntrenamiento(){
			return esEntrenamiento;
			}
		
		/**
		 * FUNCION PARA INICIAR EL JUEGO
		 * @param escena
		 */
		private void iniciarJuego(final Juego escena){
			// INICIAR SEGUN TIEMPO LA ESCENA PRINCIPAL Y SU RECARGA
			TimerHandler handler = new TimerHandler(0.5f, false, new ITimerCallback() {
      		      @Override
		      public void onTimePassed(TimerHandler pTimerHandler) {
            	  //PERMITIR ACTUALIZAR TEXTURAS QUE SI SE ELIMINARAN
						escena.playEscena.permitirActualizarTexturas(escena, escena.playEscena.getBitmapTextureAtlasList());
			        	escena.musicaMenu.pause();
			        	Juego.salirJuego.isBotonMenuPrincipal = true;
			        	escena.playEscena.establecerEscena(escena);
		            }
		            });
			// The start runs once (false), 0.5 s after release, driven by the configuration
			// scene's update loop. This lets the click sound play before the scene changes.
			escena.configuracionEsena.sceneConfig.registerUpdateHandler(handler);
		}
		
		private void iniciarJuegoEntrenamiento(final Juego escena){
			// INICIAR SEGUN TIEMPO LA ESCENA PRINCIPAL Y SU RECARGA
			TimerHandler handler = new TimerHandler(0.5f, false, new ITimerCallback() {
      		      @Override
		      public void onTimePassed(TimerHandler pTimerHandler) {
            	  //PERMITIR ACTUALIZAR TEXTURAS QUE SI SE ELIMINARAN
            	  if(esEntrenamiento()){
            		  // The training flag is checked again when the timer fires. If it was cleared
            		  // in those 0.5 s, nothing starts and the play button is allowed again.
            		  escena.playEscena.permitirActualizarTexturas(escena, escena.playEscena.getBitmapTextureAtlasList());
            		  esPermitidoComenzarPartida=false;
	            	  escena.musicaMenu.pause();
	            	  Juego.salirJuego.isBotonMenuPrincipal = true;
	            	  escena.playEscena.establecerEscenaEntrenamiento(escena);
            	  }else{
            		  esPermitidoComenzarPartida=true;
            	  }
		        	
		            }
		            });
			escena.configuracionEsena.sceneConfig.registerUpdateHandler(handler);
		}
		
		public void isOcultarBotonJugar(boolean isOculto ){
			if(isOculto ){
				// Moves the button 1400 units to the right over 1 s and keeps Y. Showing it always
				// starts from X+1400, whatever its current position.
				botonJugar.registerEntityModifier(new MoveModifier(1,posicionInicialXBotonJugar, posicionInicialXBotonJugar+1400, botonJugar.getY(), botonJugar.getY(), EaseStrongInOut.getInstance()));
			}else{
				botonJugar.registerEntityModifier(new MoveModifier(1, posicionInicialXBotonJugar+1400 ,posicionInicialXBotonJugar, botonJugar.getY(), botonJugar.getY(), EaseStrongInOut.getInstance()));
				
			}
		}
		
		

		public ArrayList<ITexture>  getBitmapTextureAtlasList() {
			return bitmapTextureAtlasList;
		}

		public void setBitmapTextureAtlasList(
				ArrayList<ITexture>  bitmapTextureAtlasList) {
			this.bitmapTextureAtlasList = bitmapTextureAtlasList;
		}

		public boolean isPausa() {
			return pausa;
		}

		public void setPausa(boolean pausa) {
			this.pausa = pausa;
		}
		
		/**
		 * RETORNA UN NUMERO SEGUN LA DIFICULTAD
		 * @return
		 */
		public int getDificultadJuego(String tipoJuego){
			// Any text that is none of the three names gives MEDIO.
			int dificultad=ConfiguracionEsena.MEDIO;
			if ("Dificil".equals(tipoJuego)) {
				dificultad = ConfiguracionEsena.DIFICIL;
			}else if("Medio".equals(tipoJuego)){
				dificultad = ConfiguracionEsena.MEDIO;
			}else if("Facil".equals(tipoJuego)){
				dificultad = ConfiguracionEsena.FACIL;
			}
			return dificultad;
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
			return false;
		}

		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
			 //DEVOLVER A LA NORMALIDAD  CUALQUER PULSACION QUE SE REALICE
			 if(engrane!=null){
				 // Any touch on the scene puts these controls back to scale 1.0, which undoes a
				 // press that was released outside the button. Returning false lets the event go
				 // on.
				 engrane.engrane.setScale(Miscelaneo.ESCALADO_NORMAL);
				 engrane.objSonido.setScale(Miscelaneo.ESCALADO_NORMAL);
				 engrane.objSonidoMute.setScale(Miscelaneo.ESCALADO_NORMAL);
				 engrane.objCreditos.setScale(Miscelaneo.ESCALADO_NORMAL);
				 engrane.objMejoresResultados.setScale(Miscelaneo.ESCALADO_NORMAL);
			 }
			 
			 if(ventanaDinamica!=null){
					ventanaDinamica.BotonAbrirVentana.setScale(Miscelaneo.ESCALADO_NORMAL);
					 ventanaDinamica.aumentarFactorEscalado.setScale(Miscelaneo.ESCALADO_NORMAL);
					 ventanaDinamica.disminuirFactorEscalado.setScale(Miscelaneo.ESCALADO_NORMAL);
			 }
			 
				// botonJugar and Juego.salirJuego are not null-checked, so they must exist before
				// the first touch reaches the scene.
				botonJugar.setScale(Miscelaneo.ESCALADO_NORMAL);
				Juego.salirJuego.botonSalirSi.setScale(Miscelaneo.ESCALADO_NORMAL);
				Juego.salirJuego.botonSalirNo.setScale(Miscelaneo.ESCALADO_NORMAL);
				
				if(controlDificultad!=null){
					// The selected difficulty button keeps its scale. Only the other two are
					// reset.
					if(controlDificultad.idBotonSeleccionado==FACIL){
						controlDificultad.botonMedio.setScale(Miscelaneo.ESCALADO_NORMAL);
						controlDificultad.botonDificil.setScale(Miscelaneo.ESCALADO_NORMAL);
					}
					
					if(controlDificultad.idBotonSeleccionado==MEDIO){
						controlDificultad.botonFacil.setScale(Miscelaneo.ESCALADO_NORMAL);
						controlDificultad.botonDificil.setScale(Miscelaneo.ESCALADO_NORMAL);
					}
					
					if(controlDificultad.idBotonSeleccionado==DIFICIL){
						controlDificultad.botonFacil.setScale(Miscelaneo.ESCALADO_NORMAL);
						controlDificultad.botonMedio.setScale(Miscelaneo.ESCALADO_NORMAL);
					}
				}
			return false;
			}



}
