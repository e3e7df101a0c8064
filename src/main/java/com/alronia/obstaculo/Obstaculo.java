package com.alronia.obstaculo;

import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;

/**
 * los obstaculos representan
 * un conjunto de figuras que aparacen en un escenario
 */
public class Obstaculo {
	/**
	 * lista de obstaculos
	 */
	public ArrayList<Objeto> obstaculos=new ArrayList<Objeto>();
	
	/**
	 * este metodo permite generar ciertos obstaculos
	 * para este caso, se diferencia de aquellos que aparecen
	 * para el videojuego, de la pantalla de configuraciones
	 * grafica la simulacion de un videojuego pero no permite
	 * efectuar requetes de animacion.
	 * 
	 * @param cantidadObstaculos, es la cantidad de figuras que apareceran
	 * @param anchoMin, anchomin
	 * @param anchoMax, anchomax
	 */
	private void generandoEsenarioSimulacion(Juego game,int cantidadObstaculos,int anchoMin,int anchoMax) {
		int ancho=0;
		int alto=0;
		int x=0;
		int y=0;
		for(int i=0;i<cantidadObstaculos;i++) {
			ancho=Miscelaneo.generarValorAleatorio(anchoMin, anchoMax);
			alto=Miscelaneo.generarValorAleatorio(anchoMin, anchoMax);
			// The random range stops anchoMax short of the screen edge, so the widest possible obstacle
			// still fits on most draws.
			x=Miscelaneo.generarValorAleatorioXY((int)(Juego.CAMERA_WIDTH-anchoMax));
			y=Miscelaneo.generarValorAleatorioXY((int)(Juego.CAMERA_HEIGHT-anchoMax));
			if((x+ancho)>Juego.CAMERA_WIDTH) {
				// Yields the overflow as a negative x, for example 800-(790+40) = -30; the check
				// below then moves it to 5.
				x=(int)(Juego.CAMERA_WIDTH)-(x+ancho);
			}
			if((y+alto)>Juego.CAMERA_HEIGHT) {
				// Same overflow handling for y; a negative result is then raised below the menu by
				// the next check.
				y=(int)(Juego.CAMERA_HEIGHT)-(y+alto);
			}
			// Keeps obstacles below the top menu bar, with a 5-unit gap.
			if(y<game.playEscena.diamanteManager.menu.getHeight()) {
				y=(int)game.playEscena.diamanteManager.menu.getHeight()+5;
			}
			if(x<5) {
				x=5;
			}
			//crear objeto
			Objeto objeto=new Objeto();
			// Every obstacle shares the same fixture definition and texture region.
			objeto.crearObjeto(x, y, ancho, alto, Miscelaneo.GREEN_BOX_FIXTURE_DEF,
				game.obstaculoTR,game.playEscena.scenePlay, 
				game.playEscena.physicsWorld,game.getVertexBufferObjectManager());
			obstaculos.add(objeto);
			// Sorting is needed for the -10 z-index set in crearObjeto to take effect.
			game.playEscena.scenePlay.sortChildren();
		}
		// Registers the atlas with the play scene and queues it for loading, once per call rather
		// than per obstacle.
		game.playEscena.getBitmapTextureAtlasList().add(game.obstaculosTextureAtlas);
		game.getTextureManager().getmTexturesToBeLoaded().add(game.obstaculosTextureAtlas);
	}
	/**
	 * este metodo permite eliminar los objetos de un escenario
	 * @param game, juego padre
	 */
	public void eliminarEscenario(Juego game) {
		// Each obstacle is handed to the game for removal before the list is cleared, so the list
		// never holds removed objects.
		for(int i=0;i<obstaculos.size();i++) {
			game.eliminarObstaculos(obstaculos.get(i));
		}
		obstaculos.clear();
	}
	public void generarObstaculosAleatorios(final Juego game,Scene s) {
		// A one-shot timer delays generation to the scene's update thread instead of running it in
		// the caller.
		TimerHandler timer=new TimerHandler(0.005f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				Obstaculo.this.multiPantalla(game);
			}
		});
		s.registerUpdateHandler(timer);
	}
	private void multiPantalla(Juego game) {
		// Each screen-size class gets its own extra count and size range; sizes not listed fall
		// back to 3 obstacles of 40 to 60.
		if(Juego.tamanoFisicoPantalla==1) {
			generandoEsenarioSimulacion(game, game.configuracionEsena.configuracionJuego.cantidadObstaculos+2, 30, 40);
		}
		else
		if(Juego.tamanoFisicoPantalla==2.0f) {
			generandoEsenarioSimulacion(game, game.configuracionEsena.configuracionJuego.cantidadObstaculos+2, 30, 50);
		}
		else 
		if(Juego.tamanoFisicoPantalla==3.0f) {
			generandoEsenarioSimulacion(game, game.configuracionEsena.configuracionJuego.cantidadObstaculos+4, 40, 60);
		}
		else
		if(Juego.tamanoFisicoPantalla==6.0f) {
			generandoEsenarioSimulacion(game, game.configuracionEsena.configuracionJuego.cantidadObstaculos+3, 30, 70);
		}
		else if(Juego.tamanoFisicoPantalla==4.0f) {
			generandoEsenarioSimulacion(game, game.configuracionEsena.configuracionJuego.cantidadObstaculos+5, 50, 120);
		}
		else if(Juego.tamanoFisicoPantalla==5.0f) {
			generandoEsenarioSimulacion(game, game.configuracionEsena.configuracionJuego.cantidadObstaculos+4, 80, 170);
		}
		else {
			generandoEsenarioSimulacion(game, 3, 40, 60);
		}
		
	}
}
