package com.alronia.configuracion;

import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

public final class ConfiguracionDificil extends ConfiguracionJuego {

	
	public ConfiguracionDificil(int velocidadControlAnalogo) {
		

		this.tiempoVidaDiamantes=30;
		this.tiempoPoderDiamantes=6;
		this.porcentajeInicioCreacionDiamantes=0.25f;
		this.cantidadDiamantes=3;
		this.fuerzaX=3.0f;
		this.fuerzaY=3.0f;
		this.limiteInferiorFuerza=14.0f;
		
		this.cantidadVidasMin=1;
		this.cantidadVidasMax=3;
		
		//Este valor se tendra en cuenta tambien cuando el control
		//analogo este activo.
		this.velocidadLinealControlAnalogo=velocidadControlAnalogo;
		
		//Valor para actualizacion del modificador; multiScreen lo ajusta.
		this.valorActualizacion=0.01f;
		
		//Definicion del tiempo de la vida estrella.
		this.tiempoVidaEstrella=15.0f;
		this.tiempoVidaFantasma=20.0f;
		
		this.cantidadObstaculos=4;
		
		//Definicion del tiempo de vida de los virus.
		this.tiempoVidaVirus=30.0f;
		
		// This must run after the defaults are set, because it overwrites valorActualizacion for
		// known screen sizes; any other size keeps 0.01.
		multiScreen();
		
	}
	
	//Esta funcion establece la probabilidad de cuando aparecen las vidas.
	@Override
	public void generarNuevaVida(int puntuacion,Juego game){

		// Above the threshold, a life is always created when one life remains, otherwise with one
		// chance in two; below it, only the last-life case creates one.
		if(puntuacion>=calculoPorcentajeGeneracionVidas(game)){
			
			if(1==game.playEscena.miBola.vida.getNumeroActualVidas()){
				
				game.playEscena.miBola.vida.getEstrella().generarVida(game);
			}else{
				
				//Se obtiene un valor aleatorio.
				final int numeroAleatorio=Miscelaneo.generarValorAleatorio(1, 2);
				
				//Se pregunta si el valor aleatorio ha sido 1.
				if(numeroAleatorio==1){
					
					game.playEscena.miBola.vida.getEstrella().generarVida(game);
				}
				
			}
			
			
		}else{
			
			//Se pregunta si la cantidad de vidas actuales es 1.
			if(1==game.playEscena.miBola.vida.getNumeroActualVidas()){
				
				game.playEscena.miBola.vida.getEstrella().generarVida(game);
			}
			
		}
	}
	
	
	
	//Ajusta el valor de actualizacion segun el tamano fisico de la pantalla.
	private void multiScreen(){
		// The integer size is widened for comparison, so 1.0f matches size 1.
		if (Juego.tamanoFisicoPantalla == 1.0f) {

			this.valorActualizacion=0.4f;
			

		}

		if (Juego.tamanoFisicoPantalla == 2.0f) {

			this.valorActualizacion=0.4f;
		}

		if (Juego.tamanoFisicoPantalla == 3.0f) {

			this.valorActualizacion=0.2f;
			
		}
		
		if (Juego.tamanoFisicoPantalla == 6.0f) {

			this.valorActualizacion=0.25f;
			
		}
		
		if (Juego.tamanoFisicoPantalla == 4.0f) {

			this.valorActualizacion=0.09f;
			
		}
		// Size 5 gives the same value as the default.
		if (Juego.tamanoFisicoPantalla == 5.0f) {

			this.valorActualizacion=0.01f;
			
		}
	}

}
