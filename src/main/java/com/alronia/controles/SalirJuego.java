/*
 * Builds and drives two overlay windows: an exit confirmation window shown over the configuration
 * scene and a pause menu shown over the play scene. The constructor computes sizes from the camera
 * and physical screen size, and crearVentana must be called before any show or hide method, since
 * until then the sprites are null. mostrarVentana toggles whichever window belongs to the given
 * scene. Each button handles its own touches and acts through short TimerHandlers registered on a
 * scene, so every hide, exit or scene change happens a fraction of a second after the tap.
 */
package com.alronia.controles;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class SalirJuego implements IOnAreaTouchListener{

	private Sprite salirJuego;
	public Sprite menuJuego;
	public Sprite botonSalirSi;
	public Sprite botonSalirNo;
	public Sprite botonReiniciar;
	public Sprite botonMenuPrincipal;
	private float x;
	private float y;
	private float width;
	private float height;
	private float diametroBotones;
	private float siY;
	private float noY;
	
	/**
	 * One-shot guard for the main menu button; nothing in this class sets it back to true, so
	 * later taps only play the click.
	 */
	public boolean isBotonMenuPrincipal = true;
	/**
	 * True once the pause menu has been attached to the play scene and its buttons registered, so
	 * that is done only once.
	 */
	public boolean isTouch = false;
	
	/**
	 * Same one-shot role as isTouch, for attaching the exit window to the configuration scene.
	 */
	public boolean isTouchSalir = false;
	//Juego
	public Juego game;
	
	/**
	 * multiPantalla runs here because crearVentana reads the sizes and positions it fills in.
	 */
	public SalirJuego(Juego juego) {
		this.game = juego;
		//Asigna tamaños y posiciones segun el tamaño fisico de la pantalla
		multiPantalla(juego);
	}
	
	/**
	 * Unlike ocultarVentana, this leaves the exit window's position unchanged and acts after 0.4
	 * s, not at once.
	 */
	public void ocultarVentanaDespuesReinicio(boolean isMainMenu) {
		//eliminar la ventana de salir del juego y quitar pausa de la configuracion
		/*-------------TimerHandler Animacion-----------------*/
		TimerHandler timerOcultarVentana;
		float duration = 0.4f;

		timerOcultarVentana = new TimerHandler(duration, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
					
				salirJuego.setVisible(false);
				menuJuego.setVisible(false);
				//desactivar pausa a la esena de configuracion
				game.configuracionEsena.setPausa(false);
			}
		});
		// Registered on the play scene, so the delay counts only while that scene is being
		// updated.
		game.playEscena.scenePlay.registerUpdateHandler(timerOcultarVentana);
	}
	
	public void ocultarVentana(boolean isMainMenu) {
		// Moving the window off-screen as well as hiding it keeps its buttons' areas away from
		// where the user taps.
		salirJuego.setPosition(-1000, -1000);
		salirJuego.setVisible(false);
		menuJuego.setVisible(false);
		//desactivar pausa a la esena de configuracion
		game.configuracionEsena.setPausa(false);
	}
	public void crearVentana() {
		
		salirJuego = new Sprite(x, y, width, height, game.ventanaSalida, game.getVertexBufferObjectManager());
		
		menuJuego = new Sprite(-1000, -1000, width, height, game.ventanaPausa, game.getVertexBufferObjectManager());
		
		// Two equal button sizes are passed so the helper can place a row of two buttons inside
		// the window.
		Vector2[] tamanos = new Vector2[2];
		tamanos[0] = new Vector2(diametroBotones, diametroBotones);
		tamanos[1] = new Vector2(diametroBotones, diametroBotones);
		
		Vector2 arregloPos = Miscelaneo.centrarEntitysAlPadre(salirJuego.getWidth(), salirJuego.getHeight(), tamanos);
		
		// Restart and exit-yes share the same left x and row height, but live in different parent
		// windows.
		botonReiniciar = new Sprite(arregloPos.x, siY, diametroBotones, diametroBotones, game.botonReiniciar, game.getVertexBufferObjectManager()) {
			TimerHandler timer;
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent, 
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						setScale(Miscelaneo.ESCALADO);
						break;
					case TouchEvent.ACTION_UP:
						setScale(Miscelaneo.ESCALADO_NORMAL);
						// The timer is used only as a stopwatch: a restart is accepted if none
						// happened yet or at least one second has passed, and only while the pause
						// menu is visible, because its touch areas stay registered after it is
						// hidden.
						if((timer == null || timer.getTimerSecondsElapsed() >= 1) && menuJuego.isVisible()) {
							// reiniciar juego al boton
							game.playEscena.reiniciarScena(game,.5f);
							
							// reproducir sonido de otro boton
							game.clickBoton.play();
							
							// The callback is empty on purpose; only getTimerSecondsElapsed is
							// read on the next tap.
							timer = new TimerHandler(1, false, new ITimerCallback() {
								
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
								}
							});
							// temporizador de 1 segundo para no reiniciar de nuevo antes de tiempo
							game.playEscena.scenePlay.registerUpdateHandler(timer);
							// The window is hidden 0.4 s later, only when the restart was done.
							ocultarVentanaDespuesReinicio(false);
						}
						break;
				
				}
				return true;
			}
			
		};
		
		// Placed at arregloPos.x*2 + diametroBotones: with arregloPos.x 100 and diameter 50 the
		// first button spans 100 to 150 and this one starts at 250.
		botonMenuPrincipal = new Sprite(arregloPos.x*2 + diametroBotones, noY, diametroBotones, diametroBotones, game.botonMenuPrincipal, game.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						setScale(Miscelaneo.ESCALADO);
						break;
					case TouchEvent.ACTION_UP:
						setScale(Miscelaneo.ESCALADO_NORMAL);
						game.clickBoton.play();
						// Main menu music resumes and game music pauses only when music is on in
						// the settings.
						if(isBotonMenuPrincipal && menuJuego.isVisible()){
							game.configuracionEsena.permitirActualizarTexturas(game);
							//desactiva la bandera que indica que ya se llamo la esena de configuracion
							isBotonMenuPrincipal = false;
							
							if(game.configuracionEsena.engrane.isMusicaActivado) {
								game.musicaMenu.resume();
								game.musicaJuego.pause();
								
							}
							llamarEsenaConfiguracion(game);
						}
						break;
				}
				return true;
			}
			
		};
		
		// Tapping yes closes the application after a 0.25 s delay, through salirJuego.
		botonSalirSi = new Sprite(arregloPos.x, siY, diametroBotones, diametroBotones, game.botonSalirSi, game.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						setScale(Miscelaneo.ESCALADO);
						break;
					case TouchEvent.ACTION_UP:
						setScale(Miscelaneo.ESCALADO_NORMAL);
						game.clickBoton.play();
						salirJuego(game);
						break;
				}
				return true;
			}
			
		};
		
		// Tapping no only hides the exit window and lifts the configuration pause, after 0.25 s.
		botonSalirNo = new Sprite(arregloPos.x*2 + diametroBotones, noY, diametroBotones, diametroBotones, game.botonSalirNo, game.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						setScale(Miscelaneo.ESCALADO);
						break;
					case TouchEvent.ACTION_UP:
						setScale(Miscelaneo.ESCALADO_NORMAL);
						// no salir del juego
						noSalirJuego(game);
						//reproducir sonido de otro boton
						game.clickBoton.play();
						break;
				}
				return true;
			}
			
		};
		
		// The buttons are children of their window, so moving or hiding the window carries them
		// along.
		salirJuego.attachChild(botonSalirSi);
		salirJuego.attachChild(botonSalirNo);
		menuJuego.attachChild(botonReiniciar);
		menuJuego.attachChild(botonMenuPrincipal);
		
		
		
		// Textures go to each scene's atlas list, the exit window ones to the configuration scene
		// and the pause ones to the play scene.
		game.configuracionEsena.getBitmapTextureAtlasList().add(game.buildableBitmapTextureASalirJuegoSVG);
		game.configuracionEsena.getBitmapTextureAtlasList().add(game.bitmapTextureASalirJuegoVentanaSVG);
		//Agregamos la textura de la imagen en pausa
		game.playEscena.getBitmapTextureAtlasList().add(game.bitmapTextureSalirJuegoPausaSVG);
		game.playEscena.getBitmapTextureAtlasList().add(botonMenuPrincipal.getTextureRegion().getTexture());

		// The pause menu starts hidden so the first mostrarVentana on the play scene takes the
		// pause branch.
		menuJuego.setVisible(false);
		
	}
	
	private void noSalirJuego(final Juego game) {
		TimerHandler timerNoSalidaJuego;
		float duration = 0.25f;
		timerNoSalidaJuego = new TimerHandler(duration, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
					
					ocultarVentana(false);
				
			}
		});
		// Registered on the configuration scene, where the exit window lives.
		game.configuracionEsena.sceneConfig.registerUpdateHandler(timerNoSalidaJuego);
	}
	private void salirJuego(final Juego game) {
		TimerHandler timerSalirJuego;
		float duration = 0.25f;
		timerSalirJuego = new TimerHandler(duration, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
					
					ocultarVentana(false);
					game.finish();
				
			}
		});
		game.configuracionEsena.sceneConfig.registerUpdateHandler(timerSalirJuego);
	}
	
	/**
	 * Hides the windows and then shows the results component's main menu, both 0.4 s after the
	 * tap.
	 */
	private void llamarEsenaConfiguracion(final Juego game) {
		TimerHandler timerRegresoConfiguracion;
		float duration = 0.4f;

		timerRegresoConfiguracion = new TimerHandler(duration, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
					
					ocultarVentana(false);
					game.playEscena.componenteResultados.mostrarMenuPrincipalScena();
				
			}
		});
		game.playEscena.scenePlay.registerUpdateHandler(timerRegresoConfiguracion);
	}
	
	/**
	 * Both handlers are called; each checks which scene was passed and acts only on its own.
	 */
	public void mostrarVentana(Scene s) {
		
		manejarPausaEnJuego(s);
		manejarPausaEnConfiguracion(s);
		
	}
	/**
	 * Sprites start visible, so on the first call the else branch hides the window, then the
	 * isTouchSalir block attaches it and shows it again; the first call therefore ends shown and
	 * paused, and later calls toggle it.
	 */
	private void manejarPausaEnConfiguracion(Scene s){
		// pausar juego
				if(s == game.configuracionEsena.sceneConfig) {
					
					/* ----------------------  S E   P A U S A   E L   J U E G O --------------------------  */
					//Verifica si salirJuego esta visible,
					//para manejar las posiciones x,y en pantalla
					if(!salirJuego.isVisible()) {
						game.configuracionEsena.setPausa(true);
						salirJuego.setVisible(true);
						salirJuego.setPosition(x, y);
					}else{
						salirJuego.setPosition(-1000, -1000);
						salirJuego.setVisible(false);
						game.configuracionEsena.setPausa(false);
					}
					
					if(!isTouchSalir){
						
						isTouchSalir = true;
						// Clearing the parent reference lets attachChild accept the sprite, since
						// AndEngine refuses an entity that already has a parent.
						salirJuego.setParent(null);
						s.attachChild(salirJuego);
						s.registerTouchArea(botonSalirSi);
						s.registerTouchArea(botonSalirNo);
						 
						
						salirJuego.setVisible(true);
						salirJuego.setPosition(x, y);
						game.configuracionEsena.setPausa(true);
					}
					
				}
		
	}
	private void manejarPausaEnJuego(Scene s) {
		// pausar juego
		if(s == game.playEscena.scenePlay && game.playEscena.sincronizarColision) {
			
			/* ----------------------  S E   P A U S A   E L   J U E G O --------------------------  */
			//Agrega el menu a la escena y registra sus botones solo la primera vez
			if(!isTouch) {
				// Nothing happens at all unless the play scene's sincronizarColision flag is true.
				isTouch = true;
				s.attachChild(menuJuego);
				s.registerTouchArea(botonMenuPrincipal);
				s.registerTouchArea(botonReiniciar);
			}
			if(!menuJuego.isVisible()) {
				
				//alinear el menu principal deasado de todos los objetos
				menuJuego.setZIndex(100);
				// With z-index 100 and a re-sort, the menu draws above the other children of the
				// play scene.
				game.playEscena.scenePlay.sortChildren();
				
				menuJuego.setVisible(true);
				menuJuego.setPosition(x, y);
				game.playEscena.setPausa(true);
				game.playEscena.pausarJuego();
				game.playEscena.recuperarInfo = true;
				
				// borrar mensaje de informacion de ayudas
				if(game.playEscena.ayuda != null) {
					game.playEscena.ayuda.eliminarMensaje(game.playEscena.scenePlay, false);
				}
				
				// Making the ball static freezes it in the physics world while paused; the virus
				// is frozen only if it exists and is visible.
				game.playEscena.miBola.miBolaBody.setType(BodyDef.BodyType.StaticBody);
				if(game.bolaVirus != null) {
					if(game.bolaVirus.virusSprite.isVisible()) {
						game.bolaVirus.virusBody.setType(BodyDef.BodyType.StaticBody);
					}
				}
			} else {
				
				if(game.bolaVirus != null) {
					if(game.bolaVirus.virusSprite.isVisible()) {
						game.bolaVirus.virusBody.setType(BodyDef.BodyType.DynamicBody);
					}
				}
				
				// On resume the virus and ball bodies become dynamic again, before the pause flag is
				// cleared.
				game.playEscena.miBola.miBolaBody.setType(BodyDef.BodyType.DynamicBody);
				
				// Moving the menu off-screen and clearing the pause comes before
				// calcularReanudarJuego resumes the game.
				menuJuego.setPosition(-1000, -1000);
				menuJuego.setVisible(false);
				game.playEscena.setPausa(false);
				game.playEscena.calcularReanudarJuego();
			}
		}
		
	}

	/**
	 * The accessors change only the stored fields; new x or y values take effect the next time a
	 * window is positioned, but not its size.
	 */
	public Sprite getSalirJuego() {
		return salirJuego;
	}


	public void setSalirJuego(Sprite salirJuego) {
		this.salirJuego = salirJuego;
	}

	public Sprite getSi() {
		return botonSalirSi;
	}


	public void setSi(Sprite si) {
		this.botonSalirSi = si;
	}


	public Sprite getNo() {
		return botonSalirNo;
	}


	public void setNo(Sprite no) {
		this.botonSalirNo = no;
	}


	public float getX() {
		return x;
	}


	public void setX(float x) {
		this.x = x;
	}


	public float getY() {
		return y;
	}


	public void setY(float y) {
		this.y = y;
	}


	public float getWidth() {
		return width;
	}


	public void setWidth(float width) {
		this.width = width;
	}


	public float getHeight() {
		return height;
	}


	public void setHeight(float height) {
		this.height = height;
	}

	/**
	 * Reports every touch as unhandled; each button handles its own touches in its overridden
	 * onAreaTouched.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}
	 /**
	  * Centers a window half the camera's width and height; for an 800 by 480 camera that gives
	  * width 400, height 240, x 200 and y 120.
	  */
	 private void multiPantalla(Juego juego) {
		 
			width = Juego.CAMERA_WIDTH / 2.0f;
			height = Juego.CAMERA_HEIGHT / 2.0f;
			x = (Juego.CAMERA_WIDTH - width) / 2.0f;
			y = (Juego.CAMERA_HEIGHT - height) / 2.0f;
			
			//tamaño de los botones y su altura segun el tamaño fisico de la pantalla
			if(Juego.tamanoFisicoPantalla == 1.0f){
				// Each physical size value picks a button diameter and a shared button row height;
				// a value outside 1 to 6 leaves them at 0.
				diametroBotones = 35;
				siY = 65;
				noY = 65;
			}
			if(Juego.tamanoFisicoPantalla  == 2.0f) {
				diametroBotones = 50;
				siY = 90;
				noY = 90;
			}
			if(Juego.tamanoFisicoPantalla  == 3.0f) {
				diametroBotones = 80;
				siY = 118;
				noY = 118;
			}
			
			// The table is not in ascending size order: size 6 gets smaller buttons (90) than
			// sizes 4 (100) and 5 (175).
			if(Juego.tamanoFisicoPantalla  == 6.0f) {
				diametroBotones = 90;
				siY = 140;
				noY = 140;
			}
			if(Juego.tamanoFisicoPantalla  == 4.0f) {
				diametroBotones = 100;
				siY = 210;
				noY = 210;
			}
			if(Juego.tamanoFisicoPantalla  == 5.0f) {
				diametroBotones = 175;
				siY = 280;
				noY = 280;
			}
			
		 }

	

}
