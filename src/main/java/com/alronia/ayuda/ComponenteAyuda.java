package com.alronia.ayuda;

import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseStrongInOut;

public class ComponenteAyuda implements IOnSceneTouchListener,
IOnAreaTouchListener{

	
	private int valorZ=100;
	private Sprite botonAyuda,botonSiguiente,botonAnterior;
	private final ArrayList<Sprite> listaAyuda=new ArrayList<Sprite>();
	private int cantidadImagenes=-1,cantidadImagenesMaxima=5,cantidadImagenesActual=4;
	private Scene sceneAyuda;
	private Juego game;
	private ArrayList<ITexture> bitmapTextureAtlasList=new ArrayList<ITexture>();

	private float anchoAyuda,altoAyuda,anchoItem,altoItem;
	
	
	//variable para controlar si esta en modo pausa
	public boolean isBotonAyuda=true;
	
	//Constructor que iniciliza el componente ayuda.
	public ComponenteAyuda(Juego game) {
		
		this.game=game;
		crearComponenteAyudaScene();
	}

	//Funcion que crea la scena del componente ayuda.
	public void crearComponenteAyudaScene() {
		calculosPantalla();
		sceneAyuda = new Scene();
		sceneAyuda.setOnAreaTouchListener(this);
		sceneAyuda.setOnSceneTouchListener(this);
	}
	
	
	public void establecerEsenaAyuda(){
		//Se establece la scena de ayuda.
		game.getEngine().setScene(sceneAyuda);
		
	}
	
	/** Esta funcion crea todos los elementos del la ventana de
	 * ayuda.
	 */
	public void crearComponenteAyuda(){
		
		//Se crean todas las imagenes.
		crearItems(game);
		
		//se realiza el cambio de modo pausa.
		isBotonAyuda=true;
		
		permitirActualizarTexturas(game);
	}
	
	public void crearBotonAyuda(Scene escena) {
		crearBotonAyuda(game,escena);
	}
	
	public void crearBotonSiguiente(Juego game){
		float distanciaBorde=Miscelaneo.distanciaBordes(game);
		// The computed position is not used; the button keeps whatever position it was created
		// with.
		float posicionBoton=Juego.CAMERA_WIDTH-anchoAyuda-distanciaBorde;
		sceneAyuda.attachChild(botonSiguiente);
		sceneAyuda.registerTouchArea(botonSiguiente);
		// A Z index of 200 keeps the button above the help images, which start at 101 and rise by
		// one per change, until more than 99 changes have been made.
		botonSiguiente.setZIndex(200);
 		sceneAyuda.sortChildren();
 		// The button texture is added to the same list that texture loading and update mode act
 		// on.
 		getBitmapTextureAtlasList().add(
 				botonSiguiente.getTextureRegion().getTexture());
		
	}
	
	
	private void procesar(int cantidadBase){
		
		
		// When the base count matches the current image index, the help sequence is over and
		// control goes to the configuration scene; any other value only brings the current image
		// to the front.
		if(cantidadBase==getCantidadImagenesActual()){
			//Si ya no hay mas imagenes .
			//se llama a la funcion que crea la ventana de configuracion.
			llamarEsenaConfiguracion();
			
		}else{
			
			cambiarZ();
		}
	}
	
	
	public void crearBotonAnterior(Juego game){
		Miscelaneo.distanciaBordes(game);
		sceneAyuda.attachChild(botonAnterior);
		sceneAyuda.registerTouchArea(botonAnterior);
		botonAnterior.setZIndex(200);
 		sceneAyuda.sortChildren();
 		getBitmapTextureAtlasList().add(
 				botonAnterior.getTextureRegion().getTexture());
		
	}
	
	
	//Esta funcion se encarga de llamar la scene para configuracion.
	public void llamarEsenaConfiguracion(){
		// Texture update mode is set on the configuration textures before that scene is made
		// active.
		game.configuracionEsena.permitirActualizarTexturas(game);
		
		//se organiza para mostrar lo ultimagenes actualmente.
		listaAyuda.get(listaAyuda.size()-1).setZIndex(getValorZ());
 		sceneAyuda.sortChildren();
 		
		//Se oculta la ventana ayuda.
		isBotonAyuda=true;
		
		//se setea la scene de configuracion.
		game.getEngine().setScene(game.configuracionEsena.sceneConfig);
	}
	
	//Funcion para cambiar de imagenes.
	private void cambiarZ(){
		//se organiza para mostrar lo ultimagenes actualmente.
		listaAyuda.get(getCantidadImagenesActual()).setZIndex(getValorZ());
 		sceneAyuda.sortChildren();
	}
	
	//Esta funcion retorna el boton ayuda.
	public Sprite crearBotonAyuda(Juego game,Scene escena){
		Miscelaneo.distanciaBordes(game);
		return botonAyuda;
	}
	
	//Funcion que llama la scene del componente ayuda.
		private void llamarSceneAyuda(){
			float tiempoActualizacion=0.5f;
			
			TimerHandler timer = new TimerHandler(tiempoActualizacion,
					false,new ITimerCallback() {
				      
				      @Override
				      public void onTimePassed(final TimerHandler pTimerHandler) {
				    	  // The image index is reset to 4 before the help scene is shown, so each
				    	  // visit starts from the same image.
				    	  setCantidadImagenesActual(4);
				    	  permitirActualizarTexturas(game);
				    	  
				    	  establecerEsenaAyuda();
				    	 
				      }
			});
			
			// The timer is registered on the configuration scene, so the 0.5 second delay only
			// counts while that scene is being updated.
			game.configuracionEsena.sceneConfig.registerUpdateHandler(timer);
			
		}
	
	//El boton ayuda principal se desplaza fuera de la pantalla o de regreso a ella.
	public void isOcultarBotonAyuda(boolean isOculto){
	
		
		
		float distancia=Miscelaneo.distanciaBordes(game);
		
		if(isOculto){
		
			// The button slides 2000 units to the right of its rest position over one second,
			// keeping its current Y; the reverse branch slides it back by the same amount.
			botonAyuda.registerEntityModifier(
					new MoveModifier(1.0f, distancia,distancia+2000, botonAyuda.getY(), 
							botonAyuda.getY(), 
							EaseStrongInOut.getInstance()));
			
		}else{
			
			botonAyuda.registerEntityModifier(new MoveModifier(1.0f, distancia+2000, distancia, 
							    botonAyuda.getY(), 
							botonAyuda.getY(), 
							EaseStrongInOut.getInstance()));
			
		}
		
	}
	
	//Crea la imagenes que contiene la informacion del juego.
	private void crearItems(Juego game){
		final Sprite sprite1 =new Sprite(calculaPosicionX(game.ayudaTextoDiamanteTR),//X
				calculaPosicionY(game.ayudaTextoDiamanteTR),//Y
				calculaAnchoItem(game.ayudaTextoDiamanteTR),//Ancho
				calculaAltoItem(game.ayudaTextoDiamanteTR),//Alto
				game.ayudaTextoDiamanteTR, game.getVertexBufferObjectManager());
	
	
	final Sprite sprite2 =new Sprite(calculaPosicionX(game.ayudaTextoBolasRojasTR),//X
				calculaPosicionY(game.ayudaTextoBolasRojasTR),//Y
				calculaAnchoItem(game.ayudaTextoBolasRojasTR),//Ancho
				calculaAltoItem(game.ayudaTextoBolasRojasTR),//Alto
				game.ayudaTextoBolasRojasTR, game.getVertexBufferObjectManager());
	
	
	final  Sprite sprite3=new Sprite(calculaPosicionX(game.ayudaTexto3TR),//X
				calculaPosicionY(game.ayudaTexto3TR),//Y
				calculaAnchoItem(game.ayudaTexto3TR),//Ancho
				calculaAltoItem(game.ayudaTexto3TR),//Alto
				game.ayudaTexto3TR, game.getVertexBufferObjectManager());
	

	final Sprite sprite4 =new Sprite(calculaPosicionX(game.ayudaTextoVirusTR),//X
				calculaPosicionY(game.ayudaTextoVirusTR),//Y
				calculaAnchoItem(game.ayudaTextoVirusTR),//Ancho
				calculaAltoItem(game.ayudaTextoVirusTR),//Alto
				game.ayudaTextoVirusTR, game.getVertexBufferObjectManager());
				
				final Sprite sprite5 =new Sprite(calculaPosicionX(game.ayudaTextoEstrellaTR),//X
							calculaPosicionY(game.ayudaTextoEstrellaTR),//Y
							calculaAnchoItem(game.ayudaTextoEstrellaTR),//Ancho
							calculaAltoItem(game.ayudaTextoEstrellaTR),//Alto
							game.ayudaTextoEstrellaTR, game.getVertexBufferObjectManager());
							
							
		Miscelaneo.optimizarSprite(sprite1);
		Miscelaneo.optimizarSprite(sprite2);
		Miscelaneo.optimizarSprite(sprite3);
		Miscelaneo.optimizarSprite(sprite4);
		Miscelaneo.optimizarSprite(sprite5);
		
		// Each sprite is kept in listaAyuda and attached to the help scene, and its texture in the
		// list so later hardware loading and update-mode changes reach it.
		for (Sprite sprite : new Sprite[] {sprite1, sprite2, sprite3, sprite4, sprite5}) {
			listaAyuda.add(sprite);
			sceneAyuda.attachChild(sprite);
		}
		getBitmapTextureAtlasList().add(sprite1.getTextureRegion().getTexture());
		getBitmapTextureAtlasList().add(sprite2.getTextureRegion().getTexture());
		getBitmapTextureAtlasList().add(sprite3.getTextureRegion().getTexture());
		getBitmapTextureAtlasList().add(sprite4.getTextureRegion().getTexture());
		getBitmapTextureAtlasList().add(sprite5.getTextureRegion().getTexture());
		
	}
	
	public void guardarTexturasActualizar(Juego game,boolean status){
		Miscelaneo.texturasCargarHardware(game, getBitmapTextureAtlasList(),sceneAyuda);
		
	}
	
	
	/** Esta funcion cambia la forma en que son cargadas las texturas.
	 */
	public void permitirActualizarTexturas(Juego game) {
		

		Miscelaneo.permitirActualizarTexturas(game,
				getBitmapTextureAtlasList());
	}
	
	//Calcula la posicion en x del item a mostrar.
	private float calculaPosicionX(final TextureRegion textura){
		
		// Items are anchored so their right and bottom edges meet the camera edge; with a width of
		// 900, anchoItem is 300 and X is 600.
		return (Juego.CAMERA_WIDTH-anchoItem);
		
		
		
	}
	
	//Calcula la posicion en y del item a mostrar.
	private float calculaPosicionY(final TextureRegion textura){
		
		return (Juego.CAMERA_HEIGHT-altoItem);
		
		
		
	}
	
	//Calcula el ancho del item a mostrar.
	private float calculaAnchoItem(final TextureRegion textura){
		
		// This reduces to anchoItem, so every item is one third of the camera width whatever
		// region is passed.
		return Juego.CAMERA_WIDTH-(Juego.CAMERA_WIDTH-anchoItem);
		
		
		
	}
	
	//Calcula el aldo del item a ostrar.
		private float calculaAltoItem(final TextureRegion textura){
			
			// This reduces to altoItem, one third of the camera height.
			return Juego.CAMERA_HEIGHT-(Juego.CAMERA_HEIGHT-altoItem);
			
			
			
		}
		
	//se calculan las dimensiones del boton ayuda y de los items.
	private void calculosPantalla(){
		
		// The help button defaults to one ninth of each camera dimension and items to one third;
		// screen size 5 makes the button one tenth instead, and any size not listed keeps the
		// defaults.
		anchoAyuda=Juego.CAMERA_WIDTH/9.0f;
		altoAyuda=Juego.CAMERA_HEIGHT/9.0f;
		anchoItem=(Juego.CAMERA_WIDTH/3.0f);
		altoItem=(Juego.CAMERA_HEIGHT/3.0f);
		
		if(Juego.tamanoFisicoPantalla==1||
				Juego.tamanoFisicoPantalla==2||
				Juego.tamanoFisicoPantalla==3||
				Juego.tamanoFisicoPantalla==6||
				Juego.tamanoFisicoPantalla==4){
		
			//Se conservan los valores por defecto.
			
		}else if(Juego.tamanoFisicoPantalla==5){
			
			anchoAyuda=Juego.CAMERA_WIDTH/10.0f;
			altoAyuda=Juego.CAMERA_HEIGHT/10.0f;
		}
		
	}

	
	
	//Getter y Setters.
	
	public Sprite getAyuda() {
		return botonAyuda;
	}

	public void setAyuda(Sprite ayuda) {
		this.botonAyuda = ayuda;
	}
	
	
	
	
	public void addCantidadImagenesActual(int cantidad){
		this.cantidadImagenesActual+=cantidad;
	}

	public int getCantidadImagenesActual() {
		return cantidadImagenesActual;
	}

	public void setCantidadImagenesActual(int cantidadImagenesActual) {
		this.cantidadImagenesActual = cantidadImagenesActual;
	}

	public Scene getSceneAyuda() {
		return sceneAyuda;
	}

	public void setSceneAyuda(Scene sceneAyuda) {
		this.sceneAyuda = sceneAyuda;
	}

	public Sprite getBotonSiguiente() {
		return botonSiguiente;
	}

	public void setBotonSiguiente(Sprite botonSiguiente) {
		this.botonSiguiente = botonSiguiente;
	}

	//Incrementa el valor z antes de retornarlo.
	public int getValorZ() {
		// The counter is raised before it is read, so each call returns a value one higher than
		// the last; starting from 100, the first call yields 101, which places the chosen image
		// above every earlier one once the scene is re-sorted.
		setValorZ(valorZ+1);
		return valorZ;
	}

	public void setValorZ(int valorZ) {
		this.valorZ = valorZ;
	}

	public int getCantidadImagenes() {
		return cantidadImagenes;
	}

	public void setCantidadImagenes(int cantidadImagenes) {
		this.cantidadImagenes = cantidadImagenes;
	}

	public int getCantidadImagenesMaxima() {
		return cantidadImagenesMaxima;
	}

	public void setCantidadImagenesMaxima(int cantidadImagenesMaxima) {
		this.cantidadImagenesMaxima = cantidadImagenesMaxima;
	}

	

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returning false leaves area touches unconsumed.
		return false;
	}

	

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Any touch on the scene resets the navigation buttons that exist to normal scale.
		if (botonAnterior != null) {
			botonAnterior.setScale(Miscelaneo.ESCALADO_NORMAL);
		}
		if (botonSiguiente != null) {
			botonSiguiente.setScale(Miscelaneo.ESCALADO_NORMAL);
		}
		return false;
	}

	public ArrayList<ITexture> getBitmapTextureAtlasList() {
		return bitmapTextureAtlasList;
	}

	public void setBitmapTextureAtlasList(
			ArrayList<ITexture> bitmapTextureAtlasList) {
		this.bitmapTextureAtlasList = bitmapTextureAtlasList;
	}
	
	
	
}
