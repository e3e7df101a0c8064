package com.alronia.obstaculo;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds one static box obstacle: a sprite plus its physics body. The x, y, ancho, alto and fixture
 * fields are never set by crearObjeto, so their getters only return values given through the
 * setters.
 */
public class Objeto {
	private float x=0.0f;
	private float y=0.0f;
	private float ancho=0.0f;
	private float alto=0.0f;
	//definiendo fixtura
	private FixtureDef fixture=null;
	public Sprite figura=null;
	private Body body=null;
	/**
	 * este metodo permite crear un objeto
	 * @param x, es la posicion en x
	 * @param y, es la posicion en y
	 * @param ancho, ancho del objeto
	 * @param alto, alto del objeto
	 * @param fixture, fixtura
	 * @param tr, imagen
	 * @param scene, escena
	 * @param physicsWorld, mundo fisica
	 * @param manager, manejador de objetos
	 */
	public void crearObjeto(float x,float y,float ancho,float alto,
			FixtureDef fixture,TextureRegion tr,Scene scene,
			PhysicsWorld physicsWorld, VertexBufferObjectManager manager) {
		figura=new Sprite(x, y, ancho, alto, tr, manager);
		scene.attachChild(figura);
		// Negative z-index draws obstacles behind other scene children, but only after the scene
		// sorts its children.
		figura.setZIndex(-10);
		// StaticBody means the box never moves under physics; its shape comes from the sprite's
		// position and size.
		body= PhysicsFactory.createBoxBody(physicsWorld, figura, BodyDef.BodyType.StaticBody, fixture);
        // Links the sprite to the body so position and rotation follow the body; for a static body
        // they stay put.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(figura, body,true, true));
        // Called only after the sprite is attached and has its body.
        Miscelaneo.optimizarSprite(figura);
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
	public float getAncho() {
		return ancho;
	}
	public void setAncho(float ancho) {
		this.ancho = ancho;
	}
	public float getAlto() {
		return alto;
	}
	public void setAlto(float alto) {
		this.alto = alto;
	}
	public FixtureDef getFixture() {
		return fixture;
	}
	public void setFixture(FixtureDef fixture) {
		this.fixture = fixture;
	}
	public Sprite getFigura() {
		return figura;
	}
	public void setFigura(Sprite figura) {
		this.figura = figura;
	}
	public Body getBody() {
		return body;
	}
	public void setBody(Body body) {
		this.body = body;
	}
}
