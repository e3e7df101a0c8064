/*
 * Creates a timed virus enemy: an animated sprite bound to a Box2D circle body, with a per-frame
 * handler that counts its lifetime and drives its movement and contact effect. While the game is
 * unpaused, the handler adds the elapsed time and calls actualizaVirus. Once the lifetime passes
 * tiempoVidaVirus, it asks Juego a single time to remove a virus. actualizaVirus keeps the body
 * moving and periodically readjusts its velocity; the first opaque contact with the player ball
 * calls efectoVirus, which freezes the body, plays a sound and asks Juego for an object at the
 * virus's centre. The efecto flag, shared by both methods, makes that effect one-shot.
 */
package com.alronia.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BolaVirus extends AnimatedSprite {

	public IUpdateHandler manejadorVirus;
	public FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.1f, 1f,0.5f);

	public Vector2 velocityActual = null;

	// variable para almacenar el id de la bola
	public int _id = 0;

	public AnimatedSprite virusSprite;
	public Body virusBody;

	public float total = 0;
	public float nuevoAcumulado = 0.15f;
	/**
	 * Set by efectoVirus on the first contact; once it is true, the body is no longer made dynamic
	 * and further contact does nothing.
	 */
	public boolean efecto = false;

	// constructor
	public BolaVirus(float pX, float pY, float pTileWidth, float pTileHeight,
			TiledTextureRegion pTiledTextureRegion, BodyType tipo, final Juego game, int id) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion,
				game.getVertexBufferObjectManager());

		_id = id;

		// getAnchoBola is called for both width and height and returns the same value each time,
		// so the sprite is square, which the centre calculation in efectoVirus depends on.
		virusSprite = new AnimatedSprite(super.getX(), super.getY(),
				getAnchoBola(game), getAnchoBola(game), pTiledTextureRegion,
				game.getVertexBufferObjectManager());

		virusSprite.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);

		virusBody = PhysicsFactory.createCircleBody(game.playEscena.physicsWorld,
				virusSprite, tipo, Miscelaneo.GREEN_BOX_FIXTURE_DEF);

		this.virusBody.setBullet(true);

		// Loops a two-frame cycle: the first tile shows for 3000 ms, the second for 250 ms.
		virusSprite.animate(new long[] { 3000, 250 }, true);

		game.playEscena.scenePlay.attachChild(virusSprite);
		game.playEscena.physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this.virusSprite, this.virusBody, true, true));

		manejadorVirus = new IUpdateHandler() {
			float tiempoVirus = 0;
			// Per-handler flag so that generarEliminacionVirus is called only once, even though
			// tiempoVirus keeps growing.
			boolean isNotificacionEliminacion = false;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// cuenta el tiempo de vida del virus y notifica su eliminacion
				if (game.playEscena.isPausa()) {
					
				} else {
					// Lifetime only advances on unpaused frames, so pausing does not use up the
					// virus's time.
					tiempoVirus = tiempoVirus + pSecondsElapsed;
					actualizaVirus(game,pSecondsElapsed);
					if (tiempoVirus > game.configuracionEsena.configuracionJuego.tiempoVidaVirus
							&& !isNotificacionEliminacion) {
						isNotificacionEliminacion = true;
						game.generarEliminacionVirus(game.playEscena.scenePlay);
					}
				}
			
			}
			@Override
			public void reset() {
			}
		};
		this.virusSprite.registerUpdateHandler(manejadorVirus);
	}
	
	public BolaVirus(float pWidth, float pHeight,TiledTextureRegion pTiledTextureRegion
			, BodyType tipo, final Juego game, int id) {
		// Both coordinates come from separate random draws bounded by the player sprite's size;
		// everything else matches the first constructor.
		super( new CalculoGeneracionEnemigos(game.playEscena.miBola.miBolaSprite).x, new CalculoGeneracionEnemigos(game.playEscena.miBola.miBolaSprite).y,            
				pWidth, pHeight,pTiledTextureRegion,
				game.getVertexBufferObjectManager());

		_id = id;

		virusSprite = new AnimatedSprite(super.getX(), super.getY(),
				getAnchoBola(game), getAnchoBola(game), pTiledTextureRegion,
				game.getVertexBufferObjectManager());

		virusSprite.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);

		virusBody = PhysicsFactory.createCircleBody(game.playEscena.physicsWorld,
				virusSprite, tipo, Miscelaneo.GREEN_BOX_FIXTURE_DEF);

		this.virusBody.setBullet(true);

		virusSprite.animate(new long[] { 3000, 250 }, true);

		game.playEscena.scenePlay.attachChild(virusSprite);
		game.playEscena.physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this.virusSprite, this.virusBody, true, true));

		manejadorVirus = new IUpdateHandler() {
			float tiempoVirus = 0;
			boolean isNotificacionEliminacion = false;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// cuenta el tiempo de vida del virus y notifica su eliminacion
				if (game.playEscena.isPausa()) {
					
				} else {
					tiempoVirus = tiempoVirus + pSecondsElapsed;
					actualizaVirus(game,pSecondsElapsed);
					if (tiempoVirus > game.configuracionEsena.configuracionJuego.tiempoVidaVirus
							&& !isNotificacionEliminacion) {
						isNotificacionEliminacion = true;
						game.generarEliminacionVirus(game.playEscena.scenePlay);
					}
				}
			
			}
			@Override
			public void reset() {
			}
		};
		this.virusSprite.registerUpdateHandler(manejadorVirus);
	}
	
	private void actualizaVirus(Juego game, float pSecondsElapsed){
		if (game.playEscena.isPausa()) {
			virusBody.setType(BodyType.StaticBody);
		} else {
			// The body is made dynamic again only before the effect has fired and outside training
			// mode; in training it keeps its current type.
			if(!efecto && !game.configuracionEsena.esEntrenamiento()){
				virusBody.setType(BodyType.DynamicBody);
			}
		}
		// colision
		if (game.playEscena.sincronizarColision) {
			
			if (virusSprite.collidesWith(game.playEscena.miBola.miBolaSprite) 
					&& virusSprite.getAlpha()>=1f){
				if(!efecto){
					
					efectoVirus(game);
				}
			}else {
				total = total +pSecondsElapsed;
				// Same throttle as the ghost ball: the velocity is readjusted only when total
				// passes nuevoAcumulado, which then advances by valorActualizacion. The force
				// limits passed here are twelve times the configured fuerzaX and fuerzaY.
				if(nuevoAcumulado<total){
					nuevoAcumulado = nuevoAcumulado+game.configuracionEsena.configuracionJuego.valorActualizacion;

					velocityActual = virusBody.getLinearVelocity();
					game.reajustarVelocidad(velocityActual,
							game.configuracionEsena.configuracionJuego.limiteInferiorFuerza,
							game.configuracionEsena.configuracionJuego.fuerzaX*12,
							game.configuracionEsena.configuracionJuego.fuerzaY*12);				
					
					game.ajustarBolasEnemigas(virusBody, velocityActual);
				}
			}
		}else {
			virusSprite.setIgnoreUpdate(true);
		}
	}
	
	/**
	 * synchronized together with the efecto check makes the effect run at most once per virus,
	 * even if contact is detected on several frames.
	 */
	private synchronized void efectoVirus(Juego game){
		if(virusBody!=null && !this.efecto){
			virusBody.setType(BodyType.StaticBody);
			game.musicaVirus.play();
			this.efecto = true;
			// Adds half the width to both coordinates to reach the centre; this fits the y axis
			// because the sprite is built square.
			game.generarObjetoPorVirus(virusSprite.getX()+(virusSprite.getWidth()/2), virusSprite.getY()+(virusSprite.getWidth()/2));
		}
	}
	
	/**
	 * Returns this virus; inside the anonymous handlers, plain this would name the handler
	 * instead.
	 */
	public BolaVirus getThis(){
		return this;
	}
	
	/**
	 * Maps tamanoFisicoPantalla to the virus width: 1→55, 2→70, 3 or 6 keep the default 100,
	 * 4→130, 5→190, anything else 50. Sizes 1 and 2 also set the density of this instance's
	 * FIXTURE_DEF.
	 */
	private float getAnchoBola(Juego game) {
		float ancho=100;
		if (game.tamanoFisicoPantalla == 1) { 		
			ancho=55;
			FIXTURE_DEF.density=2f;
		}else if (game.tamanoFisicoPantalla == 2) { 	
			ancho=70;
			FIXTURE_DEF.density=1.1f;    
		}else if (game.tamanoFisicoPantalla == 3 || game.tamanoFisicoPantalla == 6) { 	
				
		}else if (game.tamanoFisicoPantalla == 4) { 	
			ancho=130;	
		}else if (game.tamanoFisicoPantalla == 5) { 	
			ancho=190;	
		}else {
			ancho=50;
		}
		return ancho;
	}

}
