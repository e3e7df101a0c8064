package com.alronia.prueba.conceptos.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alronia.configuracion.ConfiguracionEsena;
import com.alronia.configuracion.CreditosScene;
import com.alronia.configuracion.PlayEscena;
import com.alronia.controles.Ayuda;
import com.alronia.controles.ControlDigital;
import com.alronia.controles.SalirJuego;
import com.alronia.dataBase.DataBaseHelper;
import com.alronia.dataBase.Preferencia;
import com.alronia.kolisiones.R;
import com.alronia.objetos.BolaEnemiga;
import com.alronia.objetos.BolaFantasma;
import com.alronia.objetos.BolaVirus;
import com.alronia.objetos.CalculoGeneracionEnemigos;
import com.alronia.objetos.Diamante;
import com.alronia.obstaculo.Objeto;
import com.alronia.utilidades.Miscelaneo;
import com.alronia.utilidades.SpritePool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.CameraFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

@SuppressWarnings("deprecation")
public class Juego extends SimpleBaseGameActivity implements IAccelerationListener, IOnSceneTouchListener {

	public static final float small = 1.0f;
	public static final float xlarge = 4.0f;
	public static final float large = 3.0f;
	public static final float normal = 2.0f;
	public static final float tablet7 = 6.0f;
	public static final float superlarge = 5.0f;

	public static float CAMERA_WIDTH = 1280;
	public static float CAMERA_HEIGHT = 800;

	public static int CANTIDAD_BOLAS = 10;
	public static int CANTIDAD_FANTASMAS = 2;
	public static int EFECTO_VIRUS = 2;
	public static int TIEMPO_FANTASMAS = 15;

	public static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 0.5f);

	public static boolean isUsarMouseJoint = false;
	public static float tamanoFisicoPantalla = 0f;
	// Objeto salir del juego.
	public static SalirJuego salirJuego;

	public Camera camera;
	public TiledTextureRegion manoDerechaTR, deslizarParaContinuarTR, miBolaTextureRegion, virusTR, resumeRegionTextura;
	public TextureRegion manoDerechaTR2, manoDerechaTR3, ayudaTextoDiamanteTR, ayudaTextoVirusTR, ayudaTextoEstrellaTR,
			ayudaTextoBolasRojasTR, ayudaTextoFantasmaTR, ayudaTextoAprendeAJugarTR, ayudaTextoAJugarTR,
			ayudaTexto3TR;

	// Bitmaps y TextureAtlas
	public BitmapTextureAtlas confiTextureAtlas, virusTextureAtlas,
			bitmapTextureAtlasControlesEscalado, manoTextureAtlas, manoTextureAtlas3,
			fantasmaTextureAtlas, bmtAyudaTexto5, bmtAyudaAjugar, bmtAyudaAprendeAJugar, bmtTextoFantasmaAJugar;

	public TextureRegion confiRegionTextura, obstaculoTR, fantasmaTR, eslabonTR, rotuloTR;
	public BitmapTextureAtlas obstaculosTextureAtlas, eslabonesTextureAtlas, resumeTextureAtlasIzquierda,
			resumeTextureAtlasDerecha, fontTextureAtlasTimer, fontTextureAtlasConfig,
			atlasComponenteResultados;

	public Font fontPlay, fontConfiguracion, fontTimer, fontComponenteResultados, fontResume, estadisticasFont;
	// Buildable
	public BuildableBitmapTextureAtlas vidaTextureAtlas, vidaTextureAtlas1, vidaTextureAtlas2, rotuloTextureAtlas;
	public BuildableBitmapTextureAtlas bitmapTextureAtlasBolaPlayer, estrellaTextureAtlas;
	public BuildableBitmapTextureAtlas textureASalirJuegoBotonesSVG, buildableBitmapTextureASalirJuegoSVG,
			bitmapTextureASalirJuegoVentanaSVG, bitmapTextureSalirJuegoPausaSVG, bitmapTextureAtlasBolaMalaSVG,
			checkBoxSVG, checkBoxSVGSin, mBuildableBTAtlasHerramientaEscaladoBotonesSVG,
			mBuildableBitmapTAtlasHerramientaEscaladoSVG, atlasControlDigital, textureSalirJuegoBotonReiniciarSVG;

	// Listas de TextureAtlas de tipo BitmapTextureAtlas y BuildableBitmapTextureAtlas
	private ArrayList<BitmapTextureAtlas> bitmapTextureAtlasList = new ArrayList<BitmapTextureAtlas>();
	private ArrayList<BuildableBitmapTextureAtlas> buildableBitmapTextureAtlasList = new ArrayList<BuildableBitmapTextureAtlas>();

	// TextureRegion
	public TextureRegion objetoColisionTextureRegion, hasPerdidoTR, checkBoxTR, checkBoxTRSIN, controlDigitalBaseTR,
			controlDigitalTR, pantallaResultadosDerechaRT, pantallaResultadosIzquierdaRT, poder2TR, poder3TR, poder1TR,
			estrellaTextureRegion, creditosRegionTextura, textureBotonJugar;

	// TextureRegion ITextureRegion
	public ITextureRegion vida3TR, vida1TR, vida2TR, ventanaSalida, ventanaPausa, textureVentanaDinamica,
			engraneTR, textureBotonHerramientaEscala, miBolaPoderTextureRegion, textureBotonDisminuyeEscala,
			textureBotonAumentoEscalaSVG, musicaTR, creditosTR, sonidoJuegoTR, sonidoJuegoMuteTR, botonMenuPrincipal,
			botonReiniciar, botonSalirNo, botonSalirSi;
	// Sonidos
	public Music musicaDiamante, musicaVida, musicaPalpitacion, musicaVirus, musicaPoder, clickBoton, musicaMenu, musicaJuego;

	// Escena Menu Mejores Resultados
	public Scene sceneMejoresResultados;
	// Tecla y evento temporales.
	public KeyEvent pEventTemp;
	public int pKeyCodeTemp;
	// Banderas de estado
	public boolean constanteMultiPantalla = true, isFantasmas = false, isUsarControl = false;
	public int creadoEn = 0;
	public String nombreJugador = "";
	public Random aleatorio = new Random();
	public int valorAleatorio = 0;
	public PlayEscena playEscena = new PlayEscena();
	// Tamaño emparejador de componentes pantalla resultados.
	public int estadisticasFontTamano = 55;
	// Tamaño Engrane
	public int tamanoEngrane = 512;
	public int componentesEngrane = 128;
	public int tamanoComponenteEscalado = 128;
	public int tamanoTexturaEscalado = 512;
	public int velocidadLinealControlAnalogoFacil = 10;
	public int velocidadLinealControlAnalogoMedio = 10;
	public int velocidadLinealControlAnalogoDificil = 10;
	// Menu
	public float timer = 0;
	public DataBaseHelper _dataBaseHelper = null;
	public SQLiteDatabase baseDatos = null;
	// Control Digital
	public ControlDigital controlDigital = null;

	// Escena de configuracion.
	public ConfiguracionEsena configuracionEsena;
	// Objeto Creditos
	public CreditosScene creditosScene;

	public ArrayList<BolaEnemiga> listaObjetosColision = new ArrayList<BolaEnemiga>();
	// Bola Virus
	public BolaVirus bolaVirus;

	// Lista Bolas Fantasmas.
	public ArrayList<BolaFantasma> listaFantasmas = new ArrayList<BolaFantasma>();

	public SpritePool spritePool;
	public boolean mGameRunning = true;
	public int indexBolas = 1;
	public boolean isColision = true;
	public boolean primerJuego = true;
	// Borde
	public Shape ground = null, roof = null, left = null, right = null;

	float total = 0;
	// Objeto Ayuda.
	public Ayuda ayudaEntrenamiento;
	// Sprites.
	public Sprite mensaje = null;
	// Timers
	private TimerHandler eliminarFantasmas;
	// Contador
	public int cantidadAjustes = 0;

	public String recurso = "gfx/PantallaInicial/imagenEntradaKolisiones1280.720.png";
	public int ancho = 2048;
	public int alto = 1024;
	public float factorEscaladoImagenes = 1.0f;

	// -----------------------------------------------------------------------------------------------------------------------------------------
	// Magia Andengine
	// -----------------------------------------------------------------------------------------------------------------------------------------
	public EngineOptions onCreateEngineOptions() {

		// A pixel-perfect camera is created only to read the real screen size into CAMERA_WIDTH
		// and CAMERA_HEIGHT. The camera that is actually used is built below from those values.
		this.camera = CameraFactory.createPixelPerfectCamera(this, 640, 400);

		CAMERA_WIDTH = this.camera.getWidth();
		CAMERA_HEIGHT = this.camera.getHeight();
		// Cargar Densidad.
		obtenerInfoPantalla();

		// A width of 480 or less switches every asset choice to the low-resolution images and
		// 512x512 atlases.
		if (CAMERA_WIDTH <= 480) {

			constanteMultiPantalla = false;
		}

		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		this.camera.setZClippingPlanes(-100, 100);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), this.camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		Log.i("tan", "CARGANDO EL MOTOR");
		return engineOptions;
	}

	public void onCreateResources() {

		cargarSuperRapido();
	}

	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Crea un SplashScene y lo carga.
		manejadorSplash = new ManejadorSplash(this, 10, splashTextureRegion,
				splashCargandoTextureRegion);
		manejadorSplash.cargarSuperRapido(getVertexBufferObjectManager());

		// Full loading waits 2 s behind the splash scene, and calculoTamanoFisicoPantalla must run
		// first because the atlas and font sizes depend on what it sets.
		TimerHandler cargaRecursos = new TimerHandler(2f, false,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						calculoTamanoFisicoPantalla();
						cargarRecursosCompletos();
					}
				});

		manejadorSplash.sceneSplash.registerUpdateHandler(cargaRecursos);
		return manejadorSplash.sceneSplash;
	}

	private void cargarSceneInicial() {
		mEngine.registerUpdateHandler(new FPSLogger());
		spritePool = new SpritePool(objetoColisionTextureRegion, this);
		configuracionEsena = new ConfiguracionEsena();
		// Verificar si se abre en modo Entrenamiento.
		manejoEntrenamiento();
		manejadorSplash.ejecutar();
		// DataBase.
		_dataBaseHelper = new DataBaseHelper(this);
		// The writable database stays open on the activity for saving scores.
		baseDatos = _dataBaseHelper.getWritableDatabase();
	}

	// Manejador del Splash.
	private ManejadorSplash manejadorSplash;
	// Esto es lo que hará visible el Splash.
	public TextureRegion splashTextureRegion, splashCargandoTextureRegion;

	private void cargarRecursosCompletos() {
		long ini = System.currentTimeMillis();
		Log.i("tan", "INICIA CARGA DE RECURSOS = " + ini);

		String recurso = "gfx/EsenaConfiguracion/fondo.png";

		int ancho = 2048;
		int alto = 1024;

		if (!constanteMultiPantalla) {

			recurso = "gfx/EsenaConfiguracion/EC.480.320/fondo480.320.png";
			ancho = 512;
			alto = 512;
		}

		// Esena menu de salida del juego.
		/*******************************************************************************************/
		// Textura
		this.buildableBitmapTextureASalirJuegoSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(buildableBitmapTextureASalirJuegoSVG);
		// Textura 2
		this.textureASalirJuegoBotonesSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureASalirJuegoBotonesSVG.load();
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(textureASalirJuegoBotonesSVG);

		// Textura 2
		this.textureSalirJuegoBotonReiniciarSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureSalirJuegoBotonReiniciarSVG.load();
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(textureSalirJuegoBotonReiniciarSVG);

		// Textura 3
		this.bitmapTextureASalirJuegoVentanaSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.bitmapTextureASalirJuegoVentanaSVG.load();
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(bitmapTextureASalirJuegoVentanaSVG);

		// Textura 3.2
		this.bitmapTextureSalirJuegoPausaSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.bitmapTextureSalirJuegoPausaSVG.load();
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(bitmapTextureSalirJuegoPausaSVG);

		/*******************************************************************************************/
		// PANTALLA CONFIGURACION
		// BOTON PLAY
		BuildableBitmapTextureAtlas botonPlaySVG = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(botonPlaySVG);

		// Textura rotulo
		this.rotuloTextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.rotuloTextureAtlas.load();
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(rotuloTextureAtlas);

		/*******************************************************************************************/
		// PANTALLA JUEGO
		// Textura
		this.bitmapTextureAtlasBolaMalaSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(bitmapTextureAtlasBolaMalaSVG);

		// VidaAlta
		this.vidaTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(vidaTextureAtlas);
		// VidaMedia
		this.vidaTextureAtlas1 = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(vidaTextureAtlas1);
		// VidaBaja
		this.vidaTextureAtlas2 = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(vidaTextureAtlas2);

		// Textura
		this.estrellaTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(estrellaTextureAtlas);

		// Textura
		this.bitmapTextureAtlasBolaPlayer = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(bitmapTextureAtlasBolaPlayer);
		/*******************************************************************************************/
		// PANTALLA RESUME.
		this.resumeTextureAtlasDerecha = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.resumeTextureAtlasDerecha.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(resumeTextureAtlasDerecha);

		this.resumeTextureAtlasIzquierda = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.resumeTextureAtlasIzquierda.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(resumeTextureAtlasIzquierda);

		this.eslabonesTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.eslabonesTextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(eslabonesTextureAtlas);

		/*******************************************************************************************/
		// OTRAS TEXTURAS
		// Textura Obstaculos
		this.obstaculosTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.NEAREST);
		// Cargar Textura.
		this.obstaculosTextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(obstaculosTextureAtlas);

		// Textura Fantasma
		this.fantasmaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.fantasmaTextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(fantasmaTextureAtlas);
		
		// Textura poder DIAMANTE
		BitmapTextureAtlas poder1TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		poder1TextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(poder1TextureAtlas);
		
		// Textura poder DIAMANTE
		BitmapTextureAtlas poder2TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		poder2TextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(poder2TextureAtlas);
		
		// Textura poder DIAMANTE
		BitmapTextureAtlas poder3TextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		poder3TextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(poder3TextureAtlas);

		// Texturas Bola Virus
		this.virusTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.virusTextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(virusTextureAtlas);
		
		// Texturas mano notificaciones
		this.manoTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.manoTextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(manoTextureAtlas);

		this.manoTextureAtlas3 = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.manoTextureAtlas3.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(manoTextureAtlas3);

		// Herramienta de escalado valores
		this.bitmapTextureAtlasControlesEscalado = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.bitmapTextureAtlasControlesEscalado.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(bitmapTextureAtlasControlesEscalado);
		
		// Texturas textos ayuda.
		BitmapTextureAtlas bmtAyudaTexto1 = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bmtAyudaTexto1.load();

		BitmapTextureAtlas bmtAyudaTexto2 = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bmtAyudaTexto2.load();

		BitmapTextureAtlas bmtAyudaTexto3 = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bmtAyudaTexto3.load();

		BitmapTextureAtlas bmtAyudaTexto4 = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bmtAyudaTexto4.load();
		
		bmtAyudaAjugar = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1014, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bmtAyudaAjugar.load();

		bmtAyudaAprendeAJugar = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1014, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bmtAyudaAprendeAJugar.load();
		
		bmtTextoFantasmaAJugar = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1014, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bmtTextoFantasmaAJugar.load();

		bmtAyudaTexto5 = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bmtAyudaTexto5.load();

		// Textura Configuración
		this.confiTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), ancho, alto, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.confiTextureAtlas.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(confiTextureAtlas);

		// Textura
		BitmapTextureAtlas fontTextureAtlasJugar = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTextureAtlasJugar.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(fontTextureAtlasJugar);
		// Textura tiempo
		this.fontTextureAtlasTimer = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.fontTextureAtlasTimer.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(fontTextureAtlasTimer);
		// Textura config
		this.fontTextureAtlasConfig = new BitmapTextureAtlas(this.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.fontTextureAtlasConfig.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(fontTextureAtlasConfig);
		
		// Componente Resultado.
		this.atlasComponenteResultados = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cargar Textura.
		this.atlasComponenteResultados.load();
		// Agregar la textura al ArrayList.
		bitmapTextureAtlasList.add(atlasComponenteResultados);

		/*******************************************************************************************/

		// Cargar cada TextureRegion con su TextureAtlas correspondiente.
		// BOLA QUE NOS PERSIGUE.
		this.objetoColisionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlasBolaMalaSVG, this, "gfx/Bolas/bolaMala.png");
		// Mi bola.
		this.miBolaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlasBolaPlayer, this, "gfx/Bolas/miBola.png", 4, 1);

		// Pantalla resume
		this.pantallaResultadosDerechaRT = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resumeTextureAtlasDerecha, this, "gfx/EsenaResume/derecha.png", 0, 0);
		this.pantallaResultadosIzquierdaRT = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resumeTextureAtlasIzquierda, this, "gfx/EsenaResume/izquierda.png", 0, 0);

		// Textura configuración TextureRegion
		this.confiRegionTextura = BitmapTextureAtlasTextureRegionFactory.createFromAsset(confiTextureAtlas, this, recurso, 0, 0);

		// Carga textura de ayuda en el juego.
		cargarTexturaAyudaTexto(bmtAyudaTexto1, bmtAyudaTexto2, bmtAyudaTexto3, bmtAyudaTexto4, bmtAyudaTexto5, bmtAyudaAjugar, bmtAyudaAprendeAJugar, bmtTextoFantasmaAJugar);
		// Carga las texturas del poder en el juego
		cargarTexturaPoder(poder1TextureAtlas, poder2TextureAtlas, poder3TextureAtlas);
		// Carga las texturas de Obstaculos en el juego
		cargarTexturasObstaculos(obstaculosTextureAtlas);
		// Carga texturas fantasmas.
		cargarTexturaFantasma(fantasmaTextureAtlas);
		// Carga texturas virus.
		cargarTexturaVirus(virusTextureAtlas);
		// Carga las texturas de la mano.
		cargarTexturaMano(manoTextureAtlas, manoTextureAtlas3);
		// Carga componentes de ventana Resultados.
		cargarComponentesVentanaResultados(this.textureASalirJuegoBotonesSVG, this.textureSalirJuegoBotonReiniciarSVG);
		// Carga las texturas de la ventana salir del juego.
		cargarTexturasVentanaSalirJuego(this.buildableBitmapTextureASalirJuegoSVG, this.bitmapTextureASalirJuegoVentanaSVG, this.bitmapTextureSalirJuegoPausaSVG);
		// Carga las texturas referentes al rotulo, grafica de mejores
		// resultados.
		cargarRotuloTexturas(eslabonesTextureAtlas, rotuloTextureAtlas);
		// Carga las texturas de la barra de vida.
		cargarTexturasVida(vidaTextureAtlas, vidaTextureAtlas1, vidaTextureAtlas2, estrellaTextureAtlas);
		// Carga los recursos de la ventana dinamica.
		cargarRegionesTexturaVentanaDinamica();
		// Carga componente Engrane.
		cargarTexturasEngrane();
		// Carga componente de dificultad.
		cargarRegionesTexturaComponenteDificultad();
		// Carga componente esena de configuracion.
		cargarRegionesTexturaEsenaConfiguracion(botonPlaySVG);
		// Carga los recursos de control digital.
		cargarRegionesTexturaControlesAnalogicos();

		// Instancia la fuente de configuración.
		this.fontConfiguracion = FontFactory.createFromAsset(this.getFontManager(), fontTextureAtlasConfig, this.getAssets(), "font/Blade.ttf", estadisticasFontTamano, true, Color.BLACK);
		this.fontConfiguracion.load();

		// Instancia la fuente del tiempo en el juego.
		this.fontTimer = FontFactory.createFromAsset(this.getFontManager(), fontTextureAtlasTimer, this.getAssets(), "font/Blade.ttf", estadisticasFontTamano, true, Color.WHITE);
		// Carga la fuente.
		this.fontTimer.load();

		// Instancia la fuente del componente estadisticas.
		this.fontComponenteResultados = FontFactory.createFromAsset(this.getFontManager(), atlasComponenteResultados, this.getAssets(), "font/Blade.ttf", estadisticasFontTamano, true, Color.WHITE);
		// Carga la fuente.
		this.fontComponenteResultados.load();

		// Preparar fontTimer.
		this.fontTimer.prepareLetters("Time: 1234567890".toCharArray());
		// The font is loaded again after prepareLetters so the prepared glyphs are uploaded.
		this.fontTimer.load();

		// Preparar fontConfiguracion.
		fontConfiguracion.prepareLetters("Time: 1234567890".toCharArray());
		this.fontConfiguracion.load();

		// Instancia el objeto fuente.
		this.fontPlay = new Font(this.getFontManager(), fontTextureAtlasJugar, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 22, true, Color.BLACK);

		// Cargar recursos fuentes - Musica
		MusicFactory.setAssetBasePath("sounds/");

		try {
			musicaDiamante = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Diamante/diamante.mp3");

			musicaVida = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Vida/vida.mp3");

			musicaPalpitacion = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "PalpitacionesCardiacas/palpitacion.mp3");

			musicaVirus = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Virus/virusSonido.mp3");

			musicaPoder = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Poder/reloj.mp3");

			musicaPalpitacion.setLooping(true);

			clickBoton = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "click.mp3");

			musicaMenu = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "sonido.mp3");
			musicaMenu.setLooping(true);
			musicaMenu.setVolume(Miscelaneo.VOLUMEN_MENU);

			musicaJuego = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "sonidoPantallaJuego.mp3");
			musicaJuego.setLooping(true);
			musicaJuego.setVolume(Miscelaneo.VOLUMEN_JUEGO);
			
		} catch (final IOException e) {
			Log.i("tan", "ERROR AL CARGAR RECURSOS = " + e.getLocalizedMessage());
			Debug.e(e);
		}

		try {
			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.bitmapTextureAtlasBolaMalaSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
			// Cargo las texturas.
			this.bitmapTextureAtlasBolaMalaSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.buildableBitmapTextureASalirJuegoSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.buildableBitmapTextureASalirJuegoSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.vidaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.vidaTextureAtlas.load();

			// También cargo las otras Texturas BuildableBitmapTextureAtlas.
			this.vidaTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.vidaTextureAtlas1.load();

			// También cargo las otras Texturas BuildableBitmapTextureAtlas.
			this.vidaTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.vidaTextureAtlas2.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.bitmapTextureASalirJuegoVentanaSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.bitmapTextureASalirJuegoVentanaSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.textureASalirJuegoBotonesSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.textureASalirJuegoBotonesSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.textureSalirJuegoBotonReiniciarSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.textureSalirJuegoBotonReiniciarSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.rotuloTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.rotuloTextureAtlas.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.bitmapTextureSalirJuegoPausaSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.bitmapTextureSalirJuegoPausaSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.bitmapTextureAtlasBolaPlayer.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
			// Cargo las texturas.
			this.bitmapTextureAtlasBolaPlayer.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			botonPlaySVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));

			// Cargo las texturas.
			botonPlaySVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.estrellaTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
			// Cargo las texturas.
			this.estrellaTextureAtlas.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.atlasControlDigital.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
			// Cargo las texturas.
			this.atlasControlDigital.load();

		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		/** Cargar recursos para fuentes **/

		getFontManager().loadFonts(fontConfiguracion, fontPlay, fontComponenteResultados, fontTimer);

		long fin = System.currentTimeMillis();
		Log.i("tan", "FINALIZA CARGA DE RECURSOS = " + (fin - ini));
		// This must run last: it creates the pool with objetoColisionTextureRegion and opens the
		// database once every resource is ready.
		cargarSceneInicial();
	}

	private void cargarTexturaFantasma(BitmapTextureAtlas textura) {
		this.fantasmaTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textura, this, "gfx/Bolas/fantasma.png", 0, 0);
	}

	public synchronized void colisionSincronizada() {

		if (playEscena.sincronizarColision) {
			playEscena.sincronizarColision = false;
		}
	}

	public TimerHandler timerHandlerCreadorAsteroides;

	// Genera periodicamente las bolas enemigas y los eventos del juego.
	public void creadorBolasEnemigas(final Scene s) {

		// Fires every 5 s and repeats. It does nothing while the game is stopped, while collisions
		// are not synchronized, or while the exit menu is showing. salirJuego must already be set
		// before the first tick.
		this.timerHandlerCreadorAsteroides = new TimerHandler(Miscelaneo.INTERVALOS_CREACION, true, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Solo se ejecuta si mGameRunning es verdadero.
				if (mGameRunning && playEscena.sincronizarColision && !salirJuego.menuJuego.isVisible()) {
					// indexBolas rises by one per active tick and is used as the game-progress
					// counter for the diamond, ghost and virus windows.
					indexBolas++;

					// Verificar si es Entrenamiento o no.
					if (configuracionEsena.esEntrenamiento()) {

						// In training mode only the tick that brings indexBolas to 2 does
						// anything: it clears the enemies and starts the ghost → virus → diamond
						// chain.
						if (indexBolas == 2) {
							enviarObjetosColisionSpritePool(playEscena.scenePlay);
							// Crear el fantasma.
							crearFantasmaEntrenamiento();
						}

					} else {
						whenDiamantes(indexBolas);

						// Incrementa la cantidad de asteroides en el juego.
						playEscena.setCantidadBolasJuego(playEscena.getCantidadBolasJuego() + 1);

						// Recupera el asteroide que colisiona, y lo coloca en
						// la
						// escena.
						recuperarObjetoColision(s, spritePool.obtainPoolItem());

						// Evento aleatorio para adicionar una vida al juego.
						configuracionEsena.configuracionJuego.generarNuevaVida(listaObjetosColision.size(), getThis());

						// Eventos fantasmas.
						generaFantasmas();

						// Eventos virus.
						generaVirus();
					}
				}
			}
		});

		this.playEscena.scenePlay.registerUpdateHandler(timerHandlerCreadorAsteroides);
	}
	
	public void reiniciarMusicaJuego(){

		try {
			musicaJuego.release();
			musicaJuego = MusicFactory.createMusicFromAsset(getThis().getEngine().getMusicManager(), getThis(), "sonidoPantallaJuego.mp3");
			musicaJuego.setLooping(true);
			musicaJuego.setVolume(Miscelaneo.VOLUMEN_JUEGO);
			musicaJuego.play();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void whenDiamantes(int cantidadBolasActual) {

		// 1 de 3 hay posibilidad de tener un diamante.
		float val = CANTIDAD_BOLAS * configuracionEsena.configuracionJuego.porcentajeInicioCreacionDiamantes;
		int numeroAleatorio = Miscelaneo.generarValorAleatorio(1, 3);

		// preCreacionDiamantes blocks a new diamond while one is already being prepared.
		if (cantidadBolasActual > val && numeroAleatorio == 1 && !playEscena.diamanteManager.preCreacionDiamantes) {

			TimerHandler creacionDiamante = new TimerHandler(1f, false, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {

					playEscena.diamanteManager.crearDiamantes(getThis());
				}
			});

			playEscena.scenePlay.registerUpdateHandler(creacionDiamante);
		}
	}

	// Metodo para la vida del jugador.
	public void crearVidaEntrenamiento() {

		TimerHandler creacion = new TimerHandler(3f, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				Log.i("tan", "CREANDO VIDAAA ENTRENAMIENTOOOOOOOOOO");

				// Crear vida.
				Sprite sprite = playEscena.miBola.vida.getEstrella().generarVidaEntrenamiento(getThis(), playEscena.scenePlay, CAMERA_WIDTH / 4, CAMERA_HEIGHT / 2, mensaje);

				sprite.setScale(2);

				// Crear mensaje ayuda vida entrenamiento.
				ayudaEntrenamiento = new Ayuda();

				// Crea el mensaje de ayuda.
				mensaje = ayudaEntrenamiento.crearMensajeAyudaBolaEntrenamiento(getThis().playEscena.scenePlay, sprite, getThis().playEscena.miBola.miBolaBody, getThis(), ayudaTextoEstrellaTR);

				// Colocar vida en estado 2
				if (playEscena.miBola.vida.getNumeroActualVidas() > 2) {
					playEscena.miBola.vida.cambioCantidadVida(-1, playEscena.scenePlay, getThis());
				}

			}
		});

		this.playEscena.scenePlay.registerUpdateHandler(creacion);
	}

	public void testReinicio() {

		playEscena.reiniciarScena(this, 0.5f);
		clickBoton.play();
	}

	// Metodo crear diamante entrenamiento
	private void crearDiamanteEntrenamiento(float tiempo) {

		TimerHandler creacion = new TimerHandler(tiempo, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// Crear diamante.
				Diamante diamante = playEscena.diamanteManager.crearDiamanteEntrenamiento(playEscena.scenePlay, getThis(), CAMERA_WIDTH / 4, CAMERA_HEIGHT / 2, null);

				diamante.spriteDiamante.setScale(2);

				// Crear mensaje ayuda diamante entrenamiento
				ayudaEntrenamiento = new Ayuda();

				// Crea el mensaje de ayuda.
				mensaje = ayudaEntrenamiento.crearMensajeAyudaBolaEntrenamiento(getThis().playEscena.scenePlay, diamante.spriteDiamante, getThis().playEscena.miBola.miBolaBody, getThis(), ayudaTextoDiamanteTR);
			}
		});

		this.playEscena.scenePlay.registerUpdateHandler(creacion);
	}

	// Metodo crear fantasmas.
	private void crearFantasmaEntrenamiento() {

		// Retirar Las bolas enemigas de la escena.
		this.enviarObjetosColisionSpritePool(playEscena.scenePlay);

		// This constructor takes a fixed position at a quarter of the camera width and half its
		// height, so the help message can point at the ghost.
		BolaFantasma fantasma1 = new BolaFantasma(CAMERA_WIDTH / 4, CAMERA_HEIGHT / 2, this.fantasmaTR.getWidth(),
				this.fantasmaTR.getHeight(), this.fantasmaTR, this, true);

		fantasma1.bolaFantasmaSprite.setAlpha(0);

		fantasma1.bolaFantasmaSprite.setScale(1.5f);

		fantasma1.bolaFantasmaSprite.registerEntityModifier(new AlphaModifier(3, 0, 1));

		this.listaFantasmas.add(fantasma1);

		Ayuda ayuda = new Ayuda();

		// Crea el mensaje de ayuda.
		ayuda.crearMensajeAyudaBolaEntrenamiento(playEscena.scenePlay, fantasma1.bolaFantasmaSprite, listaFantasmas.get(0).bolaFantasmaBody, this, ayudaTextoFantasmaTR);

		// Eliminacion del objeto, donde se destruye el body y se borra el
		// objeto del scenePlay.
		this.generarEliminacionFantasmasEntrenamiento(6, ayuda);

		// The body is made static so the training ghost stays in place while its help message is
		// shown.
		fantasma1.bolaFantasmaBody.setType(BodyDef.BodyType.StaticBody);

		// Coloca los recursos en la lista para ser reciclado
		this.playEscena.getBitmapTextureAtlasList().add(fantasma1.bolaFantasmaSprite.getTextureRegion().getTexture());

		// Agrega la textura a la lista de carga.
		this.mEngine.getTextureManager().getmTexturesToBeLoaded().add(fantasma1.bolaFantasmaSprite.getTextureRegion().getTexture());
	}

	// Fantasmas entre el 5% y el 40% del total de bolas.
	private void generaFantasmas() {

		// The window is 5% to 40% of CANTIDAD_BOLAS. With 51 balls that is 2.55 to 20.4, so ghosts
		// can appear when indexBolas is between 3 and 20.
		float minimo = Miscelaneo.getPorcentaje(CANTIDAD_BOLAS, 0.05f);
		float maximo = Miscelaneo.getPorcentaje(CANTIDAD_BOLAS, 0.4f);

		// Ghosts are created only when none exist and the isFantasmas flag is clear, so two waves
		// never overlap.
		if (!isFantasmas && !playEscena.isPausa() && indexBolas >= minimo && indexBolas <= maximo && this.listaFantasmas.isEmpty()) {
			int random = Miscelaneo.generarValorAleatorio(1, 4);

			if (random == 1) {

				isFantasmas = true;
				// Cantidad de bolas que había al momento de crear los
				// fantasmas.
				creadoEn = indexBolas;
				// creadoEn records the index at which this wave was created.
				crearFantasmas();

				generarEliminacionFantasmas(this.configuracionEsena.configuracionJuego.tiempoVidaFantasma);
			}
		}
	}

	private void generarEliminacionFantasmasEntrenamiento(float tiempo, final Ayuda ayuda) {

		// Metodo que se ejecuta pasado el tiempo indicado desde la creacion de
		// los fantasmas.
		TimerHandler eliminarFantasmas = new TimerHandler(tiempo, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Borra el componente de ayuda.
				ayuda.eliminarMensaje(playEscena.scenePlay, true);

				// Marca los fantasmas para ser eliminados.
				eliminarFantasmasEsena(true);
				
				// Training sequence: the ghost is removed after 6 s, the virus appears 2 s later,
				// the virus is removed after another 6 s, and the diamond appears 2 s after that.
				generarVirusEntrenamiento(2f);
			}
		});
		this.playEscena.scenePlay.registerUpdateHandler(eliminarFantasmas);
	}

	private void generarEliminacionVirusEntrenamiento(float tiempo, final Ayuda ayuda) {

		// Metodo que se ejecuta pasado el tiempo indicado desde la creacion del
		// virus.
		TimerHandler eliminacionVirus = new TimerHandler(tiempo, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Borra el componente de ayuda.
				ayuda.eliminarMensaje(playEscena.scenePlay, true);

				eliminarVirus();
				
				crearDiamanteEntrenamiento(2f);
			}
		});
		this.playEscena.scenePlay.registerUpdateHandler(eliminacionVirus);
	}

	private void generarEliminacionFantasmas(float tiempo) {

		// Metodo que se ejecuta pasado el tiempo indicado desde la creacion de
		// los fantasmas.
		TimerHandler eliminarFantasmas = new TimerHandler(tiempo, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				eliminarFantasmasEsena(true);
			}
		});
		this.playEscena.scenePlay.registerUpdateHandler(eliminarFantasmas);
	}
	
	private void generarVirusEntrenamiento(float tiempo){
		
		// Crea el virus de entrenamiento pasado el tiempo indicado.
		TimerHandler creacionVirus = new TimerHandler(tiempo, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				crearVirusEntrenamiento();
			}
		});
		this.playEscena.scenePlay.registerUpdateHandler(creacionVirus);
	}

	private void generaVirus() {

		// The virus window runs from 20% to 100% of CANTIDAD_BOLAS. With 51 balls that means
		// indexBolas from 11 to 51, and only one virus may exist at a time.
		float minimo = Miscelaneo.getPorcentaje(CANTIDAD_BOLAS, 0.20f);
		float maximo = Miscelaneo.getPorcentaje(CANTIDAD_BOLAS, 1f);

		if (!playEscena.isPausa() && indexBolas >= minimo && indexBolas <= maximo && this.bolaVirus == null) {
			int random = Miscelaneo.generarValorAleatorio(1, 3);

			if (random == 1) {
				// Crear el virus.
				crearVirus();
			}
		}
	}
	
	// Metodo que destruye el virus 4 segundos despues de tocarse.
	public void generarEliminacionVirus(Scene scene) {

		TimerHandler efecto = new TimerHandler(0.1f, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// Starts the fade only if the virus is fully opaque, so a virus that is already
				// fading does not get a second modifier.
				if (getThis() != null && bolaVirus != null && bolaVirus.virusSprite != null && bolaVirus.virusSprite.getAlpha() == 1) {
					// Genera un efecto de desvanecimiento en el Sprite.
					bolaVirus.virusSprite.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
				}
			}
		});
		scene.registerUpdateHandler(efecto);

		TimerHandler eliminarVirus = new TimerHandler(4.0f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// Removes the virus only if its fade has reached alpha 0. Because the 2.5 s fade
				// starts at about 0.1 s, it is finished before this 4 s timer fires.
				if (getThis() != null && bolaVirus != null && bolaVirus.virusSprite != null && bolaVirus.virusSprite.getAlpha() == 0) {
					// Elimina la imagen del virus.
					eliminarVirus();
				}
			}
		});
		scene.registerUpdateHandler(eliminarVirus);
	}

	// Metodo que se encarga de establecer la posicion del objeto y liberar el
	// objeto del pool.
	// Tambien valida si el objeto se encuentra traslapado.
	public void recuperarObjetoColision(Scene s, BolaEnemiga bola) {

		CalculoGeneracionEnemigos c = new CalculoGeneracionEnemigos(playEscena.miBola.miBolaSprite);

		// The body position is in physics units and the sprite position is in pixels, 32 pixels a
		// unit, so a point at pixel (320,160) lands at (10,5) in the world.
		bola.bolaEnemigaBody.setTransform(c.x / 32, c.y / 32, 0);
		bola.bolaEnemigaSprite.setPosition(c.x, c.y);

		boolean resultado = Miscelaneo.isObjetoTraslapadoSprite(bola.bolaEnemigaSprite, playEscena.obstaculo.obstaculos, false, s, this.getVertexBufferObjectManager());

		// Validar si el resultado es traslapado.
		if (!resultado) {
			bola.bolaEnemigaSprite.setIgnoreUpdate(false);
			bola.bolaEnemigaSprite.setVisible(true);
			bola.bolaEnemigaSprite.setAlpha(0);
			listaObjetosColision.add(bola);

			// Efecto visual de desvanecimiento.
			bola.bolaEnemigaSprite.registerEntityModifier(new AlphaModifier(2, 0, 1));
		} else {
			// En caso de traslapo vuelve a llamar el metodo recursivamente.
			recuperarObjetoColision(s, bola);
		}
	}

	// Metodo que se encarga de establecer la posicion del objeto y liberar el
	// objeto del pool, sin validar traslapo.
	public void recuperarObjetoColisionEntrenamiento(Scene s, BolaEnemiga bola) {

		CalculoGeneracionEnemigos c = new CalculoGeneracionEnemigos(playEscena.miBola.miBolaSprite);

		bola.bolaEnemigaBody.setTransform(c.x * 0.03f, c.y * 0.03f, 0);
		bola.bolaEnemigaSprite.setPosition(c.x, c.y);

		bola.bolaEnemigaSprite.setIgnoreUpdate(false);
		bola.bolaEnemigaSprite.setVisible(true);
		bola.bolaEnemigaSprite.setAlpha(0);
		listaObjetosColision.add(bola);

		// Efecto visual de desvanecimiento.
		bola.bolaEnemigaSprite.registerEntityModifier(new AlphaModifier(2, 0, 1));

	}
	
	// Crear virus.
		private void crearVirusEntrenamiento() {

			// Crear el objeto.
			this.bolaVirus = new BolaVirus(CAMERA_WIDTH / 4, CAMERA_HEIGHT / 2, virusTR.getWidth(), virusTR.getHeight(), virusTR, BodyDef.BodyType.DynamicBody, this, 1);
			// Color de vida inicial.
			bolaVirus.virusSprite.registerEntityModifier(new AlphaModifier(3, 0, 1));
			// Agregar la lista para ser reciclado.
			this.playEscena.getBitmapTextureAtlasList().add(this.virusTextureAtlas);
			// Agrega la textura a la lista de carga.
			this.mEngine.getTextureManager().getmTexturesToBeLoaded().add(this.virusTextureAtlas);
		
			Ayuda ayuda = new Ayuda();

			// Crea el mensaje de ayuda.
			ayuda.crearMensajeAyudaBolaEntrenamientoVirus(playEscena.scenePlay, bolaVirus.virusSprite, bolaVirus.virusBody, this, ayudaTextoVirusTR);

			// Eliminacion del objeto, donde se destruye el body y se borra el
			// objeto del scenePlay.
			this.generarEliminacionVirusEntrenamiento(6, ayuda);
			
			// The training virus is kept static so the help message stays next to it.
			bolaVirus.virusBody.setType(BodyDef.BodyType.StaticBody);
		}

	
	//Crear virus.
	private void crearVirus() {

		// Crear el objeto.
		this.bolaVirus = new BolaVirus(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, virusTR.getWidth(), virusTR.getHeight(), virusTR, BodyDef.BodyType.DynamicBody, this, 1);
		// Color de vida inicial.
		bolaVirus.virusSprite.registerEntityModifier(new AlphaModifier(3, 0, 1));
		// Agregar la lista para ser reciclado.
		this.playEscena.getBitmapTextureAtlasList().add(this.virusTextureAtlas);
		// Agrega la textura a la lista de carga.
		this.mEngine.getTextureManager().getmTexturesToBeLoaded().add(this.virusTextureAtlas);
	}
	 
	// Crear fantasmas.
	private void crearFantasmas() {

		for (int i = 0; i < CANTIDAD_FANTASMAS; i++) {

			BolaFantasma fantasma1 = new BolaFantasma(this.fantasmaTR.getWidth(), this.fantasmaTR.getHeight(), this.fantasmaTR, this);

			fantasma1.bolaFantasmaSprite.setAlpha(0);

			fantasma1.bolaFantasmaSprite.registerEntityModifier(new AlphaModifier(3, 0, 1));

			this.listaFantasmas.add(fantasma1);
		}
		// Coloca los recursos en la lista para ser reciclado.
		this.playEscena.getBitmapTextureAtlasList().add(this.fantasmaTextureAtlas);
		// Agrega la textura a la lista de carga.
		this.mEngine.getTextureManager().getmTexturesToBeLoaded().add(this.fantasmaTextureAtlas);
	}

	// Metodo que se encarga de desvanecer la imagen de los Sprite.
	public void eliminarFantasmasEsena(boolean efecto) {

		if (efecto) {

			// Starts a 3 s fade, then destroys the ghosts once the fade has finished. With
			// efecto=false they are removed immediately with no fade.
			preEliminarFantasmas();

			// Se resetea y elimina los fantasmas de la escena.
			eliminarFantasmas = new TimerHandler(3, false, new ITimerCallback() {

				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {

					eliminarFantasmas();
				}
			});
			this.playEscena.scenePlay.registerUpdateHandler(eliminarFantasmas);
		} else {
			eliminarFantasmas();
		}
	}

	// Timer que permite efectuar un efecto en el alpha de los fantasmas
	private TimerHandler preEliminarFantasmas;

	private void preEliminarFantasmas() {

		for (int i = 0; i < listaFantasmas.size(); i++) {
			// Efecto alpha modifier.
			listaFantasmas.get(i).bolaFantasmaSprite.registerEntityModifier(new AlphaModifier(3, 1, 0));
		}

	}

	// Metodo para reajustar bolas si estas quedan muy lentas.
	// Se valida la pesadez de los asteroides y se cambia su velocidad.
	public void ajustarBolasEnemigas(final Body body, final Vector2 velocity) {

		// Se ejecuta la operación en un update Handler.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Aplica fuerza.
				body.applyForce(velocity, body.getWorldCenter(), true);
			}
		});
	}

	// Metodo para reajustar bolas si estas quedan muy lentas.
	// Se valida la pesadez de los asteroides y se cambia su velocidad.
	public boolean reajustarVelocidad(Vector2 velocity, float alertaAjuste, float aplicarFuerzaX, float aplicarFuerzaY) {

		boolean ajustada = true;

		// Treats the velocity as stalled when both components lie within [-alertaAjuste,
		// alertaAjuste]. The vector is changed in place, so the caller sees the new values.
		// Returns false, with the vector untouched, when either component is outside that band.
		if (velocity.x <= alertaAjuste && velocity.x >= -alertaAjuste && velocity.y <= alertaAjuste && velocity.y >= -alertaAjuste) {

			// Setea velocidad cuando estas estan en cero.
			if (velocity.x == 0 && velocity.y == 0) {

				// nextInt(5) gives 0..4. A result of 0 matches no branch, so a fully stopped ball
				// stays at (0,0) about one time in five and has to be caught on a later check.
				valorAleatorio = aleatorio.nextInt(5);

				if (valorAleatorio == 1) {
					velocity.x = -10;
					velocity.y = -10;
				} else if (valorAleatorio == 2) {
					velocity.x = 10;
					velocity.y = -10;
				} else if (valorAleatorio == 3) {
					velocity.x = 10;
					velocity.y = 10;
				} else if (valorAleatorio == 4) {
					velocity.x = -10;
					velocity.y = 10;
				}
			} else {
				// Aumenta la velocidad x de las bolas.
				if (velocity.x > 0)
					velocity.x = velocity.x + aplicarFuerzaX;
				else
					velocity.x = velocity.x + (-aplicarFuerzaX);

				// Aumenta la velocidad y de las bolas.
				if (velocity.y > 0)
					velocity.y = velocity.y + aplicarFuerzaY;
				else
					velocity.y = velocity.y + (-aplicarFuerzaY);
			}
			// Counts every adjustment, including the case where the zero vector was left
			// unchanged.
			cantidadAjustes++;

		} else {
			ajustada = false;
		}

		return ajustada;
	}

	

	// Coloca los objetos en el pool de la clase.
	public void enviarObjetosColisionSpritePool(Scene s) {

		// Recycling is deferred 0.05 s through a scene timer so the pool and the list are changed
		// from the update loop and not from the caller.
		TimerHandler reciclar = new TimerHandler(0.05f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {

				for (int i = 0; i < listaObjetosColision.size(); i++) {
					// Recycle bullets in pool
					spritePool.recyclePoolItem(listaObjetosColision.get(i));
				}

				// Limpia la lista listaObjetos colision.
				listaObjetosColision.clear();
			}
		});
		s.registerUpdateHandler(reciclar);
	}

	public void mostrarCajaTexto() {
		this.showDialog(1);
	}

	// Metodo que elimina un body y su sprite a la vez.
	public void eliminarObstaculos(final Objeto o) {

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run()

			{
				playEscena.physicsWorld.destroyBody(o.getBody());
				playEscena.scenePlay.detachChild(o.getFigura());
			}
		});
	}

	// Metodo que elimina un body de la escena.
	public void eliminarBody(final PhysicsWorld physics, final Body b) {

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run()

			{
				physics.destroyBody(b);
			}
		});
	}

	private void eliminarFantasmas() {

		// The size is taken once at the start. The list is not cleared here but by a timer 1 s
		// later, so the queued destroy Runnables still see the same objects.
		int cantidad = listaFantasmas.size();

		// Valida fantasmas.
		for (int i = 0; i < cantidad; i++) {
			// Borra los fantasmas de la escena.
			eliminarFantasma(listaFantasmas.get(i));

		}

		TimerHandler eliminarFantasmasS = new TimerHandler(1, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// Borrar lista.
				listaFantasmas.clear();

				if (preEliminarFantasmas != null) {
					playEscena.scenePlay.unregisterUpdateHandler(preEliminarFantasmas);
				}

				if (eliminarFantasmas != null) {
					playEscena.scenePlay.unregisterUpdateHandler(eliminarFantasmas);
				}

			}
		});
		this.playEscena.scenePlay.registerUpdateHandler(eliminarFantasmasS);

	}

	public void eliminarFantasma(final BolaFantasma o) {

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run()

			{
				// Modifiers are cleared before detaching so that a fade still in progress no
				// longer acts on a sprite that has been removed.
				o.bolaFantasmaSprite.clearEntityModifiers();
				playEscena.physicsWorld.destroyBody(o.bolaFantasmaBody);
				playEscena.scenePlay.detachChild(o.bolaFantasmaSprite);
			}
		});
	}

	// Obtiene referencia del objeto.
	private Juego getThis() {
		return this;
	}

	// Metodo para generar objetos por virus.
	public void generarObjetoPorVirus(float x, float y) {

		for (int i = 0; i < EFECTO_VIRUS; i++) {

			BolaEnemiga bola = spritePool.obtainPoolItem();

			// Uses the same 0.03 pixel-to-physics factor as recuperarObjetoColision. The spawned
			// balls all start at the virus position (x,y) and are not checked for overlap.
			bola.bolaEnemigaBody.setTransform(x * 0.03f, y * 0.03f, 0);

			bola.bolaEnemigaSprite.setIgnoreUpdate(false);
			bola.bolaEnemigaSprite.setVisible(true);
			bola.bolaEnemigaSprite.setAlpha(0);
			listaObjetosColision.add(bola);

			// Efecto visual de desvanecimiento.
			bola.bolaEnemigaSprite.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));

			// Virus efecto alpha de desvanecimiento.
			bolaVirus.virusSprite.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));

			// Incrementa la cantidad de asteroides en el juego.
			playEscena.setCantidadBolasJuego(playEscena.getCantidadBolasJuego() + 1);
		}

		// Elimina el virus pasados 3 segundos.
		TimerHandler timer = new TimerHandler(3f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				eliminarVirus();
			}
		});

		this.playEscena.scenePlay.registerUpdateHandler(timer);
	}

	// Metodo que elimina el virus de la escena.
	public void eliminarVirus() {

		// Bodies are destroyed on the update thread so that Box2D is not changed in the middle of
		// a world step. bolaVirus is checked inside the Runnable because several timers can queue
		// this removal.
		this.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				if (bolaVirus != null) {

					playEscena.physicsWorld.destroyBody(bolaVirus.virusBody);
					playEscena.scenePlay.detachChild(bolaVirus.virusSprite);

					bolaVirus.virusSprite.unregisterUpdateHandler(bolaVirus.manejadorVirus);

					// Clearing the field lets generaVirus create a new virus later, since it
					// requires bolaVirus == null.
					bolaVirus = null;
				}
			}
		});
	}

	private void cargarTexturaVirus(BitmapTextureAtlas textura) {
		this.virusTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textura, this, "gfx/Bolas/virus.png", 0, 0, 2, 1);
	}

	private void cargarTexturaAyudaTexto(BitmapTextureAtlas t1, BitmapTextureAtlas t2, BitmapTextureAtlas t3, BitmapTextureAtlas t4, BitmapTextureAtlas t5, BitmapTextureAtlas t6, BitmapTextureAtlas t7, BitmapTextureAtlas t8) {

		this.ayudaTextoDiamanteTR = Miscelaneo.crearTextureRegion(t1, this, "gfx/Ayuda/", "textoDiamantes.png");
		this.ayudaTextoBolasRojasTR = Miscelaneo.crearTextureRegion(t2, this, "gfx/Ayuda/", "texto2.png");

		this.ayudaTexto3TR = Miscelaneo.crearTextureRegion(t3, this, "gfx/Ayuda/", "texto3.png");
		this.ayudaTextoVirusTR = Miscelaneo.crearTextureRegion(t4, this, "gfx/Ayuda/", "texto4.png");

		this.ayudaTextoEstrellaTR = Miscelaneo.crearTextureRegion(t5, this, "gfx/Ayuda/", "texto1.png");
		
		this.ayudaTextoFantasmaTR = Miscelaneo.crearTextureRegion(t8, this, "gfx/Ayuda/", "textoFantasma.png");

		this.ayudaTextoAprendeAJugarTR = Miscelaneo.crearTextureRegion(t6, this, "gfx/Ayuda/", "aprendeAJugar.png");

		this.ayudaTextoAJugarTR = Miscelaneo.crearTextureRegion(t7, this, "gfx/Ayuda/", "aJugar.png");

	}
	
	private void cargarTexturaPoder(BitmapTextureAtlas... textura) {
		
		this.poder1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textura[0], this, "gfx/ScenaJuego/AnimacionPoderDiamantes/poder1.png", 0, 0);

		this.poder2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textura[1], this, "gfx/ScenaJuego/AnimacionPoderDiamantes/poder2.png", 0, 0);
		
		this.poder3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textura[2], this, "gfx/ScenaJuego/AnimacionPoderDiamantes/poder3.png", 0, 0);
	}

	private void cargarTexturaMano(BitmapTextureAtlas textura, BitmapTextureAtlas textura2) {

		this.manoDerechaTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textura, this, "gfx/Ayuda/mano1.png", 0, 512, 1, 1);

		this.manoDerechaTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textura, this, "gfx/Ayuda/mano2.png", 512, 512);
		
		this.manoDerechaTR3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textura2, this, "gfx/Ayuda/mano2Contraria.png", 512, 512);
		
	}

	private void cargarTexturasObstaculos(BitmapTextureAtlas textura) {
		this.obstaculoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textura, this, "gfx/ScenaJuego/Obstaculos/obstaculo1.2.png", 0, 0);
	}

	private void cargarRotuloTexturas(BitmapTextureAtlas rotuloTextureAtlas, BuildableBitmapTextureAtlas rotulo) {

		// Rotulo
		this.rotuloTR = (TextureRegion) Miscelaneo.crearTextureRegion(rotulo, this, "gfx/EsenaResume/", "rotulo1.3.svg", 512, 512);
		// Eslabon rotulo
		this.eslabonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rotuloTextureAtlas, this, "gfx/EsenaResume/eslabon.png", 0, 0);
	}

	private void cargarRegionesTexturaVentanaDinamica() {

		// Textura con checkBox 1.
		this.checkBoxSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(checkBoxSVG);

		// Textura con checkBox 2.
		this.checkBoxSVGSin = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(checkBoxSVGSin);

		// Textura con ventana dinamica svg.
		BuildableBitmapTextureAtlas buildableBTAtlasSVGVentana = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(buildableBTAtlasSVGVentana);

		// BuildableBitmapTextureAtlas para la herramienta de escalado. Bitmap
		// de color
		// transparente.
		this.mBuildableBitmapTAtlasHerramientaEscaladoSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), tamanoTexturaEscalado, tamanoTexturaEscalado, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agrega a la lista.
		buildableBitmapTextureAtlasList.add(mBuildableBitmapTAtlasHerramientaEscaladoSVG);

		// BuildableBitmapTextureAtlas para la herramienta de escalado.
		// Bitmap de color
		// transparente.
		this.mBuildableBTAtlasHerramientaEscaladoBotonesSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), tamanoTexturaEscalado, tamanoTexturaEscalado, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agrega a la lista.
		buildableBitmapTextureAtlasList.add(mBuildableBTAtlasHerramientaEscaladoBotonesSVG);

		// Textura checkbox svg1
		this.checkBoxTR = (TextureRegion) Miscelaneo.crearTextureRegion(checkBoxSVG, this, "gfx/EsenaConfiguracion/CheckBox/", "cuadroCheckBox.svg", 256, 256);
		// Textura checkbox svg2
		this.checkBoxTRSIN = (TextureRegion) Miscelaneo.crearTextureRegion(checkBoxSVGSin, this, "gfx/EsenaConfiguracion/CheckBox/", "cuadroNoUsarControl.svg", 256, 256);
		// Textura con ventana dinamica.
		this.textureVentanaDinamica = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBTAtlasSVGVentana, this, "gfx/EsenaConfiguracion/eleccionTmano.svg", 512, 512);
		// Textura para la herramienta escalado de botones.
		this.textureBotonAumentoEscalaSVG = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBuildableBTAtlasHerramientaEscaladoBotonesSVG, this, "gfx/EsenaConfiguracion/botonAumenta.png");
		// Textura para la herramienta escalado de botones.
		this.textureBotonDisminuyeEscala = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBuildableBTAtlasHerramientaEscaladoBotonesSVG, this, "gfx/EsenaConfiguracion/botonReduccion.png");
		// Textura para la herramienta escalado de accion.
		this.textureBotonHerramientaEscala = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mBuildableBitmapTAtlasHerramientaEscaladoSVG, this, "gfx/EsenaConfiguracion/botonMostrar.svg",
				tamanoComponenteEscalado, tamanoComponenteEscalado);

		try {
			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.checkBoxSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.checkBoxSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			this.checkBoxSVGSin.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			this.checkBoxSVGSin.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			buildableBTAtlasSVGVentana.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			buildableBTAtlasSVGVentana.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			mBuildableBitmapTAtlasHerramientaEscaladoSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
			// Cargo las texturas.
			mBuildableBitmapTAtlasHerramientaEscaladoSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			mBuildableBTAtlasHerramientaEscaladoBotonesSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
			// Cargo las texturas.
			mBuildableBTAtlasHerramientaEscaladoBotonesSVG.load();

		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}

	private void cargarTexturasEngrane() {

		// Textura engrane svg1.
		BuildableBitmapTextureAtlas textureAtlasComponentesEngraneSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), componentesEngrane * 4, componentesEngrane * 4, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(textureAtlasComponentesEngraneSVG);

		// Textura engrane svg2.
		BuildableBitmapTextureAtlas textureAtlasEngraneSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), tamanoEngrane, tamanoEngrane, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(textureAtlasEngraneSVG);

		// Componentes de esena de configuracion.
		this.engraneTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlasEngraneSVG, this, "gfx/EsenaConfiguracion/ComponentesEngrane/engrane.png");

		this.musicaTR = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlasComponentesEngraneSVG, this, "gfx/EsenaConfiguracion/ComponentesEngrane/botonSonido.svg",
				componentesEngrane, componentesEngrane);

		this.creditosTR = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlasComponentesEngraneSVG, this, "gfx/EsenaConfiguracion/ComponentesEngrane/botonCreditos.svg",
				componentesEngrane, componentesEngrane);

		this.sonidoJuegoTR = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlasComponentesEngraneSVG, this,
				"gfx/EsenaConfiguracion/ComponentesEngrane/botonMusica.svg", componentesEngrane, componentesEngrane);

		this.sonidoJuegoMuteTR = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlasComponentesEngraneSVG, this,
				"gfx/EsenaConfiguracion/ComponentesEngrane/botonSinMusica.svg", componentesEngrane, componentesEngrane);

		try {
			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			textureAtlasComponentesEngraneSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			textureAtlasComponentesEngraneSVG.load();

			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			textureAtlasEngraneSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			textureAtlasEngraneSVG.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}

	private void cargarComponentesVentanaResultados(BuildableBitmapTextureAtlas botones, BuildableBitmapTextureAtlas boton) {

		this.botonMenuPrincipal = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(botones, this, "gfx/EsenaResume/botonVolverMenu.svg", 128, 128);

		this.botonReiniciar = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(boton, this, "gfx/EsenaResume/botonReiniciar.svg", 128, 128);
	}

	private void cargarTexturasVentanaSalirJuego(BuildableBitmapTextureAtlas botones, BuildableBitmapTextureAtlas textura, BuildableBitmapTextureAtlas texturaPausa) {
		// Textura de la ventana de salida.
		this.ventanaSalida = Miscelaneo.crearTextureRegion(textura, this, "gfx/SalirJuego/", "salida.svg", 512, 512);

		// Textura de la ventana de pausa.
		this.ventanaPausa = Miscelaneo.crearTextureRegion(texturaPausa, this, "gfx/SalirJuego/", "cuadroPausa.svg", 512, 512);

		this.botonSalirSi = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(botones, this, "gfx/SalirJuego/botonAceptar.svg", 128, 128);

		this.botonSalirNo = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(botones, this, "gfx/SalirJuego/botonRechazar.svg", 128, 128);

		// BuildableBitmapTextureAtlas
		this.playEscena.getBitmapTextureAtlasList().add(this.textureSalirJuegoBotonReiniciarSVG);
		this.playEscena.getBitmapTextureAtlasList().add(this.bitmapTextureASalirJuegoVentanaSVG);
	}

	// Colocar resto de texturas de vida.
	private void cargarTexturasVida(BuildableBitmapTextureAtlas vidaTextureAtlas, BuildableBitmapTextureAtlas vidaTextureAtlas2, BuildableBitmapTextureAtlas vidaTextureAtlas3,
			BuildableBitmapTextureAtlas estrellaTextureAtlas) {

		this.vida3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vidaTextureAtlas, this, "gfx/ScenaJuego/Vida/vidaAlta.png");

		this.vida1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vidaTextureAtlas3, this, "gfx/ScenaJuego/Vida/vidaBaja.png");

		this.vida2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(vidaTextureAtlas2, this, "gfx/ScenaJuego/Vida/vidaMedia.png");

		this.estrellaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(estrellaTextureAtlas, this, "gfx/ScenaJuego/Vida/estrella.png");

	}

	private void cargarRegionesTexturaEsenaConfiguracion(BuildableBitmapTextureAtlas botonPlay) {
		this.textureBotonJugar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonPlay, this, "gfx/EsenaConfiguracion/jugar.png");
	}

	public TextureRegion textureBotonFacil, textureBotonMedio, textureBotonDificil;

	private void cargarRegionesTexturaComponenteDificultad() {

		BuildableBitmapTextureAtlas botonFacilSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(botonFacilSVG);

		BuildableBitmapTextureAtlas botonMedioSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(botonMedioSVG);

		BuildableBitmapTextureAtlas botonDificilSVG = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Agregar la textura al ArrayList.
		buildableBitmapTextureAtlasList.add(botonDificilSVG);

		this.textureBotonFacil = (TextureRegion) Miscelaneo.crearTextureRegion(botonFacilSVG, this, "gfx/EsenaConfiguracion/", "facil.svg", 512, 512);
		this.textureBotonMedio = (TextureRegion) Miscelaneo.crearTextureRegion(botonMedioSVG, this, "gfx/EsenaConfiguracion/", "medio.svg", 512, 512);
		this.textureBotonDificil = (TextureRegion) Miscelaneo.crearTextureRegion(botonDificilSVG, this, "gfx/EsenaConfiguracion/", "dificil.svg", 512, 512);

		try {
			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			botonFacilSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			botonFacilSVG.load();
			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			botonDificilSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			botonDificilSVG.load();
			// Es obligatoria llamar al metodo build cuando usamos texturas con
			// data Caché
			botonMedioSVG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Cargo las texturas.
			botonMedioSVG.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}

	// Carga las texturas del control digital en pantalla.
	private void cargarRegionesTexturaControlesAnalogicos() {

		this.atlasControlDigital = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.controlDigitalBaseTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasControlDigital, this, "gfx/onscreen_control_base.png");

		this.controlDigitalTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasControlDigital, this, "gfx/onscreen_control_knob.png");
	}

	// Crea la bola del jugador.
	public void crearObjetoColision() {
		this.playEscena.crearMiBola(this.miBolaTextureRegion, this);

		// Creacion de bolas enemigas.
		for (int i = 0; i < CANTIDAD_BOLAS; i++) {

			// Filling the pool and recycling every item right away creates all CANTIDAD_BOLAS
			// enemies ahead of time, so later ticks reuse them instead of building them during
			// play.
			listaObjetosColision.add(spritePool.obtainPoolItem());
		}

		// Arrojamos todas las Asteroides que hayamos generado.
		for (int i = 0; i < CANTIDAD_BOLAS; i++) {
			spritePool.recyclePoolItem(listaObjetosColision.get(i));
		}

		// Borra los Asteroides de la lista para que puedan ser utilizados
		// posteriormente por el evento.
		listaObjetosColision.clear();

		// Coloca los recursos en la lista de texturas.
		this.playEscena.getBitmapTextureAtlasList().add(bitmapTextureAtlasBolaMalaSVG);
	}

	// Se encarga de la acción del Dialog.
	@Override
	protected Dialog onCreateDialog(final int pID) {
		Dialog dialog = null;
		switch (pID) {
		// Dialogo para ingresar el nombre del jugador.
		case 1:
			final EditText etNombre = new EditText(this);
			String texto = this.getThis().getResources().getString(R.string.name);
			String guardar = this.getThis().getResources().getString(R.string.guardar);
			String cancelar = this.getThis().getResources().getString(R.string.cancelar);

			// Not cancelable, so the player has to choose save or cancel. Either choice shows the
			// final results window 0.25 s later.
			dialog = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle(texto).setCancelable(false).setView(etNombre)

					.setPositiveButton(guardar, new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface pDialog, final int pWhich) {

							// Guarda el nombre ingresado por el jugador.
							nombreJugador = etNombre.getText().toString();

							// Dificultad: descripción rápida si es fácil,
							// normal o difícil.
							int tipoJuego = getThis().configuracionEsena.getDificultadJuego(configuracionEsena.DESCRIPCION_TIPO);

							// Crear nuevo registro una vez que el jugador ha
							// escrito
							// el nombre.
							_dataBaseHelper.guardarEstadisticaJuego(getThis().baseDatos, getThis().nombreJugador, getThis().playEscena.tiempoJugado,
									getThis().playEscena.getCantidadBolasJuego(), tipoJuego);

							TimerHandler timer = new TimerHandler(0.25f, false, new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									// Mostrar ventana resultados finales.
									getThis().playEscena.componenteResultados.mostrarVentanaFinal();
								}

							});
							getThis().playEscena.scenePlay.registerUpdateHandler(timer);
						}
					})
					.setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
						// Cancelar
						public void onClick(final DialogInterface pDialog, final int pWhich) {

							TimerHandler timer = new TimerHandler(0.25f, false, new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									// Mostrar ventana resultados finales.
									getThis().playEscena.componenteResultados.mostrarVentanaFinal();
								}

							});
							getThis().playEscena.scenePlay.registerUpdateHandler(timer);
						}
					}).create();

			break;
		default:
			dialog = super.onCreateDialog(pID);
		}
		return dialog;
	}

	// Toque en la pantalla touch
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

		// Only touch-down events are reported as handled.
		boolean canBeHandled = false;

		if (pSceneTouchEvent.isActionDown()) {
			canBeHandled = true;
		}

		return canBeHandled;
	}

	public void activarGravedad() {

		this.enableAccelerationSensor(this);
		playEscena.setGravedad(true);
	}

	public void onAccelerationAccuracyChanged(final AccelerationData pAccelerationData) {

	}
	private void cargarSuperRapido() {

		if (!constanteMultiPantalla) {

			recurso = "gfx/PantallaInicial/imagenEntradaKolisiones480.320.png";
			ancho = 512;
			alto = 512;
		}

		// ancho and alto were set in cargarSuperRapido just above and decide the size of the
		// splash atlas: 512x512 on small screens, 2048x1024 otherwise.
		BitmapTextureAtlas splashInicialCargandoTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.NEAREST);
		splashInicialCargandoTextureAtlas.load();

		BitmapTextureAtlas splashInicialTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), ancho, alto, TextureOptions.BILINEAR);
		splashInicialTextureAtlas.load();

		// TextureRegion del Splash.
		this.splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashInicialTextureAtlas, this, recurso, 0, 0);

		// TextureRegion del Splash.
		this.splashCargandoTextureRegion = Miscelaneo.crearTextureRegion(splashInicialCargandoTextureAtlas, this, "gfx/PantallaInicial/", "cargando.png");

	}

	// ---------------------------------------------------------------------------------------------------------------------------------------
	// Metodo de onAccelerationChanged te regresa los valores de velocidadX y
	// velocidadY.
	// Define el comportamiento de los elementos del juego.
	// No tiene una relacion directa con updates de AndEngine.
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {

		if (this.playEscena != null) {

			// Verificar que se encuentre en el Scenario del juego antes de
			// cambiar la gravedad.
		
			if (this.playEscena.isGravedad() && this.playEscena.scenePlay == getThis().getEngine().getScene()) {

				// The vertical component is fixed at 10, and only the sensor's X value tilts
				// gravity in the game scene. The credits scene takes both axes from the sensor.
				Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), 10);
				this.playEscena.physicsWorldTest.setGravity(gravity);
				// The pooled vector is returned right after use, so setGravity must not keep a
				// reference to it.
				Vector2Pool.recycle(gravity);
			}
		}

		// CREDITOS.
		if (creditosScene != null && creditosScene.isCreditosAcce) {

			if (creditosScene.physicsWorldCreditos != null) {
				Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
				creditosScene.physicsWorldCreditos.setGravity(gravity);
				Vector2Pool.recycle(gravity);
			}
		}
	}

	// Metodo que se encarga de asignar un número de acuerdo al tipo de
	// pantallas
	// de los dispositivos.
	public int calculoTamanoFisicoPantalla() {

		// The branches are tested in order and the first match wins. For example, 1280x800 falls
		// in no range, because its height of 800 is outside 700..1280 only in the earlier checks
		// and in the 550..700 check, so it keeps the default values (CANTIDAD_BOLAS 10, font size
		// 55). Overlapping ranges such as width 480 mean an earlier branch takes priority.
		if (CAMERA_WIDTH <= 320 && CAMERA_HEIGHT <= 240) {

			tamanoFisicoPantalla = small;

			estadisticasFontTamano = 22;

			CANTIDAD_BOLAS = 26;

			CANTIDAD_FANTASMAS = 2;

			EFECTO_VIRUS = 4;

			componentesEngrane = 128;

			tamanoComponenteEscalado = 128;
			tamanoTexturaEscalado = 1024;

			tamanoEngrane = 512;

			velocidadLinealControlAnalogoFacil = 5;
			velocidadLinealControlAnalogoMedio = 8;
			velocidadLinealControlAnalogoDificil = 20;

			Log.i("TAMANO FISICO TANTALLA = ", " ****** SMALL ****** ");
		} else if (CAMERA_WIDTH >= 320 && CAMERA_WIDTH <= 480 && CAMERA_HEIGHT >= 320 && CAMERA_HEIGHT <= 480) {

			tamanoFisicoPantalla = normal;

			estadisticasFontTamano = 27;

			CANTIDAD_BOLAS = 31;

			CANTIDAD_FANTASMAS = 3;

			EFECTO_VIRUS = 5;

			componentesEngrane = 64;

			tamanoComponenteEscalado = 64;
			tamanoTexturaEscalado = 1024;

			tamanoEngrane = 256;

			velocidadLinealControlAnalogoFacil = 10;
			velocidadLinealControlAnalogoMedio = 12;
			velocidadLinealControlAnalogoDificil = 30;

			Log.i("TAMANO FISICO TANTALLA = ", " ****** NORMAL ****** ");
		} else if (CAMERA_WIDTH >= 480 && CAMERA_WIDTH <= 960 && CAMERA_HEIGHT >= 480 && CAMERA_HEIGHT <= 960) {

			tamanoFisicoPantalla = large;
			Log.i("TAMANO FISICO TANTALLA = ", " ****** LARGE ****** ");

			estadisticasFontTamano = 40;

			CANTIDAD_BOLAS = 41;

			CANTIDAD_FANTASMAS = 4;

			EFECTO_VIRUS = 7;

			componentesEngrane = 128;

			tamanoComponenteEscalado = 128;
			tamanoTexturaEscalado = 1024;

			tamanoEngrane = 512;
			
			velocidadLinealControlAnalogoFacil = 12;
			velocidadLinealControlAnalogoMedio = 14;
			velocidadLinealControlAnalogoDificil = 35;

		} else if (CAMERA_WIDTH >= 720 && CAMERA_WIDTH <= 1280 && CAMERA_HEIGHT >= 700 && CAMERA_HEIGHT <= 1280) {

			tamanoFisicoPantalla = xlarge;
			estadisticasFontTamano = 55;
			Log.i("TAMANO FISICO TANTALLA = ", " ****** XLARGE ****** ");

			CANTIDAD_BOLAS = 51;

			CANTIDAD_FANTASMAS = 8;

			EFECTO_VIRUS = 10;

			componentesEngrane = 128;

			tamanoComponenteEscalado = 128;
			tamanoTexturaEscalado = 1024;

			tamanoEngrane = 512;

			velocidadLinealControlAnalogoFacil = 15;
			velocidadLinealControlAnalogoMedio = 20;
			velocidadLinealControlAnalogoDificil = 44;

		} else if (CAMERA_WIDTH >= 1000 && CAMERA_WIDTH <= 1100 && CAMERA_HEIGHT >= 550 && CAMERA_HEIGHT <= 700) {

			tamanoFisicoPantalla = tablet7;
			estadisticasFontTamano = 50;
			Log.i("TAMANO FISICO TANTALLA = ", " ****** XLARGE ****** ");

			CANTIDAD_BOLAS = 45;

			CANTIDAD_FANTASMAS = 6;

			EFECTO_VIRUS = 10;

			componentesEngrane = 128;

			tamanoComponenteEscalado = 128;
			tamanoTexturaEscalado = 1024;

			tamanoEngrane = 512;

			velocidadLinealControlAnalogoFacil = 15;
			velocidadLinealControlAnalogoMedio = 20;
			velocidadLinealControlAnalogoDificil = 30;

		} else if (CAMERA_WIDTH >= 1080 && CAMERA_WIDTH <= 1920 && CAMERA_HEIGHT >= 1080 && CAMERA_HEIGHT <= 1920) {

			tamanoFisicoPantalla = superlarge;
			estadisticasFontTamano = 80;

			CANTIDAD_BOLAS = 71;

			CANTIDAD_FANTASMAS = 10;

			EFECTO_VIRUS = 13;

			Log.i("TAMANO FISICO TANTALLA = ", " ****** SUPERLARGE ****** ");

			componentesEngrane = 128;

			tamanoComponenteEscalado = 256;
			tamanoTexturaEscalado = 1024;

			tamanoEngrane = 512;

			velocidadLinealControlAnalogoFacil = 20;
			velocidadLinealControlAnalogoMedio = 30;
			velocidadLinealControlAnalogoDificil = 60;
		}

		// Always returns 0. The results are delivered through the fields this method sets.
		return 0;
	}

	// Este metodo obtiene informacion de la representacion de la densidad de
	// las pantallas.
	// de los dispositivos android.
	public void obtenerInfoPantalla() {

		// Captura la densidad de la pantalla.
		DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
		int deviceDpi = displayMetrics.densityDpi;

		// Densities that are not listed, such as xxhigh, fall to the default factor of 2, the same
		// as medium.
		switch (deviceDpi) {

		case DisplayMetrics.DENSITY_LOW:
			this.factorEscaladoImagenes = 1;
			Log.i("tan", "DENSITY_LOW");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			this.factorEscaladoImagenes = 2;
			Log.i("tan", "DENSITY_MEDIUM");
			break;

		case DisplayMetrics.DENSITY_HIGH:
			this.factorEscaladoImagenes = 3;
			Log.i("tan", "DENSITY_HIGH");
			break;

		case DisplayMetrics.DENSITY_XHIGH:
			this.factorEscaladoImagenes = 4;
			Log.i("tan", "DENSITY_XHIGH");
			break;

		default:
			// normal
			this.factorEscaladoImagenes = 2;
			Log.i("tan", "DENSITY por defecto");
		}

	}

	// Retira un sprite animado de la escena.
	public void eliminaSprite2(final Scene s, final AnimatedSprite cuadro) {

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run()

			{
				s.detachChild(cuadro);
			}
		});
	}

	public void eliminaSprite(final Scene s, final AnimatedSprite cuadro) {

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run()

			{
				cuadro.clearEntityModifiers();
				cuadro.clearUpdateHandlers();
				s.detachChild(cuadro);
			}
		});
	}

	public void eliminaSprite(final Scene scene, final Sprite cuadro) {

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run()

			{
				if (cuadro != null) {
					cuadro.clearEntityModifiers();
					cuadro.clearUpdateHandlers();
					scene.detachChild(cuadro);
				}
			}
		});
	}

	public void eliminaRectangulo(final Scene scene, final Rectangle rectangle) {

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run()

			{
				rectangle.clearEntityModifiers();
				rectangle.clearUpdateHandlers();
				scene.detachChild(rectangle);
			}
		});
	}

	protected void onResume() {

		verificarPausa();
		Log.i("tan", "onResume");
		super.onResume();
	}

	// Verifica si el juego es pausado.
	private void verificarPausa() {

		// The game stays paused on resume if the exit menu was left open.
		if (this.playEscena != null) {
			if (salirJuego != null && salirJuego.menuJuego.isVisible()) {
				playEscena.setPausa(true);
			} else {
				playEscena.setPausa(false);
			}
		}
	}

	@Override
	public void onResumeGame() {

		super.onResumeGame();
		adView.resume();

	}

	// The database opened at start is closed with the activity.
	@Override
	protected void onDestroy() {
		if (_dataBaseHelper != null) {
			_dataBaseHelper.close();
		}
		super.onDestroy();
	}

	// Metodo verificar cuando recien inicia la aplicacion.

	protected void onStart() {
		Log.i("tan", "ON START");
		verificarPausa();

		if (musicaMenu != null) {

			// Music resumes only if it is turned on in the gear settings, choosing the track that
			// matches the scene currently showing.
			if (this.configuracionEsena != null && this.configuracionEsena.engrane != null && this.configuracionEsena.engrane.isMusicaActivado) {

				if (this.playEscena != null && this.mEngine.getScene() == this.playEscena.scenePlay) {
					musicaJuego.play();
				}

				if (this.configuracionEsena != null && this.mEngine.getScene() == this.configuracionEsena.sceneConfig) {
					musicaMenu.play();
				}

				if (this.creditosScene != null && this.mEngine.getScene() == this.creditosScene.scene) {
					musicaMenu.play();
				}
				
				if (this.sceneMejoresResultados != null && this.mEngine.getScene() == this.sceneMejoresResultados) {
					musicaMenu.play();
				}
				
				if (this.sceneMejoresResultados != null && this.mEngine.getScene() == this.sceneMejoresResultados) {
					musicaMenu.play();
				}
			}
		}

		super.onStart();
	}

	@Override
	public void onPauseGame() {

		Log.i("tan", "PAUSA");

		if (this.playEscena != null) {

			if (this.playEscena.ayuda != null) {
				this.playEscena.ayuda.setPermiteEjecutar(true);
			}
			
			this.isUsarControl = false;
			isUsarMouseJoint = false;

			this.playEscena.setPausa(true);
		}

		if (this.playEscena != null && this.getEngine().getScene() == this.playEscena.scenePlay) {
			this.playEscena.setPausa(true);
			Log.i("tan", "playEscena.recuperarInfo = " + this.playEscena.recuperarInfo);

			// pausarJuego runs only on the first pause. After that recuperarInfo stays true.
			if (!playEscena.recuperarInfo)
				this.playEscena.pausarJuego();

			this.playEscena.recuperarInfo = true;
			// Choose which atlas list is reloaded when the game resumes, based on whether the game
			// was active (collisions synchronized) or showing results.
			if (this.playEscena.isSincronizarColision()) {

				this.playEscena.guardarTexturasActualizar(this);

				// The engine's loaded and pending lists are cleared so that only the atlases
				// chosen next are reloaded when the game resumes.
				this.noRecargarTexturas();

				this.playEscena.permitirActualizarTexturas(this, this.playEscena.getBitmapTextureAtlasList());

			} else {

				this.noRecargarTexturas();
				this.playEscena.permitirActualizarTexturas(this, this.playEscena.getBitmapTextureAtlasListResult());
			}
		}

		if (this.configuracionEsena != null && this.configuracionEsena.sceneConfig != null && this.getEngine().getScene() == this.configuracionEsena.sceneConfig) {
			this.configuracionEsena.getBitmapTextureAtlasList().add(vidaTextureAtlas);
			this.configuracionEsena.getBitmapTextureAtlasList().add(vidaTextureAtlas1);
			this.configuracionEsena.getBitmapTextureAtlasList().add(vidaTextureAtlas2);
			this.configuracionEsena.getBitmapTextureAtlasList().add(bmtAyudaTexto5);
			this.configuracionEsena.getBitmapTextureAtlasList().add(this.fantasmaTextureAtlas);
			this.configuracionEsena.getBitmapTextureAtlasList().add(this.bmtAyudaAjugar);
			this.configuracionEsena.getBitmapTextureAtlasList().add(this.bmtAyudaAprendeAJugar);
			this.configuracionEsena.getBitmapTextureAtlasList().add(this.bmtTextoFantasmaAJugar);
			this.configuracionEsena.getBitmapTextureAtlasList().add(this.mBuildableBTAtlasHerramientaEscaladoBotonesSVG);
			this.configuracionEsena.texturasCargarHardware(this, this.configuracionEsena.getBitmapTextureAtlasList());
			this.noRecargarTexturas();
			this.configuracionEsena.permitirActualizarTexturas(this);
		}

		if (this.sceneMejoresResultados != null && this.getEngine().getScene() == this.sceneMejoresResultados) {
			this.configuracionEsena.engrane.getMejoresResultadosEsena().guardarTexturasActualizar(this);
			this.noRecargarTexturas();
			this.configuracionEsena.engrane.getMejoresResultadosEsena().permitirActualizarTexturas(this);
		}

		if (this.creditosScene != null && this.getEngine().getScene() == this.creditosScene.scene) {
			this.creditosScene.guardarTexturasActualizar(this, false);
			this.noRecargarTexturas();
			this.creditosScene.permitirActualizarTexturas(this);
		}

		if (musicaMenu != null) {
			musicaMenu.pause();
		}

		if (musicaJuego != null) {
			musicaJuego.pause();
		}

		super.onPauseGame();

		// The ad view is paused with the game, and resumed with it. adView is created in
		// onSetContentView, so it must not be null at this point.
		adView.pause();
	}

	// Borrar todo lo referente a recargas de texturas.
	private void noRecargarTexturas() {
		// Both engine texture lists are cleared. The caller then queues again only the atlases
		// that scene needs.
		this.getTextureManager().getmTexturesLoaded().clear();
		this.getTextureManager().getmTexturesToBeLoaded().clear();
	}

	// Lee de las preferencias si se debe abrir en modo entrenamiento.
	public void manejoEntrenamiento() {

		this.preferencia = new Preferencia();
		this.configuracionEsena.esEntrenamiento = this.preferencia.permitirEntrenamiento(this);
		Log.i("tan", "esEntrenamiento = " + this.configuracionEsena.esEntrenamiento);
	}

	public ArrayList<BitmapTextureAtlas> getBitmapTextureAtlasList() {
		return bitmapTextureAtlasList;
	}

	public void setBitmapTextureAtlasList(ArrayList<BitmapTextureAtlas> bitmapTextureAtlasList) {
		this.bitmapTextureAtlasList = bitmapTextureAtlasList;
	}

	public ArrayList<BuildableBitmapTextureAtlas> getBuildableBitmapTextureAtlasList() {
		return buildableBitmapTextureAtlasList;
	}

	public void setBuildableBitmapTextureAtlasList(ArrayList<BuildableBitmapTextureAtlas> buildableBitmapTextureAtlasList) {
		this.buildableBitmapTextureAtlasList = buildableBitmapTextureAtlasList;
	}

	public BitmapTextureAtlas getBitmapTextureAtlasControlesEscalado() {
		return bitmapTextureAtlasControlesEscalado;
	}

	public void setBitmapTextureAtlasControlesEscalado(BitmapTextureAtlas bitmapTextureAtlasControlesEscalado) {
		this.bitmapTextureAtlasControlesEscalado = bitmapTextureAtlasControlesEscalado;
	}

	public Preferencia getPreferencia() {
		return preferencia;
	}

	public void setPreferencia(Preferencia preferencia) {
		this.preferencia = preferencia;
	}

	// Preferencias y anuncios
	private Preferencia preferencia;
	public AdView adView;

	protected void onSetContentView() {

		// Crea el layout
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		// Creación del nuevo AdView.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // Coloque su ID de
																// Anuncios ID
		adView.setAdSize(AdSize.BANNER);
		
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		// Crear los parametros de los anuncios
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);

		// Crear el renderSurfaceView Layout FrameLayout
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());

		// Colocar layouts en el layout principal.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		// Anuncio Request.
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Asigna las vistas
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	// Mostrar Anuncio utilizar.
	public void mostrarAnuncio(final int visibilidad) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adView.refreshDrawableState();
				adView.setVisibility(visibilidad);
			}
		});
	}

	public void solicitarNuevoAnuncio() {

		runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {

		boolean consumido = false;

		// While training is running in the game scene, every key including back is ignored and not
		// consumed.
		if (this.configuracionEsena != null && this.configuracionEsena.esEntrenamiento() && this.playEscena != null && this.playEscena.scenePlay == this.getEngine().getScene()) {
			// No puede retroceder.
		} else if (this.creditosScene != null && this.getEngine().getScene() == this.creditosScene.scene && pKeyCode == KeyEvent.KEYCODE_BACK) {

			// Forzar a que haga cambio de texturas a la configuracionEsena.
			this.configuracionEsena.permitirActualizarTexturas(this);

			// Solicitar un anuncio nuevo.
			this.solicitarNuevoAnuncio();

			this.getEngine().setScene(this.configuracionEsena.sceneConfig);
			this.creditosScene.detenerScene(getThis(), true, false);
		} else {

			// Menu is swallowed without being consumed. Back from the best-results screen returns
			// to configuration, and back anywhere else opens the exit window.
			if (pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
				// Se ignora la tecla menu.
			} else if (pKeyCode == KeyEvent.KEYCODE_BACK && this.getEngine().getScene() == sceneMejoresResultados) {
				// Eliminar Entityes.
				this.configuracionEsena.engrane.getMejoresResultadosEsena().eliminarFilas(this);
				// Solicitar un anuncio nuevo.
				this.solicitarNuevoAnuncio();

				if (this.configuracionEsena != null && this.configuracionEsena.sceneConfig != null) {
					// Forzar a que haga cambio de texturas a la
					// configuracionEsena.
					this.configuracionEsena.permitirActualizarTexturas(this);

					this.mEngine.setScene(this.configuracionEsena.sceneConfig);
				}

				consumido = true;

			} else if (pKeyCode == KeyEvent.KEYCODE_BACK) {
				// Muestra la ventana de salida del juego.
				if (salirJuego != null)
					salirJuego.mostrarVentana(this.mEngine.getScene());

				consumido = true;
			} else {
				consumido = super.onKeyDown(pKeyCode, pEvent);
			}
		}

		return consumido;
	}

}
