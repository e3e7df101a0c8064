/*
 * Builds a hanging sign in a Box2D world and later tears it down. The constructor picks sizes from
 * Juego.tamanoFisicoPantalla. crearRotulo makes the sign body, crearCadena builds a chain from a
 * static anchor and returns its last link, and soldarRotulo joins the sign to that link, so the
 * sign must exist before it is welded. Every joint made goes into the shared joints list.
 * ocultarRotulo releases the joints and, three seconds later, removes the link sprites and the
 * sign from game.playEscena's world and scene.
 */
package com.alronia.controles;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.alronia.prueba.conceptos.android.Juego;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Rotulo {

	Juego game;

	/**
	 * PhysicsFactory.createFixtureDef takes density, elasticity and friction in that order, so
	 * links have density 1 against the sign's 0.1.
	 */
	final FixtureDef eslabonFixtureDef = PhysicsFactory.createFixtureDef(1.0f,
			0.2f, 0.5f);
	final FixtureDef rotuloFixtureDef = PhysicsFactory.createFixtureDef(0.1f,
			0.2f, 0.2f);

	/**
	 * These defaults equal the tamanoFisicoPantalla == 3 case, so any other screen value not
	 * handled in multiScreen keeps them.
	 */
	private int eslabonesCadena = 16;
	public float primerAnclajeCadenaX = 200;
	public float segundoAnclajeCadenaX = 500;
	private int anclajeCadenaY = -200;
	private float anchoRotulo = 350;
	private float altoRotulo = 100;
	private float rotuloX = 250;
	private float rotuloY = -100;
	public float localAnchorRotuloX = 4;
	public float localAnchorRotuloY = 1.6f;
	private float anchoEslabon = 10;
	private float altoEslabon = 20;

	/**
	 * Hold the joint between each chain's static anchor and its first link: the first crearCadena
	 * call fills jointDerecho, the second fills jointIzquierdo, and later calls fill neither.
	 */
	Joint jointDerecho;
	Joint jointIzquierdo;

	/**
	 * Offset in metres along each link's local y axis where neighbouring links are pinned. For
	 * size 3, a 20 px link is 0.625 m at PhysicsFactory's default 32 px per metre, and 0.31 is
	 * about half that.
	 */
	private float localAnchorB = 0.31f;

	/**
	 * Receives every link joint from crearCadena plus the sign joints from soldarRotulo, so
	 * ocultarRotulo can destroy them all.
	 */
	ArrayList<Joint> joints = new ArrayList<Joint>();
	ArrayList<Sprite> eslabones = new ArrayList<Sprite>();

	public Sprite rotulo;
	private Body rotuloBody;

	public Rotulo(Juego juego) {
		game = juego;
		// Runs after the field initializers, so the final fixture defs already exist. It runs
		// before any crear call, so the sizes and the changed sign density are in place when
		// bodies are built.
		multiScreen();
	}

	public void crearRotulo(Scene escena, PhysicsWorld physicsWorld,
			Juego game, BodyType tipoCuerpo) {

		// The connector's two true flags make the sprite follow both the body's position and its
		// rotation.
		rotulo = new Sprite(rotuloX, rotuloY, anchoRotulo, altoRotulo,
				game.rotuloTR, game.getVertexBufferObjectManager());

		rotuloBody = PhysicsFactory.createBoxBody(physicsWorld, rotulo,
				tipoCuerpo, rotuloFixtureDef);

		rotulo.setUserData(rotuloBody);
		escena.attachChild(rotulo);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(rotulo,
				rotuloBody, true, true));

		// Each call appends both atlases again to the scene's result list and to the texture
		// manager's to-be-loaded list.
		game.playEscena.getBitmapTextureAtlasListResult().add(
				game.rotuloTextureAtlas);
		game.playEscena.getBitmapTextureAtlasListResult().add(
				game.eslabonesTextureAtlas);

		game.getTextureManager().getmTexturesToBeLoaded().add(
				game.rotuloTextureAtlas);
		game.getTextureManager().getmTexturesToBeLoaded().add(
				game.eslabonesTextureAtlas);
	}

	// Cadena
	public Body crearCadena(Scene escena, PhysicsWorld physicsWorld,
			float x, boolean direccion, Juego game) {

		// Stays null when eslabonesCadena is 0; soldarRotulo then skips welding.
		Body eslabonBody = null;

		// Anclaje
		Sprite cabezaCadenaSprite = new Sprite(x, anclajeCadenaY, anchoEslabon,
				altoEslabon, game.eslabonTR, game.getVertexBufferObjectManager());
		// The static anchor body holds the chain's top in place while all links below are dynamic.
		final Body cabezaCadenaBody = PhysicsFactory.createBoxBody(physicsWorld,
				cabezaCadenaSprite, BodyType.StaticBody, eslabonFixtureDef);
		cabezaCadenaSprite.setUserData(cabezaCadenaBody);
		escena.attachChild(cabezaCadenaSprite);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(cabezaCadenaSprite,
				cabezaCadenaBody, true, true));

		// Cadena
		float espacio = x;
		int espacioY = anclajeCadenaY;
		Body eslabonAnteriorBody = cabezaCadenaBody;

		// The first link shares the anchor's position; each later link moves 10 px down in y and
		// 20 px sideways. With x=200, direccion true and 16 links, the last link sits at x=500,
		// y=-50.
		for (int i = 0; i < eslabonesCadena; i++) {

			Sprite eslabonSprite = new Sprite(espacio, espacioY, anchoEslabon,
					altoEslabon, game.eslabonTR, game.getVertexBufferObjectManager());

			espacioY += 10;

			if (direccion)
				espacio += 20;
			else
				espacio -= 20;

			eslabonBody = PhysicsFactory.createBoxBody(physicsWorld, eslabonSprite,
					BodyType.DynamicBody, eslabonFixtureDef);

			escena.attachChild(eslabonSprite);
			eslabonSprite.setUserData(eslabonBody);
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(eslabonSprite,
					eslabonBody, true, true));

			RevoluteJointDef revoluteJointDef1 = new RevoluteJointDef();
			// initialize sets both bodies, but the anchors it computes are overwritten below so
			// links pin end to end rather than at a shared centre.
			revoluteJointDef1.initialize(eslabonAnteriorBody, eslabonBody,
					eslabonAnteriorBody.getWorldCenter());
			revoluteJointDef1.localAnchorA.x = 0;
			revoluteJointDef1.localAnchorA.y = localAnchorB;
			revoluteJointDef1.localAnchorB.x = 0;
			revoluteJointDef1.localAnchorB.y = -localAnchorB;
			revoluteJointDef1.referenceAngle = 0;
			revoluteJointDef1.enableLimit = false;
			revoluteJointDef1.enableMotor = false;
			final Joint joint = physicsWorld.createJoint(revoluteJointDef1);
			joints.add(joint);

			// Only the i == 0 joint ties a chain to its static anchor, so this records the joint
			// whose removal frees that chain.
			if (i == 0 && jointDerecho == null) {
				jointDerecho = joint;

			} else if (i == 0 && jointIzquierdo == null) {
				jointIzquierdo = joint;
			}

			eslabonAnteriorBody = eslabonBody;

			eslabones.add(eslabonSprite);
		}

		return eslabonBody;

	}

	/**
	 * The if blocks are independent, and only the block matching the current value runs.
	 */
	private void multiScreen() {
		if (Juego.tamanoFisicoPantalla == 1) {
			localAnchorB = 0.15f;
			// Sizes 1 and 2 make the sign a hundredth of its default density, far lighter than the
			// links holding it.
			rotuloFixtureDef.density = 0.001f;
			eslabonesCadena = 25;
			anchoEslabon = 5f;
			altoEslabon = 10;
			primerAnclajeCadenaX = 100;
			segundoAnclajeCadenaX = 200;
			anclajeCadenaY = -200;
			anchoRotulo = 150;
			altoRotulo = 50;
			rotuloX = primerAnclajeCadenaX + 50;
			rotuloY = -100;
			localAnchorRotuloX = 1.95f;
			localAnchorRotuloY = 0.95f;
		}
		if (Juego.tamanoFisicoPantalla == 2) {
			localAnchorB = 0.17f;
			rotuloFixtureDef.density = 0.001f;
			eslabonesCadena = 22;
			anchoEslabon = 7;
			altoEslabon = 10;
			primerAnclajeCadenaX = 160;
			segundoAnclajeCadenaX = 260;
			anclajeCadenaY = -200;
			anchoRotulo = 150;
			altoRotulo = 50;
			rotuloX = primerAnclajeCadenaX + 50;
			rotuloY = -100;
			localAnchorRotuloX = 1.95f;
			localAnchorRotuloY = 0.95f;
		}
		if (Juego.tamanoFisicoPantalla == 3) {
			localAnchorB = 0.31f;
			eslabonesCadena = 16;
			anchoEslabon = 10;
			altoEslabon = 20;
			primerAnclajeCadenaX = 200;
			segundoAnclajeCadenaX = 500;
			anclajeCadenaY = -200;
			rotuloX = primerAnclajeCadenaX + 50;
			rotuloY = -100;
			anchoRotulo = 350;
			altoRotulo = 100;
			localAnchorRotuloX = 4;
			localAnchorRotuloY = 1.6f;
		}
		if (Juego.tamanoFisicoPantalla == 6) {
			localAnchorB = 0.215f;
			eslabonesCadena = 22;
			anchoEslabon = 12;
			altoEslabon = 20;
			primerAnclajeCadenaX = 250;
			segundoAnclajeCadenaX = 750;
			anclajeCadenaY = -200;
			anchoRotulo = 500;
			altoRotulo = 120;
			rotuloX = primerAnclajeCadenaX;
			// Derived from the height: 120 px gives rotuloY = -130.
			rotuloY = -altoRotulo - 10;
			localAnchorRotuloX = 6.5f;
			localAnchorRotuloY = 2.35f;
		}
		if (Juego.tamanoFisicoPantalla == 4) {
			localAnchorB = 0.315f;
			eslabonesCadena = 20;
			anchoEslabon = 15;
			altoEslabon = 25;
			primerAnclajeCadenaX = 340;
			segundoAnclajeCadenaX = 850;
			anclajeCadenaY = -270;
			anchoRotulo = 600;
			altoRotulo = 160;
			rotuloX = primerAnclajeCadenaX;
			rotuloY = -altoRotulo - 10;
			localAnchorRotuloX = 7.5f;
			localAnchorRotuloY = 3;
		}
		if (Juego.tamanoFisicoPantalla == 5) {
			localAnchorB = 0.5f;
			eslabonesCadena = 20;
			anchoEslabon = 30;
			altoEslabon = 50;
			primerAnclajeCadenaX = 400;
			segundoAnclajeCadenaX = 1400;
			anclajeCadenaY = -370;
			anchoRotulo = 1000;
			altoRotulo = 250;
			rotuloX = primerAnclajeCadenaX;
			rotuloY = -altoRotulo - 10;
			localAnchorRotuloX = 13.5f;
			localAnchorRotuloY = 4.5f;
		}

	}

	public void ocultarRotulo(PhysicsWorld physicsWorld, final Scene escena,
			Juego juego, boolean isSoltarCuerdas) {

		game = juego;

		// When both anchor joints exist, only they are destroyed, so the chains and sign fall as
		// one piece. Otherwise, or when cords are not released, every listed joint is destroyed.
		if (isSoltarCuerdas)
			if (jointDerecho != null && jointIzquierdo != null) {
				physicsWorld.destroyJoint(jointDerecho);
				physicsWorld.destroyJoint(jointIzquierdo);
				jointDerecho = null;
				jointIzquierdo = null;
			} else
				for (int i = 0; i < joints.size(); i++) {
					physicsWorld.destroyJoint(joints.get(i));
				}
		else
			for (int i = 0; i < joints.size(); i++) {
				physicsWorld.destroyJoint(joints.get(i));
			}

		// Fires once after 3 s of the scene's updates. It acts on game.playEscena.physicsWorldTest
		// and scenePlay rather than the physicsWorld and escena arguments, reading the game field
		// as set just above.
		TimerHandler temporizador = new TimerHandler(3f, false,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						// ir quitando eslabones; each connector is unregistered before its body is
						// destroyed
						for (int i = 0; i < eslabones.size(); i++) {
							game.playEscena.physicsWorldTest.unregisterPhysicsConnector(game.playEscena.physicsWorldTest
									.getPhysicsConnectorManager().findPhysicsConnectorByShape(eslabones.get(i)));
							game.playEscena.physicsWorldTest.destroyBody((Body) eslabones
									.get(i).getUserData());
							game.playEscena.scenePlay.detachChild(eslabones.get(i));
						}
						eslabones.clear();

						// quitar rotulo
						game.playEscena.physicsWorldTest.unregisterPhysicsConnector(game.playEscena.physicsWorldTest
								.getPhysicsConnectorManager().findPhysicsConnectorByShape(rotulo));
						game.playEscena.physicsWorldTest.destroyBody(rotuloBody);
						game.playEscena.scenePlay.detachChild(rotulo);
					}
				});

		escena.registerUpdateHandler(temporizador);

		// Cleared at once, before the timer fires, so a new sign and chains can fill the list
		// afresh.
		joints.clear();

		// Called immediately, not after the three-second removal.
		game.playEscena.crearTecho(game.getVertexBufferObjectManager());

	}

	/**
	 * Hangs the sign from the end of a chain. anclajeX and anclajeY here are local anchor offsets in
	 * metres on the sign body, not screen positions.
	 */
	public void soldarRotulo(PhysicsWorld physicsWorld, Body eslabonBody,
			float anclajeX, float anclajeY) {

		if (eslabonBody != null && rotuloBody != null) {
			RevoluteJointDef revoluteJointDef1 = new RevoluteJointDef();
			// Anchor A sits at (anclajeX, anclajeY) on the sign and anchor B at the link's centre,
			// replacing the world-centre anchors from initialize.
			revoluteJointDef1.initialize(rotuloBody, eslabonBody,
					rotuloBody.getWorldCenter());
			revoluteJointDef1.localAnchorA.x = anclajeX;
			revoluteJointDef1.localAnchorA.y = anclajeY;
			revoluteJointDef1.localAnchorB.x = 0;
			revoluteJointDef1.localAnchorB.y = 0;
			// Box2D reads this as 6 radians between the two bodies.
			revoluteJointDef1.referenceAngle = 6f;
			revoluteJointDef1.enableLimit = false;
			revoluteJointDef1.enableMotor = false;
			// Listed so that ocultarRotulo's full destroy also removes the weld.
			joints.add(physicsWorld.createJoint(revoluteJointDef1));

		}

	}
}
