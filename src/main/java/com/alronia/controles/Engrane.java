/*
 * Builds a gear button in the lower right corner of the configuration scene, with three buttons
 * tucked under it: sound on/off (two sprites that swap places), credits and best results. Tapping
 * the gear turns it and slides the buttons left to fixed x targets, registering their touch areas;
 * tapping again slides them back and unregisters them. isDerecha records whether the buttons are
 * out, and isMusicaActivado picks which sound sprite gets animated. crearEngrane must run first,
 * since every other method reads the sprites and positions it sets. isOcultarEngrane slides the
 * whole group off to the right and back.
 */
package com.alronia.controles;

import com.alronia.configuracion.CreditosScene;
import com.alronia.configuracion.MejoresResultadosEsena;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseStrongInOut;

public class Engrane  {
	
	/**
	 * Cleared on the first accepted tap of the credits button, which then registers its delayed
	 * timer. While false, later taps still play the click but schedule nothing. This class never
	 * sets it back to true.
	 */
	public boolean isBotonCreditos=true;
	/**
	 * Same one-shot guard as isBotonCreditos, for the best-results button's delayed timer.
	 */
	public boolean isBotonMejoresResultados=true;
	
	/**
	 * Last gear timer that was actually registered with the scene; its elapsed seconds decide
	 * whether the next gear tap may register another.
	 */
	private TimerHandler ultimoTimer;
	/**
	 * True while the buttons sit at their pToX targets. The gear tap reads it to pick show or
	 * hide, and isOcultarEngrane reads it to pick the buttons' start x.
	 */
	public boolean isDerecha = false;
	/**
	 * Tracks whether menu music is playing. It also picks objSonido or objSonidoMute as the sound
	 * sprite to animate, since only one of them is on screen at a time.
	 */
	public boolean isMusicaActivado=true;
	
	public Sprite engrane;
	/**
	 * Gear's resting corner, set in crearEngrane; each button's resting x and y is this plus
	 * posicionInicialComponente.
	 */
	public float posicionInicialEngraneX;
	public float posicionInicialEngraneY;
	
	public Sprite objCreditos;
	public Sprite objSonidoMute;
	public Sprite objSonido;
	public Sprite objMejoresResultados;
	/**
	 * Offset that centres a button inside the gear: half the size difference, used for both axes.
	 */
	public float posicionInicialComponenteX;
	public float posicionInicialComponenteY;
	/**
	 * Target x of each button when slid out, counted left from the right edge minus the gear size.
	 */
	private float pToXCreditos=0;
	private float pToXSonido=0;
	private float pToXMejoresResultados=0;
	
	/**
	 * Built lazily on the first best-results open and reused after that.
	 */
	private MejoresResultadosEsena mejoresResultadosEsena;
	/**
	 * Picks sizes from the screen-size category and derives every position from them. It then
	 * creates the four buttons and only then the gear.
	 */
	public void crearEngrane(Juego game) {
		float tamanoEngrane=100f;
		float tamanoComponentes=50f;
		
		// tamanos del engrane y sus botones segun la categoria fisica de la pantalla
		if(Juego.tamanoFisicoPantalla==1f){
			tamanoEngrane=50f;
			tamanoComponentes=30f;
		}
		if(Juego.tamanoFisicoPantalla==2f){
			tamanoEngrane=70f;
			tamanoComponentes=40f;
		}
		if(Juego.tamanoFisicoPantalla==3f){
			tamanoEngrane=100f;
			tamanoComponentes=50f;
		}
		if(Juego.tamanoFisicoPantalla==6f){
			tamanoEngrane=145f;
			tamanoComponentes=72f;
		}
		if(Juego.tamanoFisicoPantalla==4f){
			tamanoEngrane=160f;
			tamanoComponentes=80f;
		}
		if(Juego.tamanoFisicoPantalla==5f){
			tamanoEngrane=240f;
			tamanoComponentes=120f;
		}
		
		// With an 800-wide, 480-high camera and a 100 gear: x = 800-100-20 = 680 and y =
		// 480-100-25 = 355. That leaves a margin of a fifth and a quarter of the gear size.
		posicionInicialEngraneX=Juego.CAMERA_WIDTH-tamanoEngrane-(tamanoEngrane/5f);
		posicionInicialEngraneY=Juego.CAMERA_HEIGHT-tamanoEngrane-(tamanoEngrane/4f);
		
		// Buttons end up 1.25 button widths apart. With width 800, gear 100 and button 50: credits
		// goes to 500, sound to 562.5 and best results to 625, all left of the gear's 680.
		pToXCreditos=Juego.CAMERA_WIDTH-tamanoEngrane-(tamanoComponentes*4);
		pToXSonido=Juego.CAMERA_WIDTH-tamanoEngrane-(tamanoComponentes*2.75f);
		pToXMejoresResultados=Juego.CAMERA_WIDTH-tamanoEngrane-(tamanoComponentes*1.5f);
		
		// Example: (100-50)/2 = 25 centres a 50 button inside a 100 gear.
		posicionInicialComponenteX=(tamanoEngrane-tamanoComponentes)/2;
		posicionInicialComponenteY=posicionInicialComponenteX;
		
		// Both sound sprites share one slot. The mute sprite starts at x -800, off screen, and
		// mute() swaps the two later. Only this sprite's handler toggles music, because it passes
		// isMusica true.
		objSonido=agregarComponenteAlEngrane(posicionInicialEngraneX+posicionInicialComponenteX, posicionInicialEngraneY+posicionInicialComponenteY, tamanoComponentes, tamanoComponentes, game.sonidoJuegoTR,true,game);
		objSonidoMute=agregarComponenteAlEngrane(-800, posicionInicialEngraneY+posicionInicialComponenteY, tamanoComponentes, tamanoComponentes, game.sonidoJuegoMuteTR,true,game);
		objCreditos=agregarComponenteCreditos(posicionInicialEngraneX+posicionInicialComponenteX, posicionInicialEngraneY+posicionInicialComponenteY, tamanoComponentes, tamanoComponentes, game.creditosTR,false,game);
		objMejoresResultados=agregarComponenteMejoresResultados(posicionInicialEngraneX+posicionInicialComponenteX, posicionInicialEngraneY+posicionInicialComponenteY, tamanoComponentes, tamanoComponentes, game.musicaTR,false,game);
		
		// Attached after the buttons, so with the default draw order it covers them while they
		// rest under it.
		agregarEngrane(tamanoEngrane,game);
	}
	
	
	private void agregarEngrane(float tamanoEngrane,final Juego game) {
		engrane = new Sprite(posicionInicialEngraneX, posicionInicialEngraneY,tamanoEngrane,tamanoEngrane, game.engraneTR, game.getVertexBufferObjectManager()){
			// mGrabbed starts true and works as a cooldown: an accepted tap clears it and the
			// one-shot 0.9 s timer below sets it back. Taps inside that window only change the
			// scale.
			boolean mGrabbed=true;
			boolean isPrimeraVez=true;
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Scaled on press and restored on release as visual feedback.
					this.setScale(Miscelaneo.ESCALADO);
					break;

				case TouchEvent.ACTION_UP:
					this.setScale(Miscelaneo.ESCALADO_NORMAL);
					
					// Taps while the configuration scene is paused do nothing beyond the scale
					// reset.
					if(mGrabbed && !game.configuracionEsena.isPausa()){
						mGrabbed=false;
						// Drops a rotation still in progress before the next one is registered.
						engrane.clearEntityModifiers();
						TimerHandler timer = new TimerHandler(0.9f, false, new ITimerCallback() {
					        @Override
					        public void onTimePassed(final TimerHandler pTimerHandler) {
					        	mGrabbed=true;
					        }
					    });
						// The gear's own timer stays registered. A new one is only added on the
						// first tap or once the previous timer has passed 0.9 s. ultimoTimer is null
						// until the first tap, so isPrimeraVez must be checked first.
						if(isPrimeraVez ||  ultimoTimer.getTimerSecondsElapsed()>0.9){
							game.configuracionEsena.sceneConfig.registerUpdateHandler(timer);	
							isPrimeraVez=false;
							ultimoTimer=timer;
						}
							
						// Each accepted tap flips the group between out and in.
						if(isDerecha){
							ocultarComponentesDelEngrane(game);
							
							
						}else{
							mostrarComponentesDelEngrane(game);
						}

					}
					break;
				}
				return true;
			};
		};
		game.configuracionEsena.sceneConfig.attachChild(engrane);
		game.configuracionEsena.sceneConfig.registerTouchArea(engrane);
	}


	/**
	 * Used when the whole gear hides while its buttons are out. Each button slides from its pToX
	 * target to 300 past the gear's x, which is read when the modifier is built.
	 */
	private void ocultarComponentesEngraneSpecial(){
		objCreditos.registerEntityModifier(new MoveModifier(1,pToXCreditos, (engrane.getX()+300), objCreditos.getY(), objCreditos.getY(), EaseStrongInOut.getInstance()));
		
		// Only the sound sprite currently on screen is moved; the other stays parked off screen.
		if(isMusicaActivado){
			objSonido.registerEntityModifier(new MoveModifier(1,pToXSonido, (engrane.getX()+300), objSonido.getY(), objSonido.getY(), EaseStrongInOut.getInstance()));
		}else{
			objSonidoMute.registerEntityModifier(new MoveModifier(1,pToXSonido, (engrane.getX()+300), objSonidoMute.getY(), objSonidoMute.getY(), EaseStrongInOut.getInstance()));
		}
		
		objMejoresResultados.registerEntityModifier(new MoveModifier(1,pToXMejoresResultados, (engrane.getX()+300), objMejoresResultados.getY(), objMejoresResultados.getY(), EaseStrongInOut.getInstance()));
	}
	
	/**
	 * Slides the buttons back under the gear over 1 s while the gear turns to 160 degrees in 0.5
	 * s. It then unregisters all four touch areas, so the buttons stop taking taps.
	 */
	private void ocultarComponentesDelEngrane(Juego game) {
		isDerecha=false;
		// The rotation always starts from 0, not from the current angle; showing turns to -160 and
		// hiding to 160.
		engrane.registerEntityModifier(new RotationModifier(0.5f,0, 160f));
		objCreditos.registerEntityModifier(new MoveModifier(1,pToXCreditos,(posicionInicialComponenteX+posicionInicialEngraneX), objCreditos.getY(), objCreditos.getY(), EaseStrongInOut.getInstance()));
		
		
		if(isMusicaActivado){
			objSonido.registerEntityModifier(new MoveModifier(1,pToXSonido, (posicionInicialComponenteX+posicionInicialEngraneX), objSonido.getY(), objSonido.getY(), EaseStrongInOut.getInstance()));
		}else{
			objSonidoMute.registerEntityModifier(new MoveModifier(1,pToXSonido, (posicionInicialComponenteX+posicionInicialEngraneX), objSonidoMute.getY(), objSonidoMute.getY(), EaseStrongInOut.getInstance()));
		}
		
		objMejoresResultados.registerEntityModifier(new MoveModifier(1,pToXMejoresResultados, (posicionInicialComponenteX+posicionInicialEngraneX), objMejoresResultados.getY(), objMejoresResultados.getY(), EaseStrongInOut.getInstance()));
		
		game.configuracionEsena.sceneConfig.unregisterTouchArea(objCreditos);
		game.configuracionEsena.sceneConfig.unregisterTouchArea(objSonido);
		// Both sound sprites are unregistered because either one may be the visible one.
		game.configuracionEsena.sceneConfig.unregisterTouchArea(objSonidoMute);
		game.configuracionEsena.sceneConfig.unregisterTouchArea(objMejoresResultados);
	}
	
	/**
	 * Mirror of hiding: the buttons slide from the gear's centre slot to their pToX targets and
	 * all four touch areas are registered. That includes the parked sound sprite, so whichever one
	 * mute() brings on screen already responds.
	 */
	private void mostrarComponentesDelEngrane(Juego game) {
		isDerecha=true;
		engrane.registerEntityModifier(new RotationModifier(0.5f,0, -160f));
		objCreditos.registerEntityModifier(new MoveModifier(1,(posicionInicialComponenteX+posicionInicialEngraneX), pToXCreditos, objCreditos.getY(), objCreditos.getY(), EaseStrongInOut.getInstance()));
		
		
		if(isMusicaActivado){
			objSonido.registerEntityModifier(new MoveModifier(1,(posicionInicialComponenteX+posicionInicialEngraneX), pToXSonido, objSonido.getY(), objSonido.getY(), EaseStrongInOut.getInstance()));
		}else{
			objSonidoMute.registerEntityModifier(new MoveModifier(1,(posicionInicialComponenteX+posicionInicialEngraneX), pToXSonido, objSonidoMute.getY(), objSonidoMute.getY(), EaseStrongInOut.getInstance()));
		}
		
		objMejoresResultados.registerEntityModifier(new MoveModifier(1,(posicionInicialComponenteX+posicionInicialEngraneX), pToXMejoresResultados, objMejoresResultados.getY(), objMejoresResultados.getY(), EaseStrongInOut.getInstance()));
		game.configuracionEsena.sceneConfig.registerTouchArea(objCreditos);
		game.configuracionEsena.sceneConfig.registerTouchArea(objSonido);
		game.configuracionEsena.sceneConfig.registerTouchArea(objMejoresResultados);
		game.configuracionEsena.sceneConfig.registerTouchArea(objSonidoMute);
	}
	
	
	/**
	 * true slides the gear and the buttons 300 units right of the gear's x; false slides them back
	 * to rest and marks them as in.
	 */
	public void isOcultarEngrane(boolean isOculto){
		if(isOculto){
			// The target is read once from the gear's current x; with the gear resting at 680, the
			// group ends at 980.
			engrane.registerEntityModifier(new MoveModifier(1, posicionInicialEngraneX, (engrane.getX()+300), engrane.getY(), engrane.getY(), EaseStrongInOut.getInstance()));
			if(isDerecha){
				ocultarComponentesEngraneSpecial();
			}else{
				objCreditos.registerEntityModifier(new MoveModifier(1, (posicionInicialComponenteX+posicionInicialEngraneX), (engrane.getX()+300), objCreditos.getY(), objCreditos.getY(), EaseStrongInOut.getInstance()));
				
				if(isMusicaActivado){
					objSonido.registerEntityModifier(new MoveModifier(1, (posicionInicialComponenteX+posicionInicialEngraneX), (engrane.getX()+300), objSonido.getY(), objSonido.getY(), EaseStrongInOut.getInstance()));
				}else{
					objSonidoMute.registerEntityModifier(new MoveModifier(1, (posicionInicialComponenteX+posicionInicialEngraneX), (engrane.getX()+300), objSonidoMute.getY(), objSonidoMute.getY(), EaseStrongInOut.getInstance()));
				}
				
				objMejoresResultados.registerEntityModifier(new MoveModifier(1, (posicionInicialComponenteX+posicionInicialEngraneX), (engrane.getX()+300), objMejoresResultados.getY(), objMejoresResultados.getY(), EaseStrongInOut.getInstance()));
			}
			
		}else{
			// The gear and its buttons slide back from where hiding left them, the gear's current x.
			engrane.registerEntityModifier(new MoveModifier(1, engrane.getX(), posicionInicialEngraneX, engrane.getY(), engrane.getY(), EaseStrongInOut.getInstance()));
			objCreditos.registerEntityModifier(new MoveModifier(1, engrane.getX(), (posicionInicialComponenteX+posicionInicialEngraneX), objCreditos.getY(), objCreditos.getY(), EaseStrongInOut.getInstance()));
			
			if(isMusicaActivado){
				objSonido.registerEntityModifier(new MoveModifier(1, engrane.getX(), (posicionInicialComponenteX+posicionInicialEngraneX), objSonido.getY(), objSonido.getY(), EaseStrongInOut.getInstance()));
			}else{
				objSonidoMute.registerEntityModifier(new MoveModifier(1, engrane.getX(), (posicionInicialComponenteX+posicionInicialEngraneX), objSonidoMute.getY(), objSonidoMute.getY(), EaseStrongInOut.getInstance()));
			}
			
			objMejoresResultados.registerEntityModifier(new MoveModifier(1, engrane.getX(), (posicionInicialComponenteX+posicionInicialEngraneX), objMejoresResultados.getY(), objMejoresResultados.getY(), EaseStrongInOut.getInstance()));
			
			// The buttons end under the gear, so the next gear tap shows them.
			isDerecha=false;
		}
	}
	
	
	/**
	 * Swaps the two sound sprites: the one that becomes visible takes the other's current
	 * position, and the other is parked at (-400, -400).
	 */
	private void mute(boolean isMute){
		if(isMute){
			objSonidoMute.setPosition(objSonido.getX(), objSonido.getY());
			objSonido.setPosition(-400, -400);
		}else{
			objSonido.setPosition(objSonidoMute.getX(), objSonidoMute.getY());
			objSonidoMute.setPosition(-400, -400);
		}
	}
	
	/**
	 * Builds a sound button. A release counts only after a press on the same sprite, tracked by
	 * mGrabbed; it then plays the click and toggles music unless the scene is paused.
	 */
	private Sprite agregarComponenteAlEngrane(float pX, float pY,float w,float h, ITextureRegion baseTextureRegion,final boolean isMusica,final Juego game){
		Sprite  sprite = new Sprite(pX, pY,w,h, baseTextureRegion, game.getVertexBufferObjectManager()){
			boolean mGrabbed=false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setScale(Miscelaneo.ESCALADO);
					mGrabbed=true;
					break;

				case TouchEvent.ACTION_UP:
					
					if(mGrabbed){
						mGrabbed=false;
						this.setScale(Miscelaneo.ESCALADO_NORMAL);
						game.clickBoton.play();
						
						// Stops any gear rotation still running.
						engrane.clearEntityModifiers();
						if(!game.configuracionEsena.isPausa()){
							alternarMusica(isMusica,game);
						}
					}
					break;
				}
				return true;
			};
		};
		game.configuracionEsena.sceneConfig.attachChild( sprite);
		return  sprite;
	}


	/**
	 * Acts only for the sound button (isMusica true): it pauses or plays the menu music, flips
	 * isMusicaActivado and swaps the sprites so the icon matches the state.
	 */
	private void alternarMusica(final boolean isMusica,final Juego game) {
		if(isMusica){
			if(isMusicaActivado){
				game.musicaMenu.pause();
				isMusicaActivado=false;
				
				mute(true);
			}else{
				game.musicaMenu.play();
				isMusicaActivado=true;
				
				mute(false);
			}
		}
	}
	

	
	/**
	 * Credits button: an accepted release, outside pause, schedules a 0.2 s one-shot timer that
	 * opens the credits scene.
	 */
	private Sprite agregarComponenteCreditos(float pX, float pY,float w,float h, ITextureRegion baseTextureRegion,final boolean isMusica,final Juego game){
		Sprite  sprite = new Sprite(pX, pY,w,h, baseTextureRegion, game.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setScale(Miscelaneo.ESCALADO);
					break;

				case TouchEvent.ACTION_UP:
					// A DOWN on this sprite set the scale to 1.2, so the scale doubles as the "was
					// pressed here" flag. The exact float compare works because the same constant
					// is stored.
					if(this.getScaleX()==Miscelaneo.ESCALADO){
						this.setScale(Miscelaneo.ESCALADO_NORMAL);
						game.clickBoton.play();
						
						if(!game.configuracionEsena.isPausa()){
							TimerHandler timer = new TimerHandler(0.2f, false, new ITimerCallback() {
						        @Override
						        public void onTimePassed(final TimerHandler pTimerHandler) {
						        	
						        	// The first open creates and builds the scene. Later opens
						        	// reuse it: they stop it with the given flags, allow texture
						        	// updates again and switch to it.
						        	if(game.creditosScene ==null){
						        		game.creditosScene=new CreditosScene();
						        		game.creditosScene.crearEsenaCreditos(game);
						        		game.creditosScene.cambiarScene(game);
						        		
						        	}else{
						        		game.creditosScene.detenerScene(game,false, true);
						        		game.creditosScene.permitirActualizarTexturas(game);
					        			game.creditosScene.cambiarScene(game);
						        	}
						        }
							});
							// A timer is built on every accepted tap but registered only while the
							// flag is set.
							if(isBotonCreditos){
								isBotonCreditos=false;
								game.configuracionEsena.sceneConfig.registerUpdateHandler(timer);	
							}
						}
					}
					break;
				}
				return true;
			};
		};
		game.configuracionEsena.sceneConfig.attachChild( sprite);
		return  sprite;
	}
	
	
	
	/**
	 * Best-results button with the same scale-based press check as credits. After 0.2 s it
	 * restores the scale and calls llamarMejoresResultados, which waits another 0.5 s, so loading
	 * starts about 0.7 s after release.
	 */
	private Sprite agregarComponenteMejoresResultados(float pX, float pY,float w,float h, ITextureRegion baseTextureRegion,final boolean isMusica,final Juego game){
		Sprite  spriteMejoresResultados = new Sprite(pX, pY,w,h, baseTextureRegion, game.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setScale(Miscelaneo.ESCALADO);
					break;

				case TouchEvent.ACTION_UP:
					if(this.getScaleX()==Miscelaneo.ESCALADO){
						this.setScale(Miscelaneo.ESCALADO_NORMAL);
						game.clickBoton.play();
						
						if(!game.configuracionEsena.isPausa()){
							TimerHandler timer = new TimerHandler(0.2f, false, new ITimerCallback() {
						        @Override
						        public void onTimePassed(final TimerHandler pTimerHandler) {
						        	
						        	objMejoresResultados.setScale(Miscelaneo.ESCALADO_NORMAL);
						        	llamarMejoresResultados(game);
						        	
						        }
							});
							if(isBotonMejoresResultados){
								isBotonMejoresResultados=false;
								game.configuracionEsena.sceneConfig.registerUpdateHandler(timer);	
							}
						}
					}
					break;
				}
				return true;
			};
		};
		game.configuracionEsena.sceneConfig.attachChild( spriteMejoresResultados);
		return  spriteMejoresResultados;
	}

	
	/**
	 * Registers a one-shot 0.5 s timer on the configuration scene that loads best results into the
	 * cached scene object.
	 */
	private void llamarMejoresResultados(final Juego game){
		TimerHandler timer = new TimerHandler(0.5f, false, new ITimerCallback() {
	        @Override
	        public void onTimePassed(final TimerHandler pTimerHandler) {
	        	
	        	// The scene object is built once and reused; cargarMejoresResultados runs on every
	        	// open.
	        	if(getMejoresResultadosEsena() == null){
	        		mejoresResultadosEsena=new MejoresResultadosEsena();
	        		mejoresResultadosEsena.cargarMejoresResultados(game);
	        	}else{
	        		mejoresResultadosEsena.cargarMejoresResultados(game);
	        	}
	        }
		});
		
		game.configuracionEsena.sceneConfig.registerUpdateHandler(timer);
	}


	/**
	 * Null until the first best-results open, unless set from outside.
	 */
	public MejoresResultadosEsena getMejoresResultadosEsena() {
		return mejoresResultadosEsena;
	}


	/**
	 * A non-null value set here is reused by the next open instead of building a new scene.
	 */
	public void setMejoresResultadosEsena(MejoresResultadosEsena mejoresResultadosEsena) {
		this.mejoresResultadosEsena = mejoresResultadosEsena;
	}
}
