package com.alronia.controles;

import android.opengl.GLES20;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.alronia.kolisiones.R;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Results screen made of two half-width panels that slide in from the screen edges, carry the
 * stats texts and two buttons, and slide back out on restart. crearVentanaComponenteResultados
 * must run before any other method, since every Sprite and Text field is null until then.
 */
public class ComponenteResultados {
	//Modelo de las ventanas en los extremos
	MoveModifier animacionCerradoIzquierda;
	MoveModifier animacionCerradoDerecha;
	private MoveModifier animacionAbiertoIzquierda;
	private MoveModifier animacionAbiertoDerecha;

	//Textos de mensajes
	private Text dificultad;
	private Text enemigos;
	private Text tiempo;
	private float textoX;
	private float textoY;
	
	//ventanas
	public Sprite ventanaDerecha;
	public Sprite ventanaIzquierda;

	//botones
	public Sprite botonMenuPrincipal;//Sprite para ir al menu principal
	public Sprite botonReiniciarJuego;//Sprite para reiniciar el juego
	
	//controla los clicks
	public boolean isbotonMenuPrincipal=true;
	public boolean isbotonReiniciarJuego=true;
	
	//tama;o de los botones
	public float diametroBoton=40;
	
	//Para el juego
	public Juego game;
	
	//rotulo
	private Body cadenaIzquierdaBody=null;
	private Body cadenaDerechaBody=null;

		/**
		 * Only the latest timer of each kind is kept here. sceneOculta is reused by
		 * cargarMenuPrincipal and mostrarPantallaResultados, so a later call overwrites the
		 * earlier reference.
		 */
		private TimerHandler sceneMuestra;
		private TimerHandler sceneOculta;

		private float distanciaEntrePalabras=40f;
		
		public ComponenteResultados(){
			
		}
		/**
		 * metodo para reconstruir la scene
		 * @param scene
		 * @param tiempo
		 */
		public void reconstruirScene(Scene scene,float tiempo){
			//creas dos modelos nuevo para abrir las ventanas
			animacionAbiertoIzquierda=new MoveModifier(1,0,-Juego.CAMERA_WIDTH/2,0,0,EaseBounceOut.getInstance());
			animacionAbiertoDerecha=new MoveModifier(1,Juego.CAMERA_WIDTH/2,Juego.CAMERA_WIDTH,0,0,EaseBounceOut.getInstance());

			// Any fade still running is cleared first, so the 0.5 s fade-out below does not stack
			// with an earlier fade-in.
			botonReiniciarJuego.clearEntityModifiers();
			botonMenuPrincipal.clearEntityModifiers();
			dificultad.setVisible(false);
			this.tiempo.setVisible(false);
			enemigos.setVisible(false);
			botonReiniciarJuego.registerEntityModifier(new AlphaModifier(0.5f,1,0));
			botonMenuPrincipal.registerEntityModifier(new AlphaModifier(0.5f,1,0));	
			
			// The panels only open after the given delay, so the fade-out of the buttons and texts
			// can be seen first.
			TimerHandler mostrar=new TimerHandler(tiempo,false, new ITimerCallback()	{
				public void onTimePassed(final TimerHandler pTimerHandler) {		
					ventanaDerecha.registerEntityModifier(animacionAbiertoDerecha);
					ventanaIzquierda.registerEntityModifier(animacionAbiertoIzquierda);
				}
			});
			scene.registerUpdateHandler(mostrar);
		
		}
		
		/**
		 * metodo para ocultar la scene de juego y mostrar la ventana final
		 */
		public void ocultarScena(){
			// These teardown calls run in this order, and saving comes last so it sees the game
			// already stopped and its objects removed.
			game.playEscena.permitirActualizarTexturas(game, game.playEscena.getBitmapTextureAtlasListResult());
			game.timerHandlerCreadorAsteroides.setAutoReset(false);
			game.colisionSincronizada();//quita cualquier objeto
			game.playEscena.diamanteManager.sacarDeScena();//saca los diamantes de la escena
			game.playEscena.pararCronometro();//obtiene el tiempo transcurrido en jugar
			game.eliminarFantasmasEsena(false);
			game.eliminarVirus();
			game.playEscena.reiniciarControl(game);
			game.playEscena.animacionDiamanteManager.terminarAnimacion(game);//elimina todas las animaciones de los diamantes
			if(game.playEscena.ayuda!=null)
				game.playEscena.ayuda.eliminarMensaje(game.playEscena.scenePlay, false);
			game.playEscena.colocarMiBola(game, false, false);//mueve la bola al centro de la escena como new
			game.playEscena.quitarRoof();//eliminar el roof si existe
			game.playEscena.miBola.vida.ocultarVidas();
			game.enviarObjetosColisionSpritePool(game.playEscena.scenePlay);
			game.playEscena.obstaculo.eliminarEscenario(game);
			
			//aqui se guarda
			boolean isGuardando=game.playEscena.guardarPartida(game);
			if(!isGuardando)
				mostrarVentanaFinal();
		}
		
		/**
		 * muestra menu principal de la scene
		 */
		public void mostrarMenuPrincipalScena(){
			game.timerHandlerCreadorAsteroides.setAutoReset(false);
			game.colisionSincronizada();//quita cualquier objeto
			game.eliminarFantasmasEsena(false);
			game.eliminarVirus();
			game.mostrarAnuncio(0);
			game.playEscena.diamanteManager.sacarDeScena();//saca los diamantes de la escena
			game.playEscena.diamanteManager.reiniciarMenuDiamantes();
			game.playEscena.diamanteManager.tiempoBolasDiamantes=0;
			game.playEscena.diamanteManager.cantidadDiamante=0;
			game.playEscena.diamanteManager.preCreacionDiamantes=false;
			game.playEscena.pararCronometro();//obtiene el tiempo transcurrido en jugar
			game.playEscena.colocarMiBola(game, false, false);//mueve la bola al centro de la escena como new
			game.playEscena.miBola.vida.ocultarVidas();
			game.enviarObjetosColisionSpritePool(game.playEscena.scenePlay);
			game.playEscena.obstaculo.eliminarEscenario(game);
			game.playEscena.cargarMenuPrincipal(game,0.5f);
		}
		
		/**
		 * metodo para mostrar el contenido de la PantallaResultados
		 */
		public void mostrarVentanaFinal(){
			// Gravity is turned on before the sign is built, because the sign has to hang on its
			// chains.
			game.activarGravedad();//activa la gravedad del engine
			// Closing is the reverse of the opening in reconstruirScene. The left panel ends at
			// x=0 and the right one at CAMERA_WIDTH/2, so together they cover the screen.
			animacionCerradoIzquierda=new MoveModifier(1,-Juego.CAMERA_WIDTH/2,0,0,0,EaseBounceOut.getInstance());
			animacionCerradoDerecha=new MoveModifier(1,Juego.CAMERA_WIDTH,Juego.CAMERA_WIDTH/2,0,0,EaseBounceOut.getInstance());
			// The texts are filled and hidden right away. The 0.5 s timer makes them visible while
			// the panels slide in.
			cargarEstadisticas(game);//carga las estadisticas de la partida
			mostrarRotulo();//Muestra el rotulo de concluci'on
			
			//crear el timer para cerrar ventana extremos
			TimerHandler cerrarVentanaTimer = new TimerHandler(0.5f, false, new ITimerCallback()	{
				public void onTimePassed(final TimerHandler pTimerHandler) {		
					ventanaDerecha.registerEntityModifier(animacionCerradoDerecha);
					ventanaIzquierda.registerEntityModifier(animacionCerradoIzquierda);
					dificultad.setVisible(true);
					tiempo.setVisible(true);
					enemigos.setVisible(true);
				}
			});
			//registra la up date handler para cerrar ventana extremos
			game.playEscena.scenePlay.registerUpdateHandler(cerrarVentanaTimer);

			//elimina modificdadores de los botones+
			botonReiniciarJuego.clearEntityModifiers();
			botonMenuPrincipal.clearEntityModifiers();
			
			// The buttons start at alpha 0 and fade in over 2 s, starting 3 s from now. That is
			// after the panels have finished their 1 s close.
			TimerHandler mostrarBotones =new TimerHandler(3f, false, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					botonReiniciarJuego.registerEntityModifier(new AlphaModifier(2f,0,1));
					botonMenuPrincipal.registerEntityModifier(new AlphaModifier(2f,0,1));
				}
			});
			game.playEscena.scenePlay.registerUpdateHandler(mostrarBotones);
		}
		/**
		 * metodo para mostrar reintentar en forma de rotulo
		 */
		private void mostrarRotulo(){
			// The sign is built in timed steps: the chains at 0.05 s, the sign as a static body
			// 0.1 s after that, and the welds 0.2 s after that. Welding needs both the chain
			// bodies and the sign to exist already, so these delays must stay in this order.
			TimerHandler crearRotuloTimer = new TimerHandler(0.05f, false, new ITimerCallback()	{
				public void onTimePassed(final TimerHandler pTimerHandler) {		
					//crear para el rotulo las cadenas de anclajes		
					cadenaIzquierdaBody=game.playEscena.rotulo.crearCadena(game.playEscena.scenePlay,game.playEscena.physicsWorldTest,game.playEscena.rotulo.primerAnclajeCadenaX,false,game);
					cadenaDerechaBody=game.playEscena.rotulo.crearCadena(game.playEscena.scenePlay,game.playEscena.physicsWorldTest,game.playEscena.rotulo.segundoAnclajeCadenaX,true,game);
					//timer de 0.1 segundos
					TimerHandler rotuloTimer = new TimerHandler(0.1f, false, new ITimerCallback()	{
						public void onTimePassed(final TimerHandler pTimerHandler) {		
							//crear el rotulo
							game.playEscena.rotulo.crearRotulo(game.playEscena.scenePlay,game.playEscena.physicsWorldTest,game,BodyDef.BodyType.StaticBody);
						}
					});
					
					game.playEscena.scenePlay.registerUpdateHandler(rotuloTimer);//registrar el timer del rotulo
					
					//nuevo timer para soldar el rotulo
					TimerHandler soldarTimer=new TimerHandler(0.2f, false, new ITimerCallback()	{
						public void onTimePassed(final TimerHandler pTimerHandler) {		
							//soldar rotulo
							game.playEscena.rotulo.soldarRotulo(game.playEscena.physicsWorldTest, cadenaIzquierdaBody, -game.playEscena.rotulo.localAnchorRotuloX, -game.playEscena.rotulo.localAnchorRotuloY);
							game.playEscena.rotulo.soldarRotulo(game.playEscena.physicsWorldTest, cadenaDerechaBody, game.playEscena.rotulo.localAnchorRotuloX, -game.playEscena.rotulo.localAnchorRotuloY);
						}
					});
					
					game.playEscena.scenePlay.registerUpdateHandler(soldarTimer);//registrar el timer para soldar el rotulo
					
					//timer para desactivar el cuerpo estatico
					TimerHandler dinamizarRotuloTimer=new TimerHandler(1f, false, new ITimerCallback()	{
						public void onTimePassed(final TimerHandler pTimerHandler) {		
							//vuelve dinamico el rotulo
							((Body)game.playEscena.rotulo.rotulo.getUserData()).setType(BodyDef.BodyType.DynamicBody);

						}
					});
					
					//registrar el timer para desactivar el rotulo como cuerpo estatico
					game.playEscena.scenePlay.registerUpdateHandler(dinamizarRotuloTimer);
				}
			});
			//registra la up date handler para el crearRotulo timer
			game.playEscena.scenePlay.registerUpdateHandler(crearRotuloTimer);
			game.activarGravedad();//activa la gravedad del engine
		}
		
		
		/**
		 * Metodo para acomodar la ventanas seg'un la pantalla en el celular
		 * @param game
		 */
		private void multiPantalla(Juego game){
			if(Juego.tamanoFisicoPantalla==1){
				diametroBoton=50;//tama;o de los botones
				textoX=-60;
				textoY=50;
				distanciaEntrePalabras=20;
			}
			if(Juego.tamanoFisicoPantalla==2){
				diametroBoton=60;
				textoX=-60;
				textoY=200;
				distanciaEntrePalabras=30;
			}
			
			if(Juego.tamanoFisicoPantalla==3){
				diametroBoton=90;
				textoX=-60;
				textoY=300;
				distanciaEntrePalabras=45;	
			}
			
			if(Juego.tamanoFisicoPantalla==6){
				diametroBoton=90;
				textoX=-110;
				textoY=350;
				distanciaEntrePalabras=40;
			}
			
			if(Juego.tamanoFisicoPantalla==4){
				diametroBoton=120;
				textoX=-105;
				textoY=490;
				distanciaEntrePalabras=45;
			}
			
			if(Juego.tamanoFisicoPantalla==5){
				diametroBoton=200;
				textoX=-160;
				textoY=700;
				distanciaEntrePalabras=80;
			}

		}
		
		/**
		 * Metodo para cargar las estadisticas de la partida
		 * @param game
		 */
		private void cargarEstadisticas(Juego game){
			String enemies=" ";
			String time=" ";

			//se obtiene la dificultad del juego
			int nivelDificultad=game.configuracionEsena.getDificultadJuego(game.configuracionEsena.DESCRIPCION_TIPO);
			String texto="";
			
			// A difficulty other than 1, 2 or 3 leaves the label empty.
			switch(nivelDificultad){
			 case 1:
				texto=game.getResources().getString(R.string.easy);
				break;
	         case 2:
	        	 texto=game.getResources().getString(R.string.medium);
					break;
			 case 3:
				texto=game.getResources().getString(R.string.hard);
				break;
				}
			 //cargar el texto del nivel de dificultad
			// restablece el texto
			 dificultad.setText("");
			 dificultad.setText(texto);
			 
			 //adhiere el texto si no lo ha hecho
			 if(!dificultad.hasParent())
				 ventanaDerecha.attachChild(dificultad);
			 
			 //cargar las bolas destruidas
			 enemies=game.getResources().getString(R.string.enemies);
			 
			 //cargar las bolas destruidas
			 enemigos.setText("");
			//modificar el texto
			 enemigos.setText(enemies+" "+game.playEscena.getCantidadBolasJuego());
			 //adherir si no lo ha hecho
			 if(!enemigos.hasParent())
				 ventanaDerecha.attachChild(enemigos);
			 
			 time=game.getResources().getString(R.string.time);
			 //cargar el tiempo
			 tiempo.setText("");
			 Log.i("tan","Lo que se cargara = "+game.playEscena.tiempoJugado);
			 tiempo.setText(time+" "+game.playEscena.tiempoJugado);
			 //adherir si no lo ha hecho
			 if(!tiempo.hasParent())
				 ventanaDerecha.attachChild(tiempo);
			 
			 //ocultar los textos
			 dificultad.setVisible(false);
			 tiempo.setVisible(false);
			 enemigos.setVisible(false);
		}
		
		
		/**
		 * se inicializa las ventanas en la scene
		 */
		public void inicializaVentana(){
			// Puts both panels just outside the screen, in the same open positions the constructor
			// uses.
			ventanaDerecha.setPosition(Juego.CAMERA_WIDTH,0);
			ventanaIzquierda.setPosition(-Juego.CAMERA_WIDTH/2,0);
		}
		
		/**
		 * Metodo para cargar la Componente ResultadosFinales al juego
		 * @param juego
		 */

		public void crearVentanaComponenteResultados(Scene escena,Juego juego){
			game=juego;
			//crear las ventanas
			ventanaDerecha=new Sprite(Juego.CAMERA_WIDTH ,0,Juego.CAMERA_WIDTH/2,Juego.CAMERA_HEIGHT,game.pantallaResultadosDerechaRT,juego.getVertexBufferObjectManager());
			ventanaIzquierda=new Sprite(-Juego.CAMERA_WIDTH/2,0,Juego.CAMERA_WIDTH/2,Juego.CAMERA_HEIGHT,game.pantallaResultadosIzquierdaRT,juego.getVertexBufferObjectManager());
			
			escena.attachChild(ventanaIzquierda);
			escena.attachChild(ventanaDerecha);
			multiPantalla(juego);//acomoda las componentes multi PantallaResultados
			
			//centra los dos botones en la pantalla
			Vector2[]tamanos=new Vector2[]{new Vector2(diametroBoton,diametroBoton),new Vector2(diametroBoton,diametroBoton)};
			// The button positions come from the centering helper, and y is scaled by 3.5 so the
			// buttons sit low on the screen. The main menu button belongs to the right panel,
			// whose origin is half a screen to the right, so its x is shifted by the left panel's
			// width.
			Vector2 posicion=Miscelaneo.centrarEntitysAlPadre(Juego.CAMERA_WIDTH, Juego.CAMERA_HEIGHT, tamanos);
			
			//crear los botones
			botonReiniciarJuego=new Sprite(posicion.x,posicion.y*3.5f-(diametroBoton/3.5f),diametroBoton,diametroBoton,game.botonReiniciar,juego.getVertexBufferObjectManager()){	        		        	
				//se dibuja el sprite con los detalles especificados
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
					 // Press scales the button up and release sets it back, and only the release
					 // triggers the action. The method always returns true, so the touch goes no
					 // further.
					 switch(pSceneTouchEvent.getAction()) {
			            case TouchEvent.ACTION_DOWN:
			                    setScale(Miscelaneo.ESCALADO);
			                    break;
			            case TouchEvent.ACTION_UP: 
			                    setScale(Miscelaneo.ESCALADO_NORMAL);
			        			game.clickBoton.play();//reproduce en efecto de sonido
			        			reiniciarPartida(game);
			                    break;
					 }
			            return true; 
					}
			};
			
			botonReiniciarJuego.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE_MINUS_SRC_ALPHA);
			// The buttons start fully transparent but can already be touched. The flag latch is
			// the only thing that stops early or repeated taps.
			botonReiniciarJuego.setAlpha(0.0f);
			ventanaIzquierda.attachChild(botonReiniciarJuego);//aqui se pone a la izquierda
			escena.registerTouchArea(botonReiniciarJuego);
			
			botonMenuPrincipal=new Sprite(posicion.x*2+botonReiniciarJuego.getWidth()-ventanaIzquierda.getWidth(),posicion.y*3.5f-(diametroBoton/3.5f),diametroBoton,diametroBoton,game.botonMenuPrincipal,juego.getVertexBufferObjectManager())
			{	        		        	
				//se dibuja el sprite con los detalles especificados
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
					 switch(pSceneTouchEvent.getAction()) {
			            case TouchEvent.ACTION_DOWN:
			                    setScale(Miscelaneo.ESCALADO);
			                    break;
			            case TouchEvent.ACTION_UP: 
			                    setScale(Miscelaneo.ESCALADO_NORMAL);
			                    irMenuPrincipal(game, this);
			                    break;
					 }
			            return true; 
					}
			};
			
			botonMenuPrincipal.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE_MINUS_SRC_ALPHA);
			botonMenuPrincipal.setAlpha(0.0f);
			ventanaDerecha.attachChild(botonMenuPrincipal);

			escena.registerTouchArea(botonMenuPrincipal);
			
			String enemies=game.getResources().getString(R.string.enemies);
			String time=game.getResources().getString(R.string.time);
			
			//crear los textos informativos
			dificultad=new Text(textoX, textoY+distanciaEntrePalabras,game.fontComponenteResultados, "         ", game.getVertexBufferObjectManager());
			enemigos=new Text(textoX, textoY+distanciaEntrePalabras*2,game.fontComponenteResultados, enemies+"   ", game.getVertexBufferObjectManager());
			tiempo=new Text(textoX, textoY,game.fontComponenteResultados, time+"    ", game.getVertexBufferObjectManager());

			
			// Registers this screen's atlases in the results atlas list, which ocultarScena passes
			// to permitirActualizarTexturas.
			game.playEscena.getBitmapTextureAtlasListResult().add(game.atlasComponenteResultados);
			game.playEscena.getBitmapTextureAtlasListResult().add(game.resumeTextureAtlasDerecha);
			game.playEscena.getBitmapTextureAtlasListResult().add(game.resumeTextureAtlasIzquierda);
			game.playEscena.getBitmapTextureAtlasListResult().add(game.textureASalirJuegoBotonesSVG);
			game.playEscena.getBitmapTextureAtlasListResult().add(game.textureSalirJuegoBotonReiniciarSVG);
			
		}
		
		/**
		 * metodo para reiniciar la partida
		 */
		private void reiniciarPartida(Juego game){
		//hilo para esperar que se reproduzca el sonido
			TimerHandler timer=new TimerHandler(0.4f, false, new ITimerCallback()	{
				public void onTimePassed(final TimerHandler pTimerHandler) {
					if(isbotonReiniciarJuego){
						game.playEscena.permitirActualizarTexturas(game, game.playEscena.getBitmapTextureAtlasList());
						isbotonReiniciarJuego=false;
						isbotonMenuPrincipal=false;
						reiniciarPartida(game.playEscena.scenePlay);
					}
				}
			});
			
			game.playEscena.scenePlay.registerUpdateHandler(timer);
		}
		
		/**
		 * metodo para irse al menu principal
		 */
		private void irMenuPrincipal(Juego game,Sprite boton){
		//timer para esperar antes de ir al menu
			TimerHandler timer=new TimerHandler(0.4f, false, new ITimerCallback()	{
				public void onTimePassed(final TimerHandler pTimerHandler) {
					if(isbotonMenuPrincipal){
						// The buttons are made transparent right away and also given a 2 s fade
						// from 1 to 0. cargarMenuPrincipal switches scenes 3 s later.
						game.configuracionEsena.permitirActualizarTexturas(game);
						botonReiniciarJuego.clearEntityModifiers();
						botonMenuPrincipal.clearEntityModifiers();
						
						game.clickBoton.play();//reproduce en efecto de sonido
						dificultad.setVisible(false);
						tiempo.setVisible(false);
						enemigos.setVisible(false);
						botonReiniciarJuego.registerEntityModifier(new AlphaModifier(2f,1,0));
						botonMenuPrincipal.registerEntityModifier(new AlphaModifier(2f,1,0));
						
						isbotonMenuPrincipal=false;
						isbotonReiniciarJuego=false;
						
						//se puede iniciar
						game.configuracionEsena.esPermitidoComenzarPartida=true;
						
						
						boton.setAlpha(0);
						botonReiniciarJuego.setAlpha(0);
						cargarMenuPrincipal();
					}
				}
			});
			
			game.playEscena.scenePlay.registerUpdateHandler(timer);

		}
		
		private void reiniciarPartida(Scene escena){
			// The panels start opening after 0.5 s. The game parts are reset now, and the ball,
			// clock and spawner restart after 1 s, once the panels are out of the way.
			reconstruirScene(game.playEscena.scenePlay,0.5f);//reiniciar valores

			game.playEscena.rotulo.ocultarRotulo(game.playEscena.physicsWorldTest,game.playEscena.scenePlay,game,true);
			game.playEscena.setGravedad(false);
			game.playEscena.miBola.vida.reiniciarVidas(game);
			game.playEscena.obstaculo.generarObstaculosAleatorios(game,escena);
			game.indexBolas=1;
			game.isFantasmas=false;
			game.playEscena.mostrarControl(game);
			
			sceneMuestra= new TimerHandler(1, false, new ITimerCallback()	{
				public void onTimePassed(final TimerHandler pTimerHandler) {
					game.playEscena.diamanteManager.reiniciarMenuDiamantes();
					game.playEscena.colocarMiBola(game, true, true);//reinicia saca siempre
					game.playEscena.reiniciarComponentesVidaTiempo(false, true);
					game.playEscena.iniciarCronometro();//empiza el cronometro
					game.playEscena.reiniciarHiloCreadorBolas(game);

					isbotonReiniciarJuego=true;
					isbotonMenuPrincipal=true;
				}});
			escena.registerUpdateHandler(sceneMuestra);
		}
		
		private void cargarMenuPrincipal(){
			// The sign is hidden now, and the scene switches to the config scene 3 s later. Menu
			// music starts and game music pauses only when music is enabled.
			game.playEscena.rotulo.ocultarRotulo(game.playEscena.physicsWorldTest,game.playEscena.scenePlay,game,true);
			sceneOculta= new TimerHandler(3f, false, new ITimerCallback()	{
				public void onTimePassed(final TimerHandler pTimerHandler) {
					game.getEngine().setScene(game.configuracionEsena.sceneConfig);//Reinicia la scene
					game.mostrarAnuncio(0);
					game.solicitarNuevoAnuncio();

					if(game.configuracionEsena.engrane.isMusicaActivado){
						game.musicaMenu.play();
						game.musicaJuego.pause();
					}	
				}});
			game.playEscena.scenePlay.registerUpdateHandler(sceneOculta);
		}
		
		public void mostrarPantallaResultados(Scene escena){
			// The game is torn down 1 s after this call.
			sceneOculta= new TimerHandler(1, false, new ITimerCallback()	{
				public void onTimePassed(final TimerHandler pTimerHandler) {
					ocultarScena();
				}});
			escena.registerUpdateHandler(sceneOculta);
		}
		
}
