/*
 * Creates an enemy ball that is drawn as a separate sprite, bolaFantasmaSprite, bound to a Box2D
 * circle body and attached to the play scene. Each constructor sizes that sprite with
 * getAnchoBola, builds the body, links the two with a PhysicsConnector and pushes the sprite
 * behind other children. Two of the constructors also register a per-frame handler. The handler
 * freezes the body while the game is paused and takes a life from the player ball on contact.
 * Otherwise it periodically hands the body's velocity to Juego for readjustment, using the fields
 * total and nuevoAcumulado as a throttling clock kept across frames.
 */
package com.alronia.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class BolaFantasma extends Sprite  {

	/**
	 * Last velocity read from the body during a throttled readjustment; null until the first one
	 * happens.
	 */
	public Vector2 velocityActual = null;

	// variable para almacenar el id de la bola
	public int _id = 0;

	public Sprite bolaFantasmaSprite;
	public Body bolaFantasmaBody;
	/**
	 * Seconds accumulated on unpaused frames without contact; it only grows.
	 */
	public float total = 0;
	/**
	 * Next value of total at which the velocity is readjusted; it advances by valorActualizacion
	 * each time, so readjustment happens about once per interval rather than every frame.
	 */
	public float nuevoAcumulado = 0.15f;
	// Set when a pause freezes a dynamic body, so that it is made dynamic again after the pause.
	private boolean congeladoPorPausa = false;

	public BolaFantasma(float pX, float pY, float pWidth, float pHeight,TextureRegion pTextureRegion,
			final Juego game) {
		// The super sprite only supplies the starting coordinates; the sprite that is shown and
		// simulated is built below with the width from getAnchoBola, not with pWidth and pHeight.
		super(pX, pY, pWidth, pHeight, pTextureRegion,game.getVertexBufferObjectManager());

		// getAnchoBola must run before createCircleBody because for screen sizes 1 and 2 it
		// changes the shared fixture density the body is created with.
		float ancho=getAnchoBola(game);

		bolaFantasmaSprite=new Sprite(super.getX(), super.getY(), ancho, ancho, pTextureRegion, game.getVertexBufferObjectManager());
		
		// Alpha blending makes the sprite's alpha, which the contact check compares with 1, show
		// as transparency.
		bolaFantasmaSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		bolaFantasmaBody = PhysicsFactory.createCircleBody(game.playEscena.physicsWorld, bolaFantasmaSprite, BodyType.DynamicBody,
				Miscelaneo.RED_BOX_FIXTURE_DEF);

		// Continuous collision detection keeps the fast ball from passing through thin bodies
		// between physics steps.
		bolaFantasmaBody.setBullet(true);
		game.playEscena.scenePlay.attachChild(bolaFantasmaSprite);
		// Both flags make the sprite follow the body's position and rotation after every physics
		// step.
		game.playEscena.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bolaFantasmaSprite, bolaFantasmaBody, true, true));
		// Sorting right after setting the z-index makes the -50 take effect, drawing the ball
		// behind children with a higher z.
		bolaFantasmaSprite.setZIndex(-50);
		game.playEscena.scenePlay.sortChildren();

		bolaFantasmaSprite.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (game.playEscena.isPausa()) {
					// Remembers that the pause froze a body that was moving, so resuming can
					// restore it; the OR keeps the flag set over later paused frames, when the
					// body is already static.
					congeladoPorPausa = congeladoPorPausa || bolaFantasmaBody.getType() == BodyType.DynamicBody;
					bolaFantasmaBody.setType(BodyType.StaticBody);
				} else {
					
					// In training mode the body keeps whatever type it has, unless a pause froze it.
					if(!game.configuracionEsena.esEntrenamiento() || congeladoPorPausa){
					congeladoPorPausa = false;
					bolaFantasmaBody.setType(BodyType.DynamicBody);
					}
					// colision
					if (game.playEscena.sincronizarColision) {
						
						// Contact only counts once the sprite is fully opaque, so a ball that is
						// still fading in does no harm.
						if (bolaFantasmaSprite.collidesWith(game.playEscena.miBola.miBolaSprite) 
								&& bolaFantasmaSprite.getAlpha()>=1f){
							
							// Takes one life from the player ball; when the call returns true, the
							// results component's ocultarScena is invoked.
							if(game.playEscena.miBola.vida.cambioCantidadVida(-1, game.playEscena.scenePlay, game)){
								game.playEscena.componenteResultados.ocultarScena();
							}
						}else {
							// Time only accumulates on frames without contact. Example: with
							// nuevoAcumulado at 0.15 and 0.1 s frames, total reaches 0.2 on the
							// second frame, passes 0.15, and the threshold moves to 0.15 plus
							// valorActualizacion.
							total = total +pSecondsElapsed;
							if(nuevoAcumulado<total){
								nuevoAcumulado = nuevoAcumulado+game.configuracionEsena.configuracionJuego.valorActualizacion;
								velocityActual = bolaFantasmaBody.getLinearVelocity();
								game.reajustarVelocidad(velocityActual,game.configuracionEsena.configuracionJuego.limiteInferiorFuerza,
										game.configuracionEsena.configuracionJuego.fuerzaX, game.configuracionEsena.configuracionJuego.fuerzaY);

								game.ajustarBolasEnemigas(bolaFantasmaBody, velocityActual);
							}
						}
					}else {
						// With collision sync off, the sprite stops running onUpdate, so this
						// handler stops as well until something clears the ignore flag.
						bolaFantasmaSprite.setIgnoreUpdate(true);
					}
				}
			}

			@Override
			public void reset() {
			}
		});
		
	}
	
	/**
	 * Same setup as the first constructor, but no update handler is registered, so this ball is
	 * not frozen on pause, does not damage the player here and keeps whatever velocity the physics
	 * world gives it.
	 */
	public BolaFantasma(float pX, float pY, float pWidth, float pHeight,TextureRegion pTextureRegion,
			final Juego game, boolean pruebaMapas) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,game.getVertexBufferObjectManager());

		float ancho=getAnchoBola(game);

		bolaFantasmaSprite=new Sprite(super.getX(), super.getY(), ancho, ancho, pTextureRegion, game.getVertexBufferObjectManager());
		
		bolaFantasmaSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		bolaFantasmaBody = PhysicsFactory.createCircleBody(game.playEscena.physicsWorld, bolaFantasmaSprite, BodyType.DynamicBody,
				Miscelaneo.RED_BOX_FIXTURE_DEF);
		bolaFantasmaBody.setBullet(true);
		game.playEscena.scenePlay.attachChild(bolaFantasmaSprite);
		game.playEscena.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bolaFantasmaSprite, bolaFantasmaBody, true, true));
		bolaFantasmaSprite.setZIndex(-50);
		game.playEscena.scenePlay.sortChildren();
		
	}

	/**
	 * Maps tamanoFisicoPantalla to the sprite width: 1→15, 2→20, 3 or 6→30, 4→50 when
	 * factorEscaladoImagenes is 4 and 40 otherwise, 5→70, anything else 50. Sizes 1 and 2 also
	 * change the density of the static Miscelaneo.RED_BOX_FIXTURE_DEF, which stays changed for
	 * every later body built from it.
	 */
	private float getAnchoBola(Juego game) {
		float ancho=30;
		if (game.tamanoFisicoPantalla == 1) { 		
			ancho=15;
			Miscelaneo.RED_BOX_FIXTURE_DEF.density=2f;
		}else if (game.tamanoFisicoPantalla == 2) { 	
			ancho=20;
			Miscelaneo.RED_BOX_FIXTURE_DEF.density=1.5f;    
		}else if (game.tamanoFisicoPantalla == 3 || game.tamanoFisicoPantalla == 6) { 	
			ancho=30;
				
		}else if (game.tamanoFisicoPantalla == 4) { 	
			ancho=game.factorEscaladoImagenes==4?50:40;	
		}else if (game.tamanoFisicoPantalla == 5) { 	
			ancho=70;	
		}else {
			ancho=50;
		}
		return ancho;
	}

	public BolaFantasma(final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion, final Juego game) {
		// Each coordinate comes from its own CalculoGeneracionEnemigos, so x and y are independent
		// random draws bounded by the player sprite's size.
		super(new CalculoGeneracionEnemigos(game.playEscena.miBola.miBolaSprite).x, new CalculoGeneracionEnemigos(game.playEscena.miBola.miBolaSprite).y, 
			  pWidth, pHeight, pTextureRegion,game.getVertexBufferObjectManager());
		
		float ancho=getAnchoBola(game);
		
		bolaFantasmaSprite=new Sprite(super.getX(), super.getY(), ancho, ancho, pTextureRegion, game.getVertexBufferObjectManager());
		bolaFantasmaSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		bolaFantasmaBody = PhysicsFactory.createCircleBody(game.playEscena.physicsWorld, bolaFantasmaSprite, BodyType.DynamicBody,
				Miscelaneo.RED_BOX_FIXTURE_DEF);	
		bolaFantasmaBody.setBullet(true);
		game.playEscena.scenePlay.attachChild(bolaFantasmaSprite);
		game.playEscena.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bolaFantasmaSprite, bolaFantasmaBody, true, true));
		bolaFantasmaSprite.setZIndex(-50);
		game.playEscena.scenePlay.sortChildren();

		bolaFantasmaSprite.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (game.playEscena.isPausa()) {
					// Unlike the first constructor, this handler makes the body dynamic on every
					// unpaused frame, including in training mode.
					bolaFantasmaBody.setType(BodyType.StaticBody);
				} else {
					bolaFantasmaBody.setType(BodyType.DynamicBody);
					// colision
					if (game.playEscena.sincronizarColision) {
						
						if (bolaFantasmaSprite.collidesWith(game.playEscena.miBola.miBolaSprite) 
								&& bolaFantasmaSprite.getAlpha()>=1f){
										
							// se elimina el mensaje de ayuda si esta visible
							if(game.playEscena.ayuda!=null){
								// A hit also removes the help message, when one is shown, before
								// the life is taken.
								game.playEscena.ayuda.eliminarMensaje(game.playEscena.scenePlay,true);
							}
							if(game.playEscena.miBola.vida.cambioCantidadVida(-1, game.playEscena.scenePlay, game)){
								game.playEscena.componenteResultados.ocultarScena();
							}
						}else {
							total = total +pSecondsElapsed;
							if(nuevoAcumulado<total){
								nuevoAcumulado = nuevoAcumulado+game.configuracionEsena.configuracionJuego.valorActualizacion;
								velocityActual = bolaFantasmaBody.getLinearVelocity();
								game.reajustarVelocidad(velocityActual,game.configuracionEsena.configuracionJuego.limiteInferiorFuerza,
									game.configuracionEsena.configuracionJuego.fuerzaX, game.configuracionEsena.configuracionJuego.fuerzaY);

								game.ajustarBolasEnemigas(bolaFantasmaBody, velocityActual);
							}
						}
					}else {
						bolaFantasmaSprite.setIgnoreUpdate(true);
					}
					
				}
			}

			@Override
			public void reset() {
			}
		});
	}
}
