/*
 * Shows a splash scene with a background and a loading image, builds the play scene, results
 * window, collision object and exit window, then after a timer switches to the configuration
 * screen. cargarSuperRapido must run before ejecutar, because the timer is registered on
 * sceneSplash, which only cargarSplash creates.
 */
package com.alronia.prueba.conceptos.android;

import com.alronia.controles.SalirJuego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ManejadorSplash {
	public Scene sceneSplash;
	private Juego game=null;
	private int cantidadSegundos=0;
	private TextureRegion textureRegion;
	private TextureRegion textureRegionLoad;
	
	public ManejadorSplash(Juego g,int segundos,TextureRegion region,TextureRegion loadTR) {
		game=g;
		cantidadSegundos=segundos;
		textureRegion=region;
		textureRegionLoad=loadTR;
	}
	
	public void ejecutar() {
		game.playEscena.crearEscenaPlay(game);
		game.playEscena.componenteResultados.crearVentanaComponenteResultados(game.playEscena.scenePlay,game);
		game.crearObjetoColision();
		Juego.salirJuego=new SalirJuego(game);
		Juego.salirJuego.crearVentana();
		iniciarTimerSplash();
	}
	
	private void iniciarTimerSplash() {
		// The false flag makes this a one-shot timer that fires once after cantidadSegundos
		// seconds.
		TimerHandler splash=new TimerHandler(cantidadSegundos, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				sceneSplash.clearChildScene();
				// Stopping updates on the splash scene keeps it from processing further while the
				// configuration screen loads.
				sceneSplash.setIgnoreUpdate(true);
				game.configuracionEsena.cargarPantallaConfiguracion(game);
			}
		});
		sceneSplash.registerUpdateHandler(splash);
	}
	
	public void cargarSuperRapido(VertexBufferObjectManager v) {
		cargarSplash(textureRegion,textureRegionLoad,v); 
	}
	
	private void cargarSplash(TextureRegion imagen,TextureRegion load,VertexBufferObjectManager v) {
		sceneSplash=new Scene();
		Sprite spriteFondo=Miscelaneo.escalarImagen(imagen, v);
		sceneSplash.setBackground(new SpriteBackground(spriteFondo));
		game.getEngine().setScene(sceneSplash);
		float ancho=(Juego.CAMERA_WIDTH/4f);
		float alto=Juego.CAMERA_HEIGHT/8f;
		// The loading image sits near the bottom-right corner; for an 800x480 camera, ancho=200
		// and alto=60, giving x=800-200-30=570 and y=480-90=390.
		Sprite spriteLoad=new Sprite(Juego.CAMERA_WIDTH-ancho-alto/2f,
				Juego.CAMERA_HEIGHT-1.5f*alto,
				ancho,
				alto,
				load,game.getVertexBufferObjectManager());
		sceneSplash.attachChild(spriteLoad);
		Miscelaneo.optimizarSprite(spriteLoad);
		Miscelaneo.optimizarSprite(spriteFondo);
	}
	
}
