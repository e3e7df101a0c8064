/*
 * Runs the play scene of the game. It holds two Box2D worlds that the scene steps, a three-layer
 * auto-scrolling background, four static border bodies, the player's ball and the touch drag that
 * moves the ball through a MouseJoint. crearEscenaPlay wires the worlds and listeners. crearMiBola
 * must run before establecerEscena or establecerEscenaEntrenamiento, because both use miBola and
 * store the Juego instance that later methods read from the game field. Normal play reaches
 * iniciarJuego after a one-second timer; training parks the ball, waits for the player to grab it,
 * then starts enemies through iniciarJuegoEntrenamiento. Elapsed time is kept as millisecond
 * timestamps and reported in whole seconds, with pauses folded out on resume.
 */
package com.alronia.configuracion;

import android.hardware.SensorManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.alronia.Managers.AnimacionDiamanteManager;
import com.alronia.Managers.DiamanteManager;
import com.alronia.controles.Ayuda;
import com.alronia.controles.ComponenteResultados;
import com.alronia.controles.ControlDigital;
import com.alronia.controles.Rotulo;
import com.alronia.dataBase.DataBaseHelper;
import com.alronia.objetos.Bola;
import com.alronia.objetos.CalculoGeneracionEnemigos;
import com.alronia.obstaculo.Obstaculo;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PlayEscena implements IOnAreaTouchListener, IOnSceneTouchListener 
{
		
	public static final int NUEVO_JUEGO=1;
	public static final int MEJORES_PUNTAJE=2;
	 
     /**
      * Density 1, elasticity 0.6 and friction 1, in the argument order of
      * PhysicsFactory.createFixtureDef; one static instance shared by all PlayEscena objects.
      */
     public static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.6f, 1f);
     /**
      * Very light body (density 0.01) with elasticity 0.4 and friction 0.2.
      */
     public static final FixtureDef FIXTURE_CAJA_RESULTADOS = PhysicsFactory.createFixtureDef(0.01f, 0.4f, 0.2f);

     /**
      * Second world with downward gravity of SensorManager.GRAVITY_EARTH, stepped alongside
      * physicsWorld; the borders, roof and drag joints built here all use physicsWorld instead.
      */
     public PhysicsWorld physicsWorldTest;
     /**
      * Fixture-less static anchor; onAreaTouched uses it as the fixed end of each MouseJoint.
      */
     public Body mGroundBody;
	Juego game;

     /**
      * Black background (0,0,0) with a base scroll of 5 units per second, which each attached
      * layer multiplies by its own parallax factor.
      */
     final  AutoParallaxBackground autoParallaxBackground;
     public Scene scenePlay;
     public Bola miBola;
     public PhysicsWorld physicsWorld;
     public ComponenteResultados componenteResultados;
     public Obstaculo obstaculo;
     public int tipoJuego;
     public DiamanteManager diamanteManager;   
     public AnimacionDiamanteManager animacionDiamanteManager;
     public Ayuda ayuda;
     public Rotulo rotulo;
     
     private int cantidadBolasJuego;  

 	public TextureRegion scenePlayRegionTextura;
    public TextureRegion scenePlayRegionTextura2;
    public TextureRegion scenePlayRegionTextura3;   

    private ArrayList<ITexture> bitmapTextureAtlasList;
	private ArrayList<ITexture> bitmapTextureAtlasListResult;
	public 	Rectangle ground;
	public 	Rectangle roof;
	public 	Rectangle left;
	public 	Rectangle right;
	public  Body groundBody;
	public  Body roofBody;
	public  Body leftBody;
	public  Body rightBody;
	
	/**
	 * When false, onSceneTouchEvent ignores every touch, so an active drag can no longer be moved
	 * or released through it.
	 */
	public boolean sincronizarColision;
	/**
	 * Current drag joint, null when nothing is being dragged; created in onAreaTouched and
	 * destroyed on ACTION_UP or when the ball is hidden.
	 */
	public  MouseJoint mMouseJointActive;
	/**
	 * Read by onAreaTouched, mostrarMensajeAyuda and the timing methods; colocarMiBola and
	 * setPausa write it.
	 */
	private boolean pausa;
	private boolean isGravedad;
	
	
	/**
	 * π/180, for converting degrees to radians.
	 */
	public float DEGTORAD=0.017453292f;
	/**
	 * Millisecond timestamps from System.currentTimeMillis; tiempoJugado alone holds whole
	 * seconds, written by pararCronometro.
	 */
	public long tiempoInicioJuego=0;
	public long tiempoInicioPausa=0;
	public long tiempoPausa=0;
	public long tiempoJugado=0;
	public String DESCRIPCION_TIPO="";
	/**
	 * One-shot flag: when true, the next unpaused call to calcularReanudarJuego folds the pause
	 * into the start time and then clears the flag.
	 */
	public boolean recuperarInfo=false;
	/**
	 * Repeating poll handler from colocarMiBolaEntrenamiento; kept as a field so its own callback
	 * can switch off its auto-reset.
	 */
	TimerHandler tiempo=null;
	 /**
	  * Density 0.1, elasticity 0.5 and friction 0.3 for the static border and roof boxes.
	  */
	 public  final FixtureDef bordesFixtureDef = PhysicsFactory.createFixtureDef(0.1f, 0.5f, 0.3f);
	 
	/**
	 * Only builds objects. Physics worlds, touch listeners, the ball and the borders come later
	 * from crearEscenaPlay, crearMiBola and establecerEscena.
	 */
	public PlayEscena()
	{
	     this.autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		 this.scenePlay= new Scene();
	     this.mMouseJointActive = null;
	     this.componenteResultados=new ComponenteResultados();
	     this.diamanteManager=new DiamanteManager();
	     this.animacionDiamanteManager=new AnimacionDiamanteManager();
	     this.sincronizarColision=true; 
	     this.pausa=false;
	     this.isGravedad=false;
	     // Starts at 1; the enemy creator paths reset it to 0, and guardarPartida compares it
	     // against stored records.
	     this.cantidadBolasJuego=1;
	     bitmapTextureAtlasList=new ArrayList<ITexture>();
	     bitmapTextureAtlasListResult=new ArrayList<ITexture>();
	}
	
	public void crearEscenaPlay(Juego game)
	{	
		scenePlay.setOnAreaTouchListener(this);
		scenePlay.setOnSceneTouchListener(this);
		// Zero-gravity world holding the borders and drag joints; allowSleep is false so bodies
		// stay awake. Registering both worlds as update handlers makes the scene step them every
		// frame.
		physicsWorld = new PhysicsWorld(new Vector2(0, 0), false);
		physicsWorldTest =new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		// A default BodyDef is static, so this body never moves and can anchor mouse joints.
		this.mGroundBody = physicsWorld.createBody(new BodyDef());				
		scenePlay.registerUpdateHandler(physicsWorld);
		scenePlay.registerUpdateHandler(physicsWorldTest);
		// The exit-window textures join the tracked list alongside the background atlases loaded
		// later.
		getBitmapTextureAtlasList().add(game.textureSalirJuegoBotonReiniciarSVG);	
		getBitmapTextureAtlasList().add(game.bitmapTextureASalirJuegoVentanaSVG);
	}
		
	/**
	 * Loads one 2048×1024 atlas per background layer with NEAREST filtering, records each atlas in
	 * the tracked texture list, and places each image at its atlas origin.
	 */
	private void cargarTRScenePlay(String recurso,final Juego game)
	{		
		
		BitmapTextureAtlas scenePlayTextureAtlas= new BitmapTextureAtlas(game.getTextureManager(),2048, 1024, TextureOptions.NEAREST);
		scenePlayTextureAtlas.load();	
		getBitmapTextureAtlasList().add(scenePlayTextureAtlas);	
		
		BitmapTextureAtlas scenePlayTextureAtlas2= new BitmapTextureAtlas(game.getTextureManager(),2048, 1024, TextureOptions.NEAREST);
		scenePlayTextureAtlas2.load();	
    	getBitmapTextureAtlasList().add(scenePlayTextureAtlas2);	
    	
    	BitmapTextureAtlas scenePlayTextureAtlas3= new BitmapTextureAtlas(game.getTextureManager(),2048, 1024, TextureOptions.NEAREST);
		scenePlayTextureAtlas3.load();	
		getBitmapTextureAtlasList().add(scenePlayTextureAtlas3);
	
		// Each region starts at (0,0) of its own atlas, so each image may use up to the full
		// 2048×1024.
		scenePlayRegionTextura = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scenePlayTextureAtlas, game,"gfx/ScenaJuego/fondoPantallaJuego.png", 0, 0);
	    scenePlayRegionTextura2= BitmapTextureAtlasTextureRegionFactory.createFromAsset(scenePlayTextureAtlas2, game,"gfx/ScenaJuego/pantallaJuego2.png", 0, 0);
	    scenePlayRegionTextura3= BitmapTextureAtlasTextureRegionFactory.createFromAsset(scenePlayTextureAtlas3, game,"gfx/ScenaJuego/pantallaJuego3.png", 0, 0);
	}	
	
	public void crearAutoParallaxBackground()
	{		
		// The background is only assigned at the end of this block. After the first call the check
		// fails, so the atlases are not loaded again and the layers are not attached twice. This
		// method reads the game field, which must already be set.
		if(scenePlay.getBackground()!=autoParallaxBackground)
		{
			cargarTRScenePlay(game.recurso,game);
			Sprite spriteFondo= Miscelaneo.escalarImagen(this.scenePlayRegionTextura, game.getVertexBufferObjectManager());
			// Factor 0 keeps the base image still; with the base rate of 5, factors -5 and -10
			// move the other two layers at 25 and 50 units per second in the same direction.
			this.autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,spriteFondo));
			Miscelaneo.optimizarSprite(spriteFondo);
			
			
	    	this.autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, 
	    			Miscelaneo.escalarImagen(this.scenePlayRegionTextura2, game.getVertexBufferObjectManager())));
	    	this.autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f, 
	    			Miscelaneo.escalarImagen(this.scenePlayRegionTextura3, game.getVertexBufferObjectManager())));    	
	    	 scenePlay.setBackground(this.autoParallaxBackground);
    	 
		}
		
	}
	
	public void establecerEscena(final Juego game)
	{
		// game must be stored first, because manejarDiamantes, crearAutoParallaxBackground and the
		// touch handlers read this field.
		this.game=game;		
		this.componenteResultados.inicializaVentana();
	    // miBola must already exist from crearMiBola, otherwise this line throws
	    // NullPointerException.
	    this.miBola.crearVida(game);  
		this.obstaculo=new Obstaculo();	
		this.obstaculo.generarObstaculosAleatorios(game,this.scenePlay);
		// Places the ball after a 0.7 s delay at a random spot clear of the obstacles generated
		// just above, and clears pausa.
		this.colocarMiBola(game,true,true);

		game.mGameRunning = true;
		this.sincronizarColision=true;
		game.playEscena.diamanteManager.tiempoBolasDiamantes = 0;
		game.playEscena.diamanteManager.cantidadDiamante=0;
		game.isFantasmas=false;
		manejarDiamantes();		
		game.mostrarAnuncio(4);
		game.indexBolas=1;
		rotulo=new Rotulo(game);

		crearAutoParallaxBackground();
		crearBordes(game.getVertexBufferObjectManager());

		// Registered on the configuration scene rather than scenePlay, so it advances with that
		// scene's updates; scenePlay is only set on the engine once iniciarJuego runs one second
		// later.
		TimerHandler timerInicio = new TimerHandler(1, false, new ITimerCallback() 
		{				
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{			
				iniciarJuego(game);						  						  						
			}
		});	
		game.configuracionEsena.sceneConfig.registerUpdateHandler(timerInicio);		
		
		//Agregando el boton salir para recargar texturas
		game.getTextureManager().getmTexturesToBeLoaded().add(game.textureSalirJuegoBotonReiniciarSVG);
		// Queuing the exit buttons in the texture manager's to-be-loaded list makes it load them
		// again.
		game.getTextureManager().getmTexturesToBeLoaded().add(game.textureASalirJuegoBotonesSVG);
	}
	
	/**
	 * Order: show scenePlay, wake the ball, attach it and the chosen control, open the database,
	 * schedule first-time help, restart lives and clock, start music, then start enemies, so
	 * elapsed time counts from this point.
	 */
	public void iniciarJuego(Juego game)
	{
		game.getEngine().setScene(scenePlay);	
		Juego.salirJuego.ocultarVentana(false);
		// The ball may have been left static by ocultarMiBola or by the training placement;
		// dynamic lets the world move it.
		miBola.miBolaBody.setType(BodyType.DynamicBody);

		if(ayuda!=null)
		{
			ayuda.eliminarMensaje(scenePlay,true);
		}
		
		// checkbox.estado selects the mode throughout: true means the on-screen digital control,
		// false means dragging the ball by touch.
		miBola.registrarMiBolaEscena(scenePlay,game.configuracionEsena.ventanaDinamica.checkbox.estado);
		
		crearControlAnalogo();	
		
		// The connection is opened lazily, once, and then reused by later games and by
		// guardarPartida.
		if(game._dataBaseHelper==null && game.baseDatos==null)
		{
			//Abriendo conexion a la base de datos
			game._dataBaseHelper = new DataBaseHelper(game);
			game.baseDatos = game._dataBaseHelper.getWritableDatabase();
		}	
		
		// Each help is shown only while its flag (isUsarControl or Juego.isUsarMouseJoint) is
		// still false; mostrarMensajeAyuda sets the flag, so later games skip that help.
		if(game.configuracionEsena.ventanaDinamica.checkbox.estado && !game.isUsarControl)
		{

				mostrarMensajeAyuda(game);

		}

		if(!game.configuracionEsena.ventanaDinamica.checkbox.estado && !Juego.isUsarMouseJoint)
		{

				mostrarMensajeAyuda(game);
			}


		reiniciarComponentesVidaTiempo(false,true);
		iniciarMusica(game);
		
		componenteResultados.isbotonMenuPrincipal = true;
	    componenteResultados.isbotonReiniciarJuego = true;

		// Both branches call creadorBolasEnemigas. When a creator timer already exists from an
		// earlier game, the ball count also drops to 0 and the timer restarts its countdown.
		if(game.timerHandlerCreadorAsteroides==null)
		{
			game.creadorBolasEnemigas(scenePlay);
		}
		else
		{
			game.creadorBolasEnemigas(scenePlay);
			game.playEscena.setCantidadBolasJuego(0);				  
			game.timerHandlerCreadorAsteroides.reset();			

		}	
		miBola.vida.reiniciarVidas(game);
	}
	
	//Funcion para manejar el control digital
	public void crearControlAnalogo()
	{
		// Three cases. If the control exists but touch mode is chosen, the control is parked at
		// (-1000,-1000) off screen. If the control is missing and control mode is chosen, it is
		// built. If both hold, it is put back and resized. With no control and touch mode, nothing
		// happens.
		if(game.controlDigital!=null && !game.configuracionEsena.ventanaDinamica.checkbox.estado)
		{
			game.controlDigital.controlA.setPosition(-1000, -1000);
		}
		else
		{
			if(game.controlDigital==null && game.configuracionEsena.ventanaDinamica.checkbox.estado)
			{
				crearControlAnalogico(game);					
			}
			else
			{
				if(game.controlDigital!=null && game.configuracionEsena.ventanaDinamica.checkbox.estado)
				{
					game.controlDigital.controlA.setPosition(game.controlDigital.pX,
							game.controlDigital.pY* Miscelaneo.DEGTORAD);	

					float tamanoControlDigital=game.configuracionEsena.ventanaDinamica.tamanoControl();
					float tamanoTextura=game.controlDigitalBaseTR.getWidth();
					// Scale is the configured size over the texture width; for example, a 150 px
					// setting over a 100 px wide texture gives 1.5.
					float escala=tamanoControlDigital/tamanoTextura;					
					game.controlDigital.modificaTamano(escala);
					game.controlDigital.controlA.setIgnoreUpdate(false);
				}	
			}

		}		
	}
	

	

	/**
	 * Training counterpart of the second half of iniciarJuego: opens the database if needed,
	 * enables the result buttons, starts or restarts the enemy creator and resets lives, without
	 * switching scenes or touching the control.
	 */
	public void iniciarJuegoEntrenamiento(final Juego game)
	{
		
		if(game._dataBaseHelper==null && game.baseDatos==null)
		{
			//Abriendo conexion a la base de datos
			game._dataBaseHelper = new DataBaseHelper(game);
			game.baseDatos = game._dataBaseHelper.getWritableDatabase();
		}	

		componenteResultados.isbotonMenuPrincipal = true;
	    componenteResultados.isbotonReiniciarJuego = true;

		if(game.timerHandlerCreadorAsteroides==null)
		{
			game.creadorBolasEnemigas(scenePlay);
		}
		else
		{
			game.creadorBolasEnemigas(scenePlay);
			game.playEscena.setCantidadBolasJuego(0);				  
			game.timerHandlerCreadorAsteroides.reset();	
	
		}
		
		miBola.vida.reiniciarVidas(game);
	}
	
	/**
	 * Training setup. Unlike establecerEscena, it switches to scenePlay at once, generates no
	 * obstacles, starts the clock and music itself, and shows the learn-to-play help right away.
	 */
	public void establecerEscenaEntrenamiento(final Juego game)
	{
		game.getEngine().setScene(scenePlay);
		this.game=game;		
		this.componenteResultados.inicializaVentana();
	    this.miBola.crearVida(game);  
		this.obstaculo=new Obstaculo();	
		game.mGameRunning = true;
		this.sincronizarColision=true;
		game.playEscena.diamanteManager.tiempoBolasDiamantes = 0;
		game.playEscena.diamanteManager.cantidadDiamante=0;
		game.isFantasmas=false;
		manejarDiamantes();		
		game.mostrarAnuncio(4);
		game.indexBolas=1;
		rotulo=new Rotulo(game);
			
		crearAutoParallaxBackground();
		crearBordes(game.getVertexBufferObjectManager());
		
		// The life components are reset with arguments (true,false), the reverse of what
		// iniciarJuego passes through reiniciarComponentesVidaTiempo.
		miBola.vida.reiniciarComponentes(true,false);		
		iniciarCronometro();
		iniciarMusica(game);

		ayuda=new Ayuda();
		ayuda.animacion(game.getVertexBufferObjectManager(),game.playEscena.scenePlay, 
				game.ayudaTextoAprendeAJugarTR, 3,game) ;
		scenePlay.setOnAreaTouchListener(this);
		scenePlay.setOnSceneTouchListener(this);		

		// Dynamic only briefly; colocarMiBolaEntrenamiento later makes the ball static until the
		// player grabs it.
		miBola.miBolaBody.setType(BodyType.DynamicBody);
		// The sprite is detached from the scene before being attached, so it is never attached
		// twice.
		scenePlay.detachChild(miBola.miBolaSprite);
		scenePlay.attachChild(miBola.miBolaSprite);
		// Registering the ball as a touch area is what lets onAreaTouched receive touches on it.
		scenePlay.registerTouchArea(miBola.miBolaSprite);
		
		// Six seconds after setup: enemies are queued to appear two seconds later, the ball is
		// parked static at a quarter of the width and half the height, and the grab-the-ball help
		// is shown.
		TimerHandler verifica = new TimerHandler(6, false, new ITimerCallback() 
		{				
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{		
				crearEnemigosEntrenamiento(2);
				colocarMiBolaEntrenamiento(game,true,Juego.CAMERA_WIDTH/4,Juego.CAMERA_HEIGHT/2);
				crearMensajeAyudaEntrenamiento(game.ayudaTextoBolasRojasTR);						
			}	
		});	
		scenePlay.registerUpdateHandler(verifica);
		
		//Agregando el boton salir para recargar texturas
		game.getTextureManager().getmTexturesToBeLoaded().add(game.textureSalirJuegoBotonReiniciarSVG);
		game.getTextureManager().getmTexturesToBeLoaded().add(game.textureASalirJuegoBotonesSVG);
	}
	
	/**
	 * After tiempo seconds, takes four sprites from the shared pool and hands each to the training
	 * collision setup; the count of four is fixed.
	 */
	private void crearEnemigosEntrenamiento(float tiempo)
	{
		TimerHandler verifica = new TimerHandler(tiempo, false, new ITimerCallback() 
		{				
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{				
					game.recuperarObjetoColisionEntrenamiento(scenePlay,game.spritePool.obtainPoolItem());
					game.recuperarObjetoColisionEntrenamiento(scenePlay,game.spritePool.obtainPoolItem());
					game.recuperarObjetoColisionEntrenamiento(scenePlay,game.spritePool.obtainPoolItem());
					game.recuperarObjetoColisionEntrenamiento(scenePlay,game.spritePool.obtainPoolItem());
			}	
		});	
		
		scenePlay.registerUpdateHandler(verifica);
	}
	
	private void crearMensajeAyudaEntrenamiento(TextureRegion tr)
	{
		Log.i("tan","CREANDO AYUDA MANO ENTRENAMIENTO");
		ayuda=new Ayuda();
		// Replaces any earlier Ayuda reference; this help is tied to the ball's sprite and body.
		ayuda.crearMensajeAyudaBolaEntrenamiento(this.scenePlay,game.playEscena.miBola.miBolaSprite,game.playEscena.miBola.miBolaBody,game,tr);
	}
	
	/**
	 * Two seconds after the call, re-checks the mode, the help flags and pausa, since these may
	 * have changed meanwhile; for example, a grab in onAreaTouched sets Juego.isUsarMouseJoint.
	 * When unpaused, it shows the control or drag help once and sets the matching flag. When
	 * paused, it shows the training help instead and leaves the flag unset.
	 */
	private void mostrarMensajeAyuda(final Juego game)
	{
		TimerHandler ayudaHandler = new TimerHandler(2, false, new ITimerCallback() 
		{				
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{					
				if(game.configuracionEsena.ventanaDinamica.checkbox.estado && !game.isUsarControl && !game.playEscena.pausa)
				{
					game.isUsarControl=true;	
					ayuda=new Ayuda();
					Log.i("tan","CREANDO AYUDA CONTROL");
					ayuda.crearMensajeAyudaControl(scenePlay,game.controlDigital,game,game.ayudaTexto3TR);					

				}

				if(game.configuracionEsena.ventanaDinamica.checkbox.estado && !game.isUsarControl && game.playEscena.pausa)
				{
					crearMensajeAyudaEntrenamiento(game.ayudaTextoBolasRojasTR);
				}				
				
				if(!game.configuracionEsena.ventanaDinamica.checkbox.estado && !Juego.isUsarMouseJoint && !game.playEscena.pausa)
				{
					Juego.isUsarMouseJoint=true;	
					ayuda=new Ayuda();
					Log.i("tan","CREANDO AYUDA MANO JUEGO");
						ayuda.crearMensajeAyudaBola(scenePlay,game.controlDigital,game.playEscena.miBola.miBolaSprite,game.playEscena.miBola.miBolaBody,game);
				}		
				
				if(!game.configuracionEsena.ventanaDinamica.checkbox.estado && !Juego.isUsarMouseJoint && game.playEscena.pausa)
				{
					crearMensajeAyudaEntrenamiento(game.ayudaTextoBolasRojasTR);
				}	
			}			
		});	
		scenePlay.registerUpdateHandler(ayudaHandler);
	}
	
	
	/**
	 * The control size uses the same size-over-texture-width scale as crearControlAnalogo; the
	 * control atlas is both tracked and queued for reloading.
	 */
	public void crearControlAnalogico(final Juego game)
	{
		float tamanoControlDigital=game.configuracionEsena.ventanaDinamica.tamanoControl();	
		float tamanoTextura=game.controlDigitalBaseTR.getWidth();
		float escala=tamanoControlDigital/tamanoTextura;
		game.controlDigital=new ControlDigital().crearControlDigital(
				this.miBola,game.camera,game.controlDigitalBaseTR, game.controlDigitalTR, scenePlay,(int)Juego.CAMERA_HEIGHT, game,escala);
				Log.i("tan"," [ "+game.controlDigital.pX+" , "+game.controlDigital.pY+" ] ");
		this.getBitmapTextureAtlasList().add(game.atlasControlDigital);			
		game.getTextureManager().getmTexturesToBeLoaded().add(game.atlasControlDigital);
		
		
	}
	public void iniciarCronometro()
	{
		//Inicializando el tiempo
		tiempoInicioJuego = System.currentTimeMillis();		
	}
	
	public void iniciarMusica(Juego game)
	{
		//Si se encuentra encendido iniciara la musica del juego.
		Log.i("tan","MUSICA JUEGO = "+game.configuracionEsena.engrane.isMusicaActivado);
		if(game.configuracionEsena.engrane.isMusicaActivado)
		{
			game.reiniciarMusicaJuego();
		}			
	}
	
	
	//Calcula el tiempo transcurrido en el juego.
	public void pararCronometro()
	{		
		// Integer division truncates to whole seconds; for example, 65,400 ms since the start
		// gives 65.
		tiempoJugado=(System.currentTimeMillis()-tiempoInicioJuego)/1000;		
	}
	
	public void reiniciarHiloCreadorBolas(Juego game)
	{
		Log.i("tan","SE EJECUTA HILO CREADOR DE BOLAS");
		game.playEscena.setCantidadBolasJuego(0);
		game.mGameRunning = true;
		this.sincronizarColision=true;
		game.timerHandlerCreadorAsteroides.setAutoReset(true);
	}
	
	public void pausarJuego()
	{
		
		// Only the pause start is stored; getTiempoJuego and calcularReanudarJuego read it.
		tiempoInicioPausa=System.currentTimeMillis();
		Log.i("tan","TIEMPO DE INICIO DE LA PAUSA = "+(System.currentTimeMillis()-tiempoInicioPausa)/1000);
		Log.i("tan","TIEMPO DE INICIO DE LA PAUSA = "+(System.currentTimeMillis()-tiempoInicioJuego)/1000);
	
	}
	
	/**
	 * synchronized so that two callers cannot both consume the recuperarInfo flag and shift the
	 * start time twice.
	 */
	public synchronized float calcularReanudarJuego()
	{
		float tiempo=0;
		//Si es true significara que se debe recuperar desde donde fue pausada
		if(recuperarInfo && !isPausa())
		{
			// Example: start at 0 ms, pause at 40,000 ms, resume at 55,500 ms. The pause is 15 s
			// and the time since start is 55 s, so the start moves to 15,000 ms and 40 is
			// returned. Only whole seconds of pause are added, so the leftover 500 ms stays
			// counted as play. If the flag is false or the game is still paused, 0 is returned and
			// nothing changes.
			recuperarInfo=false;
			long tiempoEnPausa=0;
		
			tiempoEnPausa=(System.currentTimeMillis()-tiempoInicioPausa)/1000;
			long tiempoJugando=(System.currentTimeMillis()-tiempoInicioJuego)/1000;	
			Log.i("tan"," Cantidad de tiempo pausa = "+tiempoEnPausa);
			Log.i("tan"," xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx TIME = "+ tiempoJugando);
			Log.i("tan"," xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx TIME(inicio - pausa) = "+(tiempoJugando-tiempoEnPausa));
			tiempoInicioJuego=tiempoInicioJuego+(tiempoEnPausa*1000);	
			tiempoInicioPausa=0;
			tiempo=(tiempoJugando-tiempoEnPausa);
		}
			
		return tiempo;		
	}
	
	//Calcula el tiempo que el juego lleva iniciado
	public long getTiempoJuego()
	{
		// While paused, the clock freezes at the pause start: a start at 10,000 ms and a pause at
		// 70,000 ms give 60, however long the pause lasts.
		long tiempo=0;
		if(!this.isPausa())
		{
			tiempo= (System.currentTimeMillis()-tiempoInicioJuego)/1000;
		}
		else
		{
			tiempo=(tiempoInicioPausa-tiempoInicioJuego)/1000;
		}		
		return tiempo;
	}
	
	/**
	 * With retraso, the ball is placed 0.7 s later, visible or not according to state; without it,
	 * the ball is hidden at once. In both cases pausa is cleared immediately, before any
	 * placement.
	 */
	public void colocarMiBola(final Juego game,final boolean state,boolean retraso)
	{			
		if(retraso)
		{
			TimerHandler timer = new TimerHandler(0.7f, false, new ITimerCallback() 
			{				
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) 
				{					
					  	colocarMiBola(game,state);			  
				}
			});	
			
			game.playEscena.scenePlay.registerUpdateHandler(timer);		
		}
		else
		{
			ocultarMiBola();
		}
		game.playEscena.pausa=false;
		// The timer display is shown or hidden together with the ball.
		miBola.vida.tiempo.setVisible(state);	
	}

	public void reiniciarControl(final Juego game)
	{
		// Hides the control off screen and stops its updates; mostrarControl restores both.
		// Neither does anything in touch mode or before the control exists.
		if(!(game.controlDigital==null) && game.configuracionEsena.ventanaDinamica.checkbox.estado)
		{
			game.controlDigital.controlA.setPosition(-1000,-1000);	
			game.controlDigital.controlA.setIgnoreUpdate(true);
		}
	}
	
	public void mostrarControl(final Juego game)
	{
		if(!(game.controlDigital==null) && game.configuracionEsena.ventanaDinamica.checkbox.estado)
		{
			
			game.controlDigital.controlA.setPosition(game.controlDigital.pX,
					game.controlDigital.pY* Miscelaneo.DEGTORAD);	
			game.controlDigital.controlA.setIgnoreUpdate(false);
		}
	}
	
		private void colocarMiBola(final Juego game,final boolean state)
		{			
			// CalculoGeneracionEnemigos supplies a candidate position in scene pixels; the body
			// gets the same point times 0.03, so x=320 becomes 9.6.
			CalculoGeneracionEnemigos calculo=new CalculoGeneracionEnemigos(miBola.miBolaSprite);
			miBola.miBolaBody.setTransform(calculo.x*0.03f, calculo.y*0.03f, 0);
			miBola.miBolaSprite.setPosition(calculo.x,calculo.y);
			
			// If the candidate overlaps any obstacle, nothing more is committed and a fresh
			// attempt runs 0.01 s later, repeating until a free spot is found. Meanwhile the
			// sprite stays at the rejected spot.
			boolean isObjetosTraslapados=Miscelaneo.isObjetoTraslapado(miBola.miBolaSprite, game.playEscena.obstaculo.obstaculos,true,scenePlay,game.playEscena.miBola.miBolaSprite);
			if(!isObjetosTraslapados)
			{
					miBola.miBolaBody.setTransform(calculo.x*0.03f, calculo.y*0.03f, 0);
					miBola.miBolaSprite.setVisible(state);
					miBola.miBolaBody.setType(BodyType.DynamicBody);
					miBola.miBolaSprite.setScale(1);
					// A z-index of -50 followed by sortChildren draws the ball beneath scene
					// children with a higher z-index.
					miBola.miBolaSprite.setZIndex(-50);				
					scenePlay.sortChildren();					
	
			}	
			else
			{
				//La posicion se traslapa con un obstaculo, se reintenta en otra posicion
				TimerHandler timerReintento = new TimerHandler(0.01f, false, new ITimerCallback() 
				{				
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) 
					{					
						colocarMiBola(game,state);			  
					}
				});	
				scenePlay.registerUpdateHandler(timerReintento);
			}	
		}		
		
		/**
		 * Training placement: the ball is fixed in place and enlarged to 1.25. A handler then
		 * checks every 0.2 s until a MouseJoint exists, meaning the player has grabbed the ball
		 * through onAreaTouched.
		 */
		public void colocarMiBolaEntrenamiento(final Juego game,final boolean state, final float x, final float y)
		{
			miBola.miBolaBody.setTransform(x*0.03f, y*0.03f, 0);
			miBola.miBolaSprite.setPosition(x,y);
			miBola.miBolaSprite.setScale(1.25f);
			miBola.miBolaSprite.setVisible(state);
			// Static so the ball stays put until it is grabbed; onAreaTouched makes it dynamic
			// again when the joint is created.
			miBola.miBolaBody.setType(BodyType.StaticBody);
			miBola.miBolaSprite.setZIndex(-50);				
			scenePlay.sortChildren();
					
			 tiempo = new TimerHandler(0.2f, true, new ITimerCallback() 
			{				
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) 
				{					
					if(mMouseJointActive!=null)
					{
						ayuda.eliminarMensaje(scenePlay,true);
						// Turns off repetition on the handler currently held in the tiempo field,
						// then schedules the delayed start.
						tiempo.setAutoReset(false);
						iniciarJuego();				  						  	
					}
					
				}
			});	
			scenePlay.registerUpdateHandler(tiempo);	
		}
		
		/**
		 * Five seconds after the grab in training, starts the enemy creator and lives through
		 * iniciarJuegoEntrenamiento.
		 */
		private void iniciarJuego()
		{
			TimerHandler iniciar = new TimerHandler(5, false, new ITimerCallback() 
			{				
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) 
				{		
					iniciarJuegoEntrenamiento(game);
				}
			});	
			
			scenePlay.registerUpdateHandler(iniciar);
		}

	
	//Oculta la bola del jugador fuera del area de juego
	private void ocultarMiBola()
	{	
		// Moving the body outside the borders and making it static takes it out of play. Any drag
		// joint is destroyed, so onSceneTouchEvent has nothing left to move.
		miBola.miBolaBody.setTransform(-100, -100, 0);			
		miBola.miBolaSprite.setVisible(false);
		
		miBola.miBolaBody.setType(BodyType.StaticBody);
		
		if (mMouseJointActive != null) 
		{
			physicsWorld.destroyJoint(mMouseJointActive);
			mMouseJointActive = null;
		}
	}
	
	
	public void reiniciarComponentesVidaTiempo(boolean estado,boolean visibilidad)
	{
		// Resets the life components, then restarts the play clock at the current time.
		miBola.vida.reiniciarComponentes(estado,visibilidad);
		iniciarCronometro();
	}
	
	public void detenerComponentes()
	{
		miBola.vida.detenerComponentes();
	}
	
	public void quitarRoof()
	{
		// Moves only the roof body away and leaves its rectangle attached, so the top edge stops
		// blocking; crearTecho puts a fresh roof back.
		roofBody.setTransform(-1000, -1000, 0);
	}
	
	public void crearTecho(VertexBufferObjectManager v)
	{
		// Requires roof and roofBody from crearBordes. The old ones are removed before the
		// replacement is built, so only one roof body exists.
		scenePlay.detachChild(roof);
		physicsWorld.destroyBody(roofBody);
		roof = new Rectangle(-3, -3, Juego.CAMERA_WIDTH , 2, v);
		roofBody = PhysicsFactory.createBoxBody(physicsWorld, roof, BodyType.StaticBody, bordesFixtureDef);		
		scenePlay.attachChild(roof);
	}
	
	//Metodo para crear los bordes del area de juego; los de una partida anterior se quitan antes
	private void crearBordes(VertexBufferObjectManager v)
	{
		 // A non-null groundBody marks that a border set already exists. All four bodies and
		 // rectangles are then removed before new ones are made, so repeated scene setups do not
		 // stack borders.
		 if(groundBody!=null)
		 {
			 for(Body body : new Body[] {groundBody, roofBody, leftBody, rightBody})
			 {
				 physicsWorld.destroyBody(body);
			 }
			 for(Rectangle borde : new Rectangle[] {ground, roof, left, right})
			 {
				 scenePlay.detachChild(borde);
			 }
		 }
		 // Thin boxes along each edge: ground 2 px high at y = CAMERA_HEIGHT, roof 2 px high at y
		 // = -3, left 3 px wide at x = -3, right 3 px wide at x = CAMERA_WIDTH.
		 ground = new Rectangle(0, Juego.CAMERA_HEIGHT, Juego.CAMERA_WIDTH, 2, v);
		 roof = new Rectangle(-3, -3, Juego.CAMERA_WIDTH , 2, v);
		 left = new Rectangle(-3, -3, 3, Juego.CAMERA_HEIGHT, v);
		 right = new Rectangle( Juego.CAMERA_WIDTH, 0, 3,Juego.CAMERA_HEIGHT, v);
		 groundBody = PhysicsFactory.createBoxBody(physicsWorld, ground, BodyType.StaticBody, bordesFixtureDef);
		 roofBody = PhysicsFactory.createBoxBody(physicsWorld, roof, BodyType.StaticBody, bordesFixtureDef);				 			
		 leftBody = PhysicsFactory.createBoxBody(physicsWorld, left, BodyType.StaticBody, bordesFixtureDef);
		 rightBody = PhysicsFactory.createBoxBody(physicsWorld, right, BodyType.StaticBody, bordesFixtureDef);
		 scenePlay.attachChild(ground);
		 scenePlay.attachChild(roof);
		 scenePlay.attachChild(left);
		 scenePlay.attachChild(right);		 
	}
	
	public void crearMiBola(TiledTextureRegion miBolaTextureRegion,Juego game)
	{		
		// Created once at (250,200) and hidden; later calls keep the existing ball and ignore the
		// new region.
		if(miBola==null)
		{   
			miBola=new Bola(250,200,miBolaTextureRegion,BodyType.DynamicBody,game);
			miBola.miBolaSprite.setVisible(false);
		}		
	}
	
	public void crearVentanaResultados(Juego game)
	{
		componenteResultados.crearVentanaComponenteResultados(scenePlay,game);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	                             ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
	   final IAreaShape forma = (IAreaShape)pTouchArea;
	   final AnimatedSprite sprite=(AnimatedSprite)forma;
	   boolean resultado=true;
		// Returns true only for ACTION_DOWN on the ball. Move and up on the ball, and touches on
		// any other area, return false, which lets the scene pass the event on to
		// onSceneTouchEvent, where the drag is moved and released.
		if (sprite!=null)	
		{  
			if(sprite.equals(miBola.miBolaSprite)){
				if (pSceneTouchEvent.isActionDown()) {
					Log.i("tan","ESTADO = "+game.configuracionEsena.esEntrenamiento());
					// By Java precedence this reads (no drag yet && touch mode && not paused) ||
					// training, so in training a grab is allowed in either mode and pause state.
					if (mMouseJointActive == null 
							&& !this.game.configuracionEsena.ventanaDinamica.checkbox.estado
							&& pausa==false
							|| this.game.configuracionEsena.esEntrenamiento()) 
					{						
						miBola.miBolaBody.setType(BodyType.DynamicBody); 
						Juego.isUsarMouseJoint=true;
						if(ayuda!=null)
						{
							ayuda.eliminarMensaje(scenePlay,true);
						}						
						// The joint ties the ball to the static mGroundBody anchor at the touched
						// local point.
						mMouseJointActive = Bola.createMouseJoint(forma, this.mGroundBody, physicsWorld, pTouchAreaLocalX,
								pTouchAreaLocalY);
					}
				}
				else
				{
					resultado=false;
				}
			}
			else
			{
				resultado=false;
			}			
		}
		else
		{
			resultado=false;
		}		
		return resultado;
	}
		  
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{  		
		boolean resultado=true;
		
		// Both exit buttons return to normal scale on every scene touch.
		Juego.salirJuego.botonMenuPrincipal.setScale(Miscelaneo.ESCALADO_NORMAL);
		Juego.salirJuego.botonReiniciar.setScale(Miscelaneo.ESCALADO_NORMAL);		
		if(this.sincronizarColision && physicsWorld!=null)
		{
			// ACTION_UP releases the drag and ACTION_MOVE retargets it; ACTION_DOWN and other
			// actions return false.
			switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP:
					
					if (mMouseJointActive != null) {					
						physicsWorld.destroyJoint(mMouseJointActive);
						mMouseJointActive = null;					
					}					
					break;
			
				case TouchEvent.ACTION_MOVE:
					if (mMouseJointActive != null) {
						// Scene pixels are divided by 32 for the joint target, so a touch at
						// (320,160) becomes (10,5). The pooled vector avoids allocating on every
						// move and is returned right after setTarget.
						final Vector2 vec = Vector2Pool.obtain(pSceneTouchEvent.getX() / 32, pSceneTouchEvent.getY() / 32);
						mMouseJointActive.setTarget(vec);
						Vector2Pool.recycle(vec);
					}											
					break;
				default:
					resultado=false;
					break;
				}
		}
		else
		{
			resultado=false;
		}
				
		return resultado;
	}
	
	
	/**
	 * Tears the match down at once and rebuilds it after time seconds.
	 */
	public void reiniciarScena(final Juego game,float time)
	{		
		//Detiene el cronometro.
		pararCronometro();	
	
		// With state false and retraso true, the ball is re-placed invisible 0.7 s later, and the
		// timer display is hidden now.
		colocarMiBola(game,false,true);	
		game.eliminarFantasmasEsena(false);
		game.eliminarVirus();
		game.playEscena.diamanteManager.sacarDeScena();
		game.playEscena.diamanteManager.reiniciarMenuDiamantes();
		game.playEscena.diamanteManager.tiempoBolasDiamantes = 0;
		game.playEscena.diamanteManager.cantidadDiamante=0;
		game.playEscena.diamanteManager.preCreacionDiamantes=false;
		game.isFantasmas=false;
		
		miBola.vida.ocultarVidas();
		// Enemy objects go back to the sprite pool so the next round can reuse them.
		game.enviarObjetosColisionSpritePool(scenePlay);
		game.indexBolas=1;
		obstaculo.eliminarEscenario(game);
		reiniciarControl(game);
		
		if(ayuda!=null)
		{
			ayuda.eliminarMensaje(scenePlay,true);
		}
			
		TimerHandler timer = new TimerHandler(time, false, new ITimerCallback() 
		{				
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{					
				//Iniciando el juego.
				tiempoInicioPausa=System.currentTimeMillis();			
				
				// Lives and clock restart first. New obstacles are then generated before the ball
				// is placed, so the placement avoids them, and the enemy creator resumes last.
				reiniciarComponentesVidaTiempo(false,true);
				iniciarCronometro();		
				miBola.vida.reiniciarVidas(game);
				obstaculo.generarObstaculosAleatorios(game,scenePlay);
				colocarMiBola(game,true,true);				
				mostrarControl(game);
				reiniciarHiloCreadorBolas(game);
			}	
		});	
		scenePlay.registerUpdateHandler(timer);

	}
	
	//Funcion que se encargar de agregar la escena a menu principal despues de un tiempo.
	public void cargarMenuPrincipal(final Juego game,float time)
	{
		
		// After time seconds, the engine shows the configuration scene and a new match may be
		// started from it.
		TimerHandler sceneOculta = new TimerHandler(time, false, new ITimerCallback() 
		{				
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{					
				game.getEngine().setScene(game.configuracionEsena.sceneConfig);					
				game.configuracionEsena.esPermitidoComenzarPartida=true;
			}
		});	
		scenePlay.registerUpdateHandler(sceneOculta);
		
	}
	public void manejarDiamantes()
	{		
		// Needs the game field set by establecerEscena or establecerEscenaEntrenamiento.
		diamanteManager.crearCuadro(game);
		diamanteManager.agregarMenuAlaEsena(scenePlay);	
	}
	
	//FUNCION PARA GUARDAR UN RECORD EN CASO DE QUE EL USUARIO LO HAYA ROTO
	
	public boolean guardarPartida(final Juego game)
	{		

		// Requires the database opened in iniciarJuego or iniciarJuegoEntrenamiento; the current
		// ball count is checked against stored statistics for this difficulty.
		int tipoJuego=game.configuracionEsena.getDificultadJuego(game.configuracionEsena.DESCRIPCION_TIPO);		
		boolean isGuardar=game._dataBaseHelper.verificarEstadisticaJuego(game.baseDatos, getCantidadBolasJuego(), tipoJuego); 
		//Intentando mostrar cuadro de texto para guardar estadisticas del juego el usuario
		if(isGuardar)
		{
			 // The text box is shown through runOnUiThread because Android views may only be
			 // changed on the UI thread.
			 game.runOnUiThread(new Runnable(){ @Override public void run()
				{ game.mostrarCajaTexto();	} });
			 
		}	
		return isGuardar;
	}
	
	public void guardarTexturasActualizar(Juego game)
	{
		
	}
	
	public void permitirActualizarTexturas(Juego game,ArrayList<ITexture> lista)
	{
		Miscelaneo.permitirActualizarTexturas(game,lista);			
	}
	
	public int getCantidadBolasJuego() 
	{
		return cantidadBolasJuego;
	}

	public void setCantidadBolasJuego(int cantidadBolasJuego) 
	{
		this.cantidadBolasJuego = cantidadBolasJuego;
	}	
	
	public boolean isSincronizarColision()
	{
		return this.sincronizarColision;
	}
	
	public boolean isPausa() 
	{
		return pausa;
	}

	public void setPausa(boolean pausa) 
	{
		this.pausa = pausa;
	}

	public boolean isGravedad() 
	{
		return isGravedad;
	}

	public  void setGravedad(boolean isGravedad)
	{
		this.isGravedad=isGravedad;
	}
	
	public ArrayList<ITexture> getBitmapTextureAtlasList()
	{
		return bitmapTextureAtlasList;
	}
	public void setBitmapTextureAtlasList(ArrayList<ITexture> bitmapTextureAtlasList)
	{
		this.bitmapTextureAtlasList = bitmapTextureAtlasList;
	}
	
	public ArrayList<ITexture> getBitmapTextureAtlasListResult()
	{
		return bitmapTextureAtlasListResult;
	}

	public void setBitmapTextureAtlasListResult(ArrayList<ITexture> bitmapTextureAtlasListResult)
	{
		this.bitmapTextureAtlasListResult = bitmapTextureAtlasListResult;
	}	

}
