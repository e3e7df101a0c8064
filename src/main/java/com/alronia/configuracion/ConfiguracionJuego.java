package com.alronia.configuracion;

import com.alronia.prueba.conceptos.android.Juego;

//CLASE PARA ESTABLECER LAS CONFIGURACION POR DEFECTO DEL JUEGO
public class ConfiguracionJuego {
	
	//DIFICULTAD DEL JUEGO EN PORCENTAJE, POR EJEMPLO SI TENGO 10 BOLAS SE CREA DE ACUERDO A ESE PORCENTAJE LA CANTIDAD DE VIDAS
	private float PORCENTAJE_FACIL=0.45f;
	/**
	 * Each fraction is multiplied by Juego.CANTIDAD_BOLAS to get the score needed for an extra
	 * life. Harder levels use a lower fraction.
	 */
	private float PORCENTAJE_MEDIO=0.35f;
	private  float PORCENTAJE_DIFICIL=0.25f;
	
	//TIEMPO DE VIDA DE LOS DIAMANTES SI ES QUE APARECEN
	public float tiempoVidaDiamantes;
	//TIEMPO DE VIDA DEL  VIRUS
	public float tiempoVidaVirus=20.0f;
	
	//FUERZA INICIAL QUE IRA DE ACUERDO A NIVEL DE DIFICULTAD
	public float fuerzaX;
	public float fuerzaY;
	//FUERZA INFERIOR CUANDO SE TOMA EN CUENTRA QUE LOS OBJETOS NO SE ESTAN MOVIENDO
	public float limiteInferiorFuerza;
	//DEFINIR CUANTAS VIDAS SE PUEDEN GENERAR DE FORMA ALEATORIA
	public int cantidadVidasMin;
	public int cantidadVidasMax;
	//VELOCODAD DEL CONTROL ANALOGO
	public int velocidadLinealControlAnalogo;
	//VALOR DE ACTUALIZACION DE LA BOLA
	public float valorActualizacion;
	//DEFINIR EL TIEMPO DE VIDA DE LA ESTRELLA SEGUN LA DIFICULTAD
	public float tiempoVidaEstrella;
	//TIEMPO PARA APARECER LA BOLA FANTASMA
	public float tiempoVidaFantasma;
	//TIEMPO DE VIDA DE LOS PODERES DE LOS DIAMANTES
	public float tiempoPoderDiamantes;
	//EN QUE PORCENTAJE EMPEZAMOS A CREAR EL DIAMANTE
	public  float porcentajeInicioCreacionDiamantes;
	//CANTIDAD DE DIAMANTES A CREAR
	public int cantidadDiamantes;
	//EXISTIRAN OBSTACULOS EN EL JUEGO
	public int cantidadObstaculos;
	
	//CALCULA UN PORCENTAJO CON RESPECTO A LA DIFICULTAD PARA CREAR AUTOMATICAMENTE UNA VIDA PARA LA BOLA
	protected float calculoPorcentajeGeneracionVidas(final Juego escena){
		// Example: with 10 balls, easy gives 0.45*10 = 4.5, so a score of 5 qualifies. A
		// difficulty outside 1..3 returns 0.35 without multiplying by the ball count.
		// The level comes from DESCRIPCION_TIPO, so the text stored there decides which fraction
		// is used.
		int dificultadJuego = escena.configuracionEsena.getDificultadJuego(escena.configuracionEsena.DESCRIPCION_TIPO);
		//APARTIR DEL NUMERO DE LA DIFUCULTAD DEL JUEGO OBTENERMOSE ELÑ CALULO SEGUN LA CANTIDAD DE BOLAS
		return
		    ConfiguracionEsena.FACIL==dificultadJuego ?    PORCENTAJE_FACIL*Juego.CANTIDAD_BOLAS:
		 
		     ConfiguracionEsena.MEDIO==dificultadJuego?     PORCENTAJE_MEDIO*Juego.CANTIDAD_BOLAS:
			 		 
		     ConfiguracionEsena.DIFICIL==dificultadJuego?     PORCENTAJE_DIFICIL*Juego.CANTIDAD_BOLAS:PORCENTAJE_MEDIO;
		  
	}
	
	//GENERAR UNA NUEVA VIDA A QUIEN ES LA BOLA 
	public void generarNuevaVida(int puntuacion, final Juego escena){ 
       }
	
	
	/**
	 * This constructor does not assign tiempoVidaDiamantes or cantidadDiamantes, so they stay 0.
	 */
	public ConfiguracionJuego(float fuerzaX, float fuerzaY,
			float limiteInferiorFuerza, int cantidadVidasMin,
			int cantidadVidasMax, int velocidadLinealControlAnalogo,
			float valorActualizacion, float tiempoVidaEstrella,
			float tiempoVidaFantasma,float tiempoPoderDiamante,float porcentajeInicioCreacionDiamantes,int cantidadObstaculos,float tiempoVidaVirus) {
		super();
		this.fuerzaX = fuerzaX;
		this.fuerzaY = fuerzaY;
		this.limiteInferiorFuerza = limiteInferiorFuerza;
		this.cantidadVidasMin = cantidadVidasMin;
		this.cantidadVidasMax = cantidadVidasMax;
		this.velocidadLinealControlAnalogo = velocidadLinealControlAnalogo;
		this.valorActualizacion = valorActualizacion;
		this.tiempoVidaEstrella = tiempoVidaEstrella;
		this.tiempoVidaFantasma = tiempoVidaFantasma;
		this.tiempoPoderDiamantes=tiempoPoderDiamante;
		this.porcentajeInicioCreacionDiamantes=porcentajeInicioCreacionDiamantes;
		this.cantidadObstaculos=cantidadObstaculos;
		this.tiempoVidaVirus=tiempoVidaVirus;
	}

	/**
	 * Leaves every field at 0 except tiempoVidaVirus, which is 20. The level subclasses assign the
	 * rest in their own constructors.
	 */
	public ConfiguracionJuego() {
		super();
	}

}
