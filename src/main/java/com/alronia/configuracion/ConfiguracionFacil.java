package com.alronia.configuracion;

import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

/**
 * CONFIGURACION DEL NIVEL FACIL
 *
 */
public final class ConfiguracionFacil extends ConfiguracionJuego {
	/**
	 * Sets the values for the easy level. multiScreen at the end replaces valorActualizacion with
	 * a value based on screen size.
	 */
	public ConfiguracionFacil(int vLControlAnalogo){
		//CONFIGURAR EL TIEMPO DE VIDA DE LOS DIAMANTES SI ES QUE APARECEN
		tiempoVidaDiamantes = 15.0f;
		//CUANTO TIEMPO SERAN MIS  PODERES
		tiempoPoderDiamantes=6.0f;
		//PORCENTAJE EN EL JUEGO DE CUANDO QUIERO QUE APAREZCAN LOS DIAMANTES
		porcentajeInicioCreacionDiamantes=0.5f;
		cantidadDiamantes=3;
		 //FUERZA INICIAL QUE IRA DE A CUERDO A NIVEL DE DIFICULTAD
		fuerzaX=3.0f;
		fuerzaY=3.0f;
			//TOMO EN CUENTRO COMO PARAMETRO UN VALOR PEQUEÑO PARA QUE SE CONCIDERE COMO DETENIDOS LOS METEOROS O CUALQUER
			//OBJETO DEL JUEGO
				limiteInferiorFuerza=10.0f;
		//CANTIDAD DE VIDAS QUE SE PUEDEN GENERAR
			cantidadVidasMin=1;
			cantidadVidasMax=1;
		//VELOCIDAD LINEAR PARA EL CONTROL ANALOGO
			velocidadLinealControlAnalogo=vLControlAnalogo;
		//VALOR ACTUALIZACION DE LA POSICION DE LA BOLA PARA EL ACELEROMETRO
			valorActualizacion = 0.4f;
		//DEFINIR EL TIEMPO DE VIDA DE LA ESTRELLA SEGUN LA DIFICULTAD
			tiempoVidaEstrella = 10.0f;//a mejor dificultad menos segundos de vida
		//CADA CIERTO TIEMPO APARECERA UNA BOLA FANTASMA, ES DIFPERENTE DEL TIEMPO DE VIDA DE LA FANTASMA
		tiempoVidaFantasma=40.0f;
	 
			//DEFINIR SI EXISTIRA ALGUN OGJETO EN LA CIUDAD
				cantidadObstaculos=0;
			//DEFINIR EL TIEMPO DE VIDA DEL VIRUS
				tiempoVidaVirus=10.0f;
				
		//CONFIGURACION DE LOS TAMAÑOS DE PANTALLA 
		multiScreen();
	}
	
	/**
	 * A new life appears only while no star is visible. At or above the score threshold, the last
	 * life always gets a star; otherwise a star appears only when the random value is 1. Below the
	 * threshold, a star appears only on the last life.
	 */
	@Override
	public void generarNuevaVida(int puntuacion ,final Juego escena){
   	 //DE ACUERDO A LA CALIFICACION SACADA GENERAR NUEVA VIDA
       	if(puntuacion >= this.calculoPorcentajeGeneracionVidas(escena) && escena.playEscena.miBola.vida.getEstrella().estrellaSprite.isVisible()==false){
   		 //SI TENGO UNA SOLA VIDA AUTOMATICAMENTE APARACE NUNA ESTRELLA
        		if(isUltimaVida(escena)){ 
   	   		 crearVida(escena);
   	   	 	}else{
   	  		 	int valor=0;
   	  		 	valor=Miscelaneo.generarValorAleatorio(1, 3);
   	  		 	if(valor == 1){
   	  		 		crearVida(escena);
   	  		 	}
   	   	 	}
       	}else{//PUNTUCION QUE OBTENGO NO ES LO SUFICIENTE PROVAR CON LA ULTIMA VIDA
       			 //REVISO SI SOLO TENGO  LA ULTIMA VIDA APARESCA LA VIDA HASTA QUE LA AGARRE
       		if(isUltimaVida(escena) && escena.playEscena.miBola.vida.getEstrella().estrellaSprite.isVisible()==false)
   	   		 crearVida(escena);
       	}
	}
	
	private void crearVida(final Juego escena){
		escena.playEscena.miBola.vida.getEstrella().generarVida(escena);
	}
	
	private boolean isUltimaVida(final Juego escena){
		// True only when exactly one life is left.
		return 1==escena.playEscena.miBola.vida.getNumeroActualVidas();
	}
	
	/**
	 * AJUSTA LAS MEDIDAS DEL JUEGO SEGUN LA MEDIDA DE LA PANTALLA
	 */
	private void multiScreen(){
		// Screen sizes that match no bucket keep the 0.4 set above.
		if(Juego.tamanoFisicoPantalla==1.0 ){
			valorActualizacion = 0.4f;
		}
		
		if(Juego.tamanoFisicoPantalla==2.0 ){
			valorActualizacion = 0.4f;
		}
		
		if(Juego.tamanoFisicoPantalla==3.0 ){
			valorActualizacion = 0.75f;
		}
		
		if(Juego.tamanoFisicoPantalla==6.0 ){
			valorActualizacion = 1.3f;
		}
		
		if(Juego.tamanoFisicoPantalla==4.0 ){
			valorActualizacion = 0.9f;
		}
		
		if(Juego.tamanoFisicoPantalla==5.0 ){
			valorActualizacion = 0.3f;
		}
		
	}
}
