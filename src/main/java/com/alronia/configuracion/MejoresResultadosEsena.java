/*
 * Builds and shows a scene that lists stored results as rows falling under gravity onto an
 * invisible floor. cargarMejoresResultados runs the steps in a fixed order: register textures for
 * reload, load atlases, create the scene and physics world, add the background, pick sizes for the
 * screen, add the floor, create the rows, then show the scene. The flags isAtlasLoad,
 * isBackGroundLoad and hasBorders make atlas loading, background and floor one-time work across
 * repeated calls. The filas list is shared by cargarResultados, which fills it, and eliminarFilas,
 * which removes each row's body and sprite.
 */
package com.alronia.configuracion;

import android.hardware.SensorManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.alronia.dataBase.Resultado;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;

public class MejoresResultadosEsena implements IOnAreaTouchListener, IAccelerationListener{

	/**
	 * Every row body uses this fixture, with density 0.6, elasticity 0.7 and friction 0.6, so rows
	 * bounce a little when they land.
	 */
	public final static  FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.6f, 0.7f, 0.6f);
	public PhysicsWorld physicsWorldMejoresResultados;
	public final static int NUEVO_JUEGO = 1;
	public final static int MEJORES_PUNTAJE = 2;
	
	public Body tablaBody;
	public int tipoJuego;
	public String DESCRIPCION_TIPO = "";
	
	/**
	 * This is the gap between the camera bottom and the floor. The default of 20 holds only when
	 * multiPantalla matches no screen size.
	 */
	private float distanciaSuelo =20;
	private float textoBolasX;
	private float textoBolasY;
	/**
	 * Row width and height stay 0 unless multiPantalla matches the screen size, so they must be
	 * set before any row is created.
	 */
	private float anchoFila;
	private float altoFila;
	/**
	 * This is the left x of every row; multiPantalla recomputes it to centre the rows.
	 */
	private float distanciaX = 50;
	private float textoTiempoX;
	private float textoTiempoY;
	private float textoNombreX;
	private float textoNombreY;
	
	public boolean hasBorders=false;
	public boolean isAtlasLoad=false;
	public boolean isBackGroundLoad=false;

	public BitmapTextureAtlas taMejoresResultados;
	public BitmapTextureAtlas btmResultadosTexto;
	public TextureRegion trMejoresResultados;
	public TextureRegion trResultadosTexto;
	public BuildableBitmapTextureAtlas taMejoresResultadosFila;
	public TiledTextureRegion trMejoresResultadosFila;
	
	public ConfiguracionJuego configuracionJuego;
	
	/**
	 * These are the textures handed to the Miscelaneo helpers for reloading; the font atlas and
	 * the three atlases below are added here.
	 */
	private ArrayList<ITexture> bitmapTextureAtlasList = new ArrayList<ITexture>();

    // Lista de filas de resultados
    ArrayList<AnimatedSprite> filas = new ArrayList<AnimatedSprite>();
	
	
	/**
	 * Creates the scene and its physics world only on the first call, so later loads reuse the
	 * same world and its bodies.
	 */
	private void crearScena(Juego game){

		if(game.sceneMejoresResultados==null){
				// Inicio sceneMejoresResultados
				game.sceneMejoresResultados = new Scene();
				game.sceneMejoresResultados.setOnAreaTouchListener(this);
				game.sceneMejoresResultados.setOnAreaTouchListener(this);
				// Positive y gravity pulls bodies toward the bottom of the screen; false turns off
				// body sleeping.
				physicsWorldMejoresResultados=new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH),false);
				// Registering the world as an update handler makes it step with each scene update.
				game.sceneMejoresResultados.registerUpdateHandler(physicsWorldMejoresResultados);

		}
	}
	
	/**
	 * Detaching every child removes all sprites from the scene, and setIgnoreUpdate stops the
	 * scene and its physics world from advancing.
	 */
	public void limpiarScene(Juego game){
		game.sceneMejoresResultados.detachChildren();
		game.sceneMejoresResultados.setIgnoreUpdate(true);
		game.sceneMejoresResultados.setCullingEnabled(true);
	}
	

	public void establecerEsena(Juego game) {
		game.getEngine().setScene(game.sceneMejoresResultados);
	}

	/**
	 * The order matters: crearScena must come before agregarFondo, and multiPantalla must come
	 * before configurarBordes and cargarResultados, which read the sizes it sets.
	 */
	public void cargarMejoresResultados(Juego game) {
		
		permitirActualizarTexturas(game);
		cargandoMisComponentes(game);
		crearScena(game);
		agregarFondo(game);
		multiPantalla(game);
		configurarBordes(game);
		cargarResultados(game);
		establecerEsena(game);
		game.configuracionEsena.engrane.isBotonMejoresResultados = true;
	}

	/**
	 * Adds the full-screen background and header only once; afterwards the flag skips both.
	 */
	private void agregarFondo(final Juego game) {
		
		if(!isBackGroundLoad){
			isBackGroundLoad=true;

			Sprite spritePuntuaciones = new Sprite(0, 0, Juego.CAMERA_WIDTH,
					Juego.CAMERA_HEIGHT, trMejoresResultados,
					game.getVertexBufferObjectManager()) {
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					// Dithering is enabled before each draw of the background.
					pGLState.enableDither();
					super.preDraw(pGLState, pCamera);
				}
			};

			game.sceneMejoresResultados.attachChild(spritePuntuaciones);


			// The header region is placed in btmResultadosTexto, which cargandoMisComponentes must
			// already have allocated.
			trResultadosTexto = Miscelaneo.crearTextureRegion(btmResultadosTexto, game, "gfx/EsceneMejoresResultados/", "encabezado.png");
			
			Sprite textoSprite = new Sprite(0, 0, Juego.CAMERA_WIDTH,Juego.CAMERA_HEIGHT, trResultadosTexto, game.getVertexBufferObjectManager()) {
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					pGLState.enableDither();
					super.preDraw(pGLState, pCamera);
				}
			};

			game.sceneMejoresResultados.attachChild(textoSprite);
			// Registering the background as a touch area routes touches on it to onAreaTouched.
			game.sceneMejoresResultados.registerTouchArea(spritePuntuaciones);
		}
	}

	private void cargarResultados(Juego game) {
		
		// The font atlas is added to the reload list and queued with the texture manager so the
		// row texts can be drawn.
		getBitmapTextureAtlasList().add(game.fontTextureAtlasConfig);
		game.getTextureManager().getmTexturesToBeLoaded().add(game.fontTextureAtlasConfig);
		
        // The results query uses the difficulty derived from the configuration scene's
        // DESCRIPCION_TIPO.
        int dificultad = game.configuracionEsena.getDificultadJuego(game.configuracionEsena.DESCRIPCION_TIPO);
        ArrayList<Resultado> resultados = game._dataBaseHelper.consultar(game.baseDatos, dificultad);
        // Rows start above the visible area and each one is 150 higher than the previous. For
        // three results y is -150, -300 and -450, so they fall and land in list order.
        int y = -150;
        
        
     	// Clearing only drops references. eliminarFilas must run first, while the list still holds
     	// the old rows, or their bodies and sprites stay in the world and scene.
     	filas.clear();
     	
        for(int i=0;i<resultados.size();i++){
        	filas.add(crearFilaResultado(distanciaX, y, resultados.get(i), game));
        	y = y - 150;
        }
	}
	
	/**
	 * Each row keeps its body in its user data. That body is removed from the physics world, and
	 * then the sprite is removed from the scene.
	 */
	public void eliminarFilas(Juego game){

		for(int i=0; i<filas.size();i++){
			game.eliminarBody(physicsWorldMejoresResultados, (Body)filas.get(i).getUserData());
			game.eliminaSprite2(game.sceneMejoresResultados,filas.get(i));
		}
		Log.i("tan","inicio 1");
	}

	private void cargandoMisComponentes(Juego game) {
		
		// The atlases are allocated, loaded and filled only on the first call.
		if(!isAtlasLoad){
			isAtlasLoad = true;
			
			/* cargar texturas */
			btmResultadosTexto = new BitmapTextureAtlas(game.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			btmResultadosTexto.load();
			getBitmapTextureAtlasList().add(btmResultadosTexto);
			
			taMejoresResultados = new BitmapTextureAtlas(game.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			taMejoresResultados.load();
			getBitmapTextureAtlasList().add(taMejoresResultados);
			
			taMejoresResultadosFila = new BuildableBitmapTextureAtlas(game.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			taMejoresResultadosFila.load();
			getBitmapTextureAtlasList().add(taMejoresResultadosFila);

			/* from assets */
			trMejoresResultados = BitmapTextureAtlasTextureRegionFactory.createFromAsset(taMejoresResultados, game, "gfx/EsceneMejoresResultados/mejoresPuntuaciones.png", 0, 0);
			// The row image is a single 1x1 tile in the buildable atlas, so it has to be built
			// before use.
			trMejoresResultadosFila = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(taMejoresResultadosFila, game, "gfx/EsceneMejoresResultados/fila.png", 1, 1);

			try {
				// The builder arguments set border spacing 0, source spacing 1 and padding 2. If
				// the build fails, the stack trace is printed and loading continues.
				taMejoresResultadosFila.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1,2));
				taMejoresResultadosFila.load();
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				e.printStackTrace();
			}

			taMejoresResultadosFila.load();
		}
	}

	/**
	 * Creates a row at the given position with the sizes from multiPantalla. It attaches the row
	 * to the scene, gives it a dynamic box body, and stores that body as user data for
	 * eliminarFilas.
	 */
	private AnimatedSprite crearFilaResultado(float x, float y,
			Resultado resultado, Juego game) {
		
		AnimatedSprite fila = new AnimatedSprite(x, y, anchoFila, altoFila, trMejoresResultadosFila, game.getVertexBufferObjectManager());
		
		game.sceneMejoresResultados.attachChild(fila);
		Body body = PhysicsFactory.createBoxBody(physicsWorldMejoresResultados,fila, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);

		// The connector copies the body's position and rotation onto the sprite each step, so the
		// texts tilt with the row.
		physicsWorldMejoresResultados.registerPhysicsConnector(new PhysicsConnector(fila, body, true, true));
		
		// Text positions are relative to the row, so name, seconds and ball count stay in their
		// columns as it falls.
		fila.attachChild(new Text(textoNombreX, textoNombreY, game.fontConfiguracion, resultado.getNombre(),game.getVertexBufferObjectManager()));
		fila.attachChild(new Text(textoTiempoX, textoTiempoY, game.fontConfiguracion,String.valueOf(resultado.getSegundos()),game.getVertexBufferObjectManager()));
		fila.attachChild(new Text(textoBolasX, textoBolasY, game.fontConfiguracion,String.valueOf(resultado.getCantidadBolas()),game.getVertexBufferObjectManager()));
		
		fila.setUserData(body);
		return fila;
	}	

	// Ajusta posiciones de textos y tamaño de filas según el tamaño físico de pantalla
	private void multiPantalla(Juego game) {
		
		// Each size code sets text columns, row size and floor gap. distanciaX centres the row;
		// with a camera 480 wide, (480 - 280) / 2 gives 100.
		if(game.tamanoFisicoPantalla==1)
		{
			textoNombreX = 15;
			textoNombreY = 7;
			
			textoTiempoX = 120;
			textoTiempoY = 7;
			
			textoBolasX = 250;
			textoBolasY = 7;
			
			anchoFila = 280;
			altoFila = 30;
			
			distanciaSuelo = 10;
			
			distanciaX = (Juego.CAMERA_WIDTH - anchoFila)/2;
		}
		
		// The blocks cannot overlap, so their order does not matter. A code outside 1 to 6 leaves
		// the previous values unchanged.
		if(game.tamanoFisicoPantalla==2)
		{
			textoNombreX = 20;
			textoNombreY = 7;
			
			textoTiempoX = 170;
			textoTiempoY = 7;
			
			textoBolasX = 350;
			textoBolasY = 7;
			
			anchoFila = 400;
			altoFila = 42;
			
			distanciaSuelo = 16;
			
			distanciaX = (Juego.CAMERA_WIDTH - anchoFila)/2;
		}
		
		if(game.tamanoFisicoPantalla==3)
		{
			textoNombreX = 40;
			textoNombreY = 16;
			
			textoTiempoX = 320;
			textoTiempoY = 16;
			
			textoBolasX = 610;
			textoBolasY = 16;
			
			anchoFila = 720;
			altoFila = 68;
			
			distanciaSuelo = 14;
			
			distanciaX = (Juego.CAMERA_WIDTH - anchoFila)/2;
		}
		
		if(game.tamanoFisicoPantalla==6)
		{
			textoNombreX = 40;
			textoNombreY = 12;
			
			textoTiempoX = 410;
			textoTiempoY = 12;
			
			textoBolasX = 775;
			textoBolasY = 12;
			
			anchoFila = 900;
			altoFila = 70;
			
			distanciaSuelo = 40;
			
			distanciaX = (Juego.CAMERA_WIDTH - anchoFila)/2;
			
		}
		
		if(game.tamanoFisicoPantalla==4)
		{
			textoNombreX = 40;
			textoNombreY = 20;
			
			textoTiempoX = 490;
			textoTiempoY = 20;
			
			textoBolasX = 950;
			textoBolasY = 20;
			
			anchoFila = 1080;
			altoFila = 90;
			
			distanciaSuelo = 40;
			distanciaX = (Juego.CAMERA_WIDTH - anchoFila)/2;
			
		}

		if (game.tamanoFisicoPantalla == 5) {
			
			textoNombreX = 200;
			textoNombreY = 30;
			
			textoTiempoX = 875;
			textoTiempoY = 30;
			
			textoBolasX = 1515;
			textoBolasY = 30;
			
			anchoFila = 1800;
			altoFila = 130;
			
			distanciaSuelo = 70;
			
			distanciaX = (Juego.CAMERA_WIDTH - anchoFila)/2;
		}
	}
	
	/**
	 * Adds a static floor two units tall at CAMERA_HEIGHT minus distanciaSuelo, hidden from view
	 * but still solid for the rows. It is built only once, so it keeps the gap from the first
	 * call.
	 */
	private void configurarBordes(Juego game) {
		if (!hasBorders) {
			hasBorders = true;
			
			Rectangle ground = new Rectangle(0, Juego.CAMERA_HEIGHT- distanciaSuelo, Juego.CAMERA_WIDTH,2, game.getVertexBufferObjectManager());
			ground.setVisible(false);
			
			// The floor fixture has density 0.2, elasticity 0.3 and friction 0.5.
			FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0.2f, 0.3f, 0.5f);
			PhysicsFactory.createBoxBody(physicsWorldMejoresResultados, ground,BodyDef.BodyType.StaticBody, wallFixtureDef);
			
			game.sceneMejoresResultados.attachChild(ground);
		}
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
	}

	/**
	 * Returning false leaves every touch unconsumed.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		return false;
	}
	
	
	
	/**
	 * Hands the tracked textures and this scene to Miscelaneo so they are loaded into hardware
	 * again.
	 */
	public void guardarTexturasActualizar(final Juego game) {
		
		Miscelaneo.texturasCargarHardware(game,getBitmapTextureAtlasList(),game.sceneMejoresResultados);
	}

	public void permitirActualizarTexturas(Juego game) {
		
		Miscelaneo.permitirActualizarTexturas(game,getBitmapTextureAtlasList());
	}

	public ArrayList<ITexture> getBitmapTextureAtlasList() {
		return bitmapTextureAtlasList;
	}

	/**
	 * Replaces the whole list; textures added earlier stay only in the old list.
	 */
	public void setBitmapTextureAtlasList(ArrayList<ITexture> bitmapTextureAtlasList) {
		this.bitmapTextureAtlasList = bitmapTextureAtlasList;
	}
}
