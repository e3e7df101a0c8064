package com.alronia.configuracion;

import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

/**
 * CONFIGURACION DEL NIVEL MEDIO
 *
 */
public final class ConfiguracionMedio extends ConfiguracionJuego {
	/**
	 * Medium values: more force, two possible lives, shorter star life, and two obstacles compared
	 * with easy. multiScreen runs last and replaces valorActualizacion.
	 */
	public ConfiguracionMedio(int vLControlAnalogo){
		//CONFIGURAR EL TIEMPO DE VIDA DE LOS DIAMANTES SI ES QUE APARECEN
		tiempoVidaDiamantes = 20.0f;
		//CUANTO TIEMPO SERAN MIS  PODERES
		tiempoPoderDiamantes=6.0f;
		//PORCENTAJE EN EL JUEGO DE CUANDO QUIERO QUE APAREZCAN LOS DIAMANTES
		porcentajeInicioCreacionDiamantes=0.4f;
		cantidadDiamantes=3;
		 //FUERZA INICIAL QUE IRA DE A CUERDO A NIVEL DE DIFICULTAD
		fuerzaX=5.0f;
		fuerzaY=5.0f;
		//TOMO EN CUENTRO COMO PARAMETRO UN VALOR PEQUEÑO PARA QUE SE CONCIDERE COMO DETENIDOS LOS METEOROS O CUALQUER
		//OBJETO DEL JUEGO
		limiteInferiorFuerza=14.0f;
		//CANTIDAD DE VIDAS QUE SE PUEDEN GENERAR
			cantidadVidasMin=1;
			cantidadVidasMax=2;
		//VELOCIDAD LINEAR PARA EL CONTROL ANALOGO
		velocidadLinealControlAnalogo=vLControlAnalogo;
		//VALOR ACTUALIZACION DE LA POSICION DE LA BOLA PARA EL ACELEROMETRO
		valorActualizacion = 0.2f;
		//DEFINIR EL TIEMPO DE VIDA DE LA ESTRELLA SEGUN LA DIFICULTAD
		tiempoVidaEstrella = 8.0f;//a mejor dificultad menos segundos de vida
		//CADA CIERTO TIEMPO APARECERA UNA BOLA FANTASMA, ES DIFPERENTE DEL TIEMPO DE VIDA DE LA FANTASMA
		tiempoVidaFantasma=20.0f;
		
		//DEFINIR SI EXISTIRA ALGUN OGJETO EN LA CIUDAD
			cantidadObstaculos=2;
			
		//DEFINIR EL TIEMPO DE VIDA DEL VIRUS
			tiempoVidaVirus=20.0f;
		//CONFIGURACION DEPENDIENDO DEL TAMAÑO DE LA PANTALLA
			multiScreen();
	}
	
	/**
	 * Unlike easy, there is no check on whether a star is already visible, so a star can be
	 * generated while one is showing.
	 */
	@Override
	public void generarNuevaVida(int puntuacion ,final Juego escena){
		 //DE ACUERDO A LA CALIFICACION SACADA GENERAR NUEVA VIDA
    	if(puntuacion >= this.calculoPorcentajeGeneracionVidas(escena)){
		 //SI TENGO UNA SOLO VIDA AUTOMATICAMENTE APARACE NUNA ESTRELLA
     		   if(1==escena.playEscena.miBola.vida.getNumeroActualVidas())
		   			escena.playEscena.miBola.vida.getEstrella().generarVida(escena);
		   	 else{
		   		 int valor=0;
		   		 valor=Miscelaneo.generarValorAleatorio(1, 3);
		   		 // Above the threshold, with more than one life left, a star appears only when the
		   		 // random value is 1.
		   		 if(valor == 1){
		   			escena.playEscena.miBola.vida.getEstrella().generarVida(escena);
		   		 }
		   	 }
    	}else{//PUNTUCION QUE OBTENGO NO ES LO SUFICIENTE PROVAR CON LA ULTIMA VIDA
    			 //REVISO SI SOLO TENGO LA ULTIMA VIDA  APARESCA LA VIDA HASTA QUE LA AGARRE
    		if(1==escena.playEscena.miBola.vida.getNumeroActualVidas())
   	   		 escena.playEscena.miBola.vida.getEstrella().generarVida(escena);
    	}
	}

	/**
	 * AJUSTA LAS MEDIDAS PARA EL JUEGO
	 */
	private void multiScreen(){
		// Only buckets 4.0 and 5.0 lower the value. Sizes that match no bucket keep the 0.2 set in
		// the constructor.
		if(Juego.tamanoFisicoPantalla==1.0 ){
			valorActualizacion = 0.4f;
		}
		
		if(Juego.tamanoFisicoPantalla==2.0 ){
			valorActualizacion = 0.4f;
		}
		
		if(Juego.tamanoFisicoPantalla==3.0 ){
			valorActualizacion = 0.4f;
		}
		
		if(Juego.tamanoFisicoPantalla==6.0 ){
			valorActualizacion = 0.4f;
		}
		
		if(Juego.tamanoFisicoPantalla==4.0 ){
			valorActualizacion = 0.2f;
		}
		
		if(Juego.tamanoFisicoPantalla==5.0 ){
			valorActualizacion = 0.1f;
		}
	}
}
