/*
 * Places an analog joystick in a scene's lower-left corner. Each change sets the ball body's
 * velocity to the stick deflection times the active difficulty speed, unless play is paused. It
 * also marks the control as used and clears the help message once horizontal motion appears.
 * modificaTamano needs controlA, so crearControlDigital must run first.
 */
package com.alronia.controles;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.math.Vector2;
import com.alronia.objetos.Bola;
import com.alronia.prueba.conceptos.android.Juego;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;

public class ControlDigital {
	public float pX;
	public float pY;
	public AnalogOnScreenControl controlA;
	public ControlDigital crearControlDigital(final Bola miBola,Camera camera, TextureRegion mBaseTextureRegion,  TextureRegion mKnobTextureRegion, Scene esena, int yAltura, final Juego game,float escala){
		

		
  
		pX=5;
		// Puts the base's bottom 5 units above yAltura.
		pY=yAltura-mBaseTextureRegion.getHeight()-5;
		// Listener updates come every 0.1 s. A tap shorter than 200 ms counts as a click, which is
		// ignored.
		controlA = new AnalogOnScreenControl(pX, pY, camera, mBaseTextureRegion, mKnobTextureRegion, 0.1f, 200,game.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
			@Override
			public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
				if(!game.playEscena.isPausa()){
					Vector2 velocity = miBola.miBolaBody.getLinearVelocity();
			        // With speed 5 and deflection 0.5, x becomes 2.5.
			        velocity.x = game.configuracionEsena.configuracionJuego.velocidadLinealControlAnalogo * pValueX;
			        velocity.y = game.configuracionEsena.configuracionJuego.velocidadLinealControlAnalogo * pValueY;
					miBola.miBolaBody.setLinearVelocity(velocity);
					// Only x is checked, so a purely vertical push does not count as use.
					if(!game.isUsarControl && velocity.x !=0){
						game.isUsarControl=true;
					}
					if(game.playEscena.ayuda !=null && (velocity.x !=0)){
						game.playEscena.ayuda.eliminarMensaje(game.playEscena.scenePlay,true);}
				}
			}

			@Override
			public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
				
			}
		}
		);
		controlA.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		controlA.getControlBase().setAlpha(0.5f);
		controlA.getControlBase().setScaleCenter(0, 128);
		
		
		controlA.getControlBase().setScale(escala);
		controlA.getControlKnob().setScale(escala);
		// This recenters the knob on the rescaled base.
		controlA.refreshControlKnobPosition();

		esena.setChildScene(controlA);
		return this;
	}
	public void modificaTamano(float escala){
		controlA.getControlBase().setScale(escala);
		controlA.getControlKnob().setScale(escala);
	}

}
