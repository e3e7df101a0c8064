/*
 * Creates an enemy ball near the player ball and attaches an inner sprite with a bullet circle
 * body to the play scene. A per-frame handler on that sprite drives its behaviour. It ends the
 * diamond power once its time runs out and freezes or frees the body with the pause state. On
 * contact with the player it either recycles this enemy, when all diamonds are held, or takes a
 * life; otherwise it periodically asks Juego to readjust the velocity. Once collision
 * synchronisation is off, the inner sprite stops updating.
 */
package com.alronia.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class BolaEnemiga extends Sprite {

	public Sprite bolaEnemigaSprite;
	public Body bolaEnemigaBody;
	public FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.7f, 0.5f);
	public Vector2 velocityActual = null;
	public int _id = 0;
	/**
	 * Seconds summed by the handler; nuevoAcumulado is the next time mark, starting at 0.15 s, at
	 * which the velocity is readjusted.
	 */
	public float total = 0;
	public float nuevoAcumulado = 0.15f;
	
	public BolaEnemiga(float pWidth, float pHeight, TextureRegion pTextureRegion,BodyDef.BodyType tipo, Juego game, int id) {
		// x and y come from two separate CalculoGeneracionEnemigos instances, each built from the
		// player ball sprite.
		super(new CalculoGeneracionEnemigos(game.playEscena.miBola.miBolaSprite).x,  new CalculoGeneracionEnemigos(game.playEscena.miBola.miBolaSprite).y, pWidth, pHeight, pTextureRegion,game.getVertexBufferObjectManager());
		_id = id;

		// The inner sprite sits where this sprite was placed, but its size comes from
		// getAnchoBola, not pWidth and pHeight.
		bolaEnemigaSprite = new Sprite(super.getX(), super.getY(), getAnchoBola(game), getAnchoBola(game), pTextureRegion, game.getVertexBufferObjectManager());
		bolaEnemigaSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA: mezcla con transparencia
		
		bolaEnemigaBody = PhysicsFactory.createCircleBody(game.playEscena.physicsWorld, bolaEnemigaSprite, tipo, Miscelaneo.GREEN_BOX_FIXTURE_DEF);
		// Box2D checks bullet bodies continuously, so a fast enemy ball does not pass through thin
		// bodies between steps.
		bolaEnemigaBody.setBullet(true);
		
		game.playEscena.scenePlay.attachChild(bolaEnemigaSprite);
		
		// Despues de agregar la bola creada al Escena, la adicionamos tambien al Mundo fisico.
		game.playEscena.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bolaEnemigaSprite, bolaEnemigaBody, true, true));
		/**
		 * verifica el choque contra diamantes y las bolas enemigas
		 * sincronización de colisión con el jugador
		 */
		bolaEnemigaSprite.registerUpdateHandler(new IUpdateHandler() {
		    @Override
		    public void reset() {}

		    @Override
		    public void onUpdate(float pSecondsElapsed) {
		    	 // finaliza el poder de los diamantes cuando se vence su tiempo
		    	  if( (game.configuracionEsena.configuracionJuego.cantidadDiamantes == game.playEscena.diamanteManager.cantidadDiamante)&&
		    			  (game.playEscena.getTiempoJuego()>(game.playEscena.diamanteManager.tiempoInicialPoderDiamantes+game.configuracionEsena.configuracionJuego.tiempoPoderDiamantes)) ) {
		    		  // Runs once every diamond is held and game time is past start plus duration;
		    		  // with start 10 and duration 5 it fires once the time exceeds 15.
		    		  game.playEscena.diamanteManager.finalizarPoderDiamantes();
		    	  }
		    	  
		    	  /**
		    	   * Aplica o quita la pausa
		    	   */
		    	  aplicarPausa(game);
		    	  
		    	  
		    	  // A hit counts only while synchronisation is on, the sprites overlap and the
		    	  // enemy is fully opaque, so a ball still fading in is harmless.
		    	  if( game.playEscena.sincronizarColision && bolaEnemigaSprite.collidesWith(game.playEscena.miBola.miBolaSprite)  && bolaEnemigaSprite.getAlpha()>=1.0f ) {
		    		  if( game.playEscena.ayuda != null ){
		    			  game.playEscena.ayuda.eliminarMensaje(game.playEscena.scenePlay,true);
		    		  }
		    		  
		    		  /**
		    		   * Control de vida del jugador
		    		   */
		    		  if( game.configuracionEsena.configuracionJuego.cantidadDiamantes == game.playEscena.diamanteManager.cantidadDiamante){
		    			  // With full diamond power the enemy goes back to the pool and leaves the
		    			  // collision list instead of costing a life.
		    			  game.spritePool.recyclePoolItem(getThis());
		    			  game.listaObjetosColision.remove(getThis());
		    		  }else if(game.playEscena.miBola.vida.cambioCantidadVida(-1, game.playEscena.scenePlay, game) ){
		    			  if( !game.configuracionEsena.esEntrenamiento() ){
		    				  game.playEscena.componenteResultados.ocultarScena();
		    			  }
		    		  }
		    	  } else if(game.playEscena.sincronizarColision){
		    		  total = total+pSecondsElapsed;
			    	  if(nuevoAcumulado <  total){
			    		  
			    		  // The mark advances by one step per readjustment; with
			    		  // valorActualizacion 0.5 it moves from 0.15 to 0.65, so readjustments
			    		  // come about every 0.5 s.
			    		  nuevoAcumulado+= game.configuracionEsena.configuracionJuego.valorActualizacion;
			    		  velocityActual = bolaEnemigaBody.getLinearVelocity();
			    		  
			    		  game.reajustarVelocidad(velocityActual, game.configuracionEsena.configuracionJuego.limiteInferiorFuerza, game.configuracionEsena.configuracionJuego.fuerzaX, game.configuracionEsena.configuracionJuego.fuerzaY);
			    		  game.ajustarBolasEnemigas(bolaEnemigaBody, velocityActual);
			    	  }
		    	  }else{
		    		  // AndEngine skips this sprite's update handlers while updates are ignored,
		    		  // so this handler stops running until the flag is cleared.
		    		  bolaEnemigaSprite.setIgnoreUpdate(true);
		    	  }
		    }
		});
	}
	
	/**
	 * Box2D does not move static bodies, so a paused ball stays put; the type is set on every
	 * frame, paused or not.
	 */
	private void aplicarPausa(Juego game) {
		if( game.playEscena.isPausa() ){
			bolaEnemigaBody.setType(BodyDef.BodyType.StaticBody);
		}else{
			bolaEnemigaBody.setType(BodyDef.BodyType.DynamicBody);
		}
	}
	
	/**
	 * Inside the anonymous handler "this" is the handler, so the handler uses this method to reach
	 * the enemy ball.
	 */
	public BolaEnemiga getThis() {
		return this;
	}

	/**
	 * Tamaño de la bola
	 * @param game
	 * @return
	 */
	private float getAnchoBola(Juego game) {
		// Diameter in pixels per size category: 1 gives 15, 2 gives 20, 3 and 6 give 30, 5 gives
		// 70, 4 gives 50 when factorEscaladoImagenes is 4 and 40 otherwise, and any other value
		// gives 50.
		return Juego.tamanoFisicoPantalla == 1.0f?15.0f: 
				Juego.tamanoFisicoPantalla == 2.0f?20.0f:
				Juego.tamanoFisicoPantalla == 3.0f || Juego.tamanoFisicoPantalla == 6.0f?30.0f:
				Juego.tamanoFisicoPantalla == 4.0f?game.factorEscaladoImagenes == 4.0f? 50.0f:40.0f:
				Juego.tamanoFisicoPantalla == 5.0f?70.0f:50.0f;
	}
	 
}
