/*
 * Builds the player ball as a second animated sprite, miBolaSprite, tied to a fixed-rotation
 * circle body in the play scene's physics world. The sprite stores its body as user data, so
 * createMouseJoint can recover the body from the touched shape and drag it with a spring joint.
 * The ball diameter depends on the screen size category held in Juego.tamanoFisicoPantalla.
 */
package com.alronia.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.alronia.prueba.conceptos.android.Juego;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Bola extends AnimatedSprite {

	public int cantidadVidas;
	public PhysicsWorld mPhysicsWorld;
	public Body mGroundBody;
	public Body miBolaBody;
	public AnimatedSprite miBolaSprite;
	public Vida vida;
	
	
	/**
	 * Density 0.25, elasticity 0.1 and friction 0.1, shared by every player ball.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.25f, 0.1f, 0.1f);
	
	public Bola(float pX, float pY,TiledTextureRegion pTiledTextureRegion,BodyDef.BodyType tipo, Juego game) {
		
		// The outer sprite gets the same position, size and region as miBolaSprite, but only
		// miBolaSprite is given a body and attached by registrarMiBolaEscena.
		super(pX, pY,getAnchoBola(game), getAnchoBola(game),pTiledTextureRegion,game.getVertexBufferObjectManager());
		miBolaSprite = new AnimatedSprite(pX, pY,getAnchoBola(game), getAnchoBola(game), pTiledTextureRegion,game.getVertexBufferObjectManager());
		
		// Four frames lasting 3000, 250, 5000 and 2000 ms, looping.
		miBolaSprite.animate(new long[]{3000,250,5000,2000}, true);
		miBolaBody = PhysicsFactory.createCircleBody(game.playEscena.physicsWorld, miBolaSprite, tipo, FIXTURE_DEF);
		// createMouseJoint casts this user data back to Body, so it must stay the ball's body.
		miBolaSprite.setUserData(miBolaBody);
		
		
		miBolaBody.setFixedRotation(true);
		
		
		// Each physics step the connector copies the body's position and rotation onto
		// miBolaSprite.
		game.playEscena.physicsWorld.registerPhysicsConnector(new PhysicsConnector(miBolaSprite, miBolaBody, true, true));
		// Each construction appends both atlases to the scene's list again.
		game.playEscena.getBitmapTextureAtlasList().add(game.bitmapTextureAtlasBolaPlayer);
		game.playEscena.getBitmapTextureAtlasList().add(game.estrellaTextureAtlas);
	}
	
	
	public void crearVida(Juego game){
		// Replaces any earlier Vida, so lives restart from whatever a new Vida holds.
		vida = new Vida(game);
	}
	
	public void registrarMiBolaEscena(Scene s, boolean isMouseJointActive){
		// Detaching it from the scene first means the same sprite is never attached twice.
		s.detachChild( miBolaSprite );
        s.attachChild(miBolaSprite);
        // While a mouse joint drags the ball, its touch area is removed so new touches on it are
        // not delivered.
        if( !isMouseJointActive ){
        	s.registerTouchArea(miBolaSprite);
        }else{
        	s.unregisterTouchArea(miBolaSprite);
        }
	}
	
	/**
	 * creo un mouse joint cuando es movida una bola.
	 * @param pFace
	 * @param mGroundBody
	 * @param mPhysicsWorld
	 * @param pTouchAreaLocalX
	 * @param pTouchAreaLocalY
	 * @return
	 */
	 public static MouseJoint createMouseJoint(final IAreaShape pFace, final Body mGroundBody, final PhysicsWorld mPhysicsWorld, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        // pFace must carry a Body as user data, as miBolaSprite does, or this cast fails.
	        final Body body = (Body) pFace.getUserData();

	        final MouseJointDef mouseJointDef = new MouseJointDef();
	        // Offset of the touch from the shape's centre, converted at 32 pixels per metre; a
	        // touch at (30, 20) on a 40x40 shape gives (0.3125, 0).
	        final Vector2 localPoint = Vector2Pool.obtain((pTouchAreaLocalX - pFace.getWidth() * 0.5f) / 32.0f, (pTouchAreaLocalY - pFace.getHeight() * 0.5f ) / 32.0f);

	        mGroundBody.setTransform(localPoint, 0);

	        mouseJointDef.bodyA = mGroundBody;
	        mouseJointDef.bodyB = body;
	        // A 5 Hz spring with 0.8 damping pulls the body toward the target, with a force limit
	        // high enough to almost never cap it.
	        mouseJointDef.dampingRatio = 0.8f;
	        mouseJointDef.frequencyHz = 5;
	        mouseJointDef.maxForce = 1700000;
	        // Lets the dragged body still collide with the ground anchor body.
	        mouseJointDef.collideConnected = true;

	        // The target is read from localPoint before it goes back to the pool; localPoint must
	        // not be used after the recycle call.
	        mouseJointDef.target.set(body.getWorldPoint(localPoint));
	        Vector2Pool.recycle(localPoint);

	        // The joint lives in the physics world until the caller destroys it.
	        return (MouseJoint) mPhysicsWorld.createJoint(mouseJointDef);
	    }

	 
	 /**
	  * Tamaño de la bola
	  * @param game
	  * @return
	  */
	 private static float getAnchoBola(Juego game) {
			// Diameter in pixels per size category: 1 gives 17.5, 2 gives 25, 3 gives 35, 6 gives
			// 45, 5 gives 90, 4 gives 75 when factorEscaladoImagenes is 4 and 60 otherwise, and
			// any other value gives 50.
			return Juego.tamanoFisicoPantalla == 1.0f?17.5f: 
			Juego.tamanoFisicoPantalla == 2.0f?25.0f:
			Juego.tamanoFisicoPantalla == 3.0f?35.0f:
			Juego.tamanoFisicoPantalla == 6.0f?45.0f:
			Juego.tamanoFisicoPantalla == 4.0f?(game.factorEscaladoImagenes == 4.0f? 75.0f:60.0f):
			Juego.tamanoFisicoPantalla == 5.0f?90.0f:50.0f;
	}
	 
}
