/*
 * Builds a credits screen with a stretched background and a title image, plus a Box2D world in
 * which seven circular bodies fall under Earth gravity inside four static walls. Three of the
 * bodies are plain sprites and four are looping animations. crearEsenaCreditos must run first:
 * multiScreen fixes the ball diameter before any sprite is sized, and the two loading methods fill
 * the region fields that the populate methods then read. Every atlas made or borrowed is also
 * recorded in bitmapTextureAtlasList, which the texture helpers hand to Miscelaneo. cambiarScene
 * shows the scene and restarts physics, and detenerScene pauses it.
 */
package com.alronia.configuracion;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.alronia.objetos.CalculoGeneracionEnemigos;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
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
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Both touch callbacks return false, so this class never consumes a touch event.
 */
public class CreditosScene implements IOnAreaTouchListener, IOnSceneTouchListener {

    /** Detalles de los recursos gráficos esenCreditos */
    public BitmapTextureAtlas taCreditos;
    /**
     * Holds only the title image loaded in poblarEsenaFondo.
     */
    public BitmapTextureAtlas btmCreditosTexto;

    /**
     * Filled by cargarRecursosCreditos; each region is null until that method runs.
     */
    public TextureRegion LogoAndEngine, banderaTextureRegion, escudoTextureRegion;
    public TiledTextureRegion miBolaGrandeTextureRegion,bolaMalaGrande, bolaFantasmaGrande;
    public TextureRegion textureRegionCreditos;
    public TextureRegion trCreditosTexto;

    /** Variables para optener las posiciones de los objetos de acuerdo al tipo de pantalla logica  */
    public float X= 0, Y= 0, ANIMAR_DESPUES_DE= 30;
    /**
     * Side length in pixels of every ball sprite and its circle body, also passed to
     * CalculoGeneracionEnemigos; multiScreen overwrites the default of 100 for sizes 1, 2, 4 and
     * 5.
     */
    private float diametroBola= 100;
    public Sprite creditos;

    /**
     * Indica si el escene de creditos fue accesado.
     * */
    public boolean isCreditosAcce=false;

    /**
     * Every texture this scene depends on, including the shared virus atlas, so they can be handed
     * to Miscelaneo as one group.
     */
    private ArrayList<ITexture> bitmapTextureAtlasList = new ArrayList<>();
    /**
     * Density 0.4, elasticity 0.7 and friction 0.2, shared by every ball so they bounce noticeably
     * off the walls and each other.
     */
    private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.4f, 0.7f, 0.2f);
    public Scene scene;

    /** Definir el mundo fisico*/
    public PhysicsWorld physicsWorldCreditos;

    /**
     * Metodo que crea la esena de creditos del juego
     * @param mainActivity Reprecenta la actividad principal
     * */
    public void crearEsenaCreditos(Juego mainActivity)
    {
        // Must precede sprite creation, because diametroBola is read when each ball is built.
        multiScreen(mainActivity);

        // A new Scene on every call, so older sprites are not carried over.
        scene = new Scene();
        // Plain atlases first, then the packed ones; both must exist before the populate steps
        // create sprites from their regions.
        cargarTexturas(mainActivity);
        cargarRecursosCreditos(mainActivity);
        poblarEsenaFondo(mainActivity);
        poblarEsenaSprites(mainActivity);
    }

    private void poblarEsenaSprites(Juego mainActivity)
    {
        // Gravity of 9.80665 along positive y pulls bodies toward the ground wall at the bottom;
        // false disables sleeping, so resting bodies keep being simulated.
        physicsWorldCreditos= new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
        // The scene steps the physics world each frame only while this handler is registered.
        scene.registerUpdateHandler(physicsWorldCreditos);
        // Walls exist before any ball, so no body starts outside them.
        configurarBordes(mainActivity.getVertexBufferObjectManager());

        //Creando los objetos y sus caracteristicas, todos en su animacion respectiva
        crearComponentes(new CalculoGeneracionEnemigos(diametroBola,Juego.CAMERA_WIDTH,Juego.CAMERA_HEIGHT-100), banderaTextureRegion, mainActivity.getVertexBufferObjectManager());

        // Each ball gets its own placement object sized with the camera height less 100, so the
        // spawn position is read from that object's x and y.
        crearComponentes(new CalculoGeneracionEnemigos(diametroBola,Juego.CAMERA_WIDTH,Juego.CAMERA_HEIGHT-100), escudoTextureRegion, mainActivity.getVertexBufferObjectManager());

        crearComponentes(new CalculoGeneracionEnemigos(diametroBola,Juego.CAMERA_WIDTH,Juego.CAMERA_HEIGHT-100), LogoAndEngine, mainActivity.getVertexBufferObjectManager());

        //Bola mala grande
        long[] bolaMala={3000,250,2000};
        // Three frame times in milliseconds for the three tiles of BolaMalaGrande.png: one loop
        // lasts 3000 + 250 + 2000 = 5250 ms.
        crearComponentes(new CalculoGeneracionEnemigos(diametroBola,Juego.CAMERA_WIDTH,Juego.CAMERA_HEIGHT-100), bolaMalaGrande, bolaMala, mainActivity.getVertexBufferObjectManager());

        //Mi own bola grande
        long[] miBola= {3500,250,5000,1000};
        // Four durations match the 4x1 tile grid of the player ball image.
        crearComponentes(new CalculoGeneracionEnemigos(diametroBola,Juego.CAMERA_WIDTH,Juego.CAMERA_HEIGHT-100), miBolaGrandeTextureRegion, miBola, mainActivity.getVertexBufferObjectManager());

        //Bola Grande Fantasma
        long[] miFantasma= {5000,5000,10000};
        // Three durations for the 3x1 ghost image, giving a 20000 ms loop.
        crearComponentes(new CalculoGeneracionEnemigos(diametroBola,Juego.CAMERA_WIDTH,Juego.CAMERA_HEIGHT-100), bolaFantasmaGrande, miFantasma, mainActivity.getVertexBufferObjectManager());

        //Bola Virus Enemiga
        long[] bolaVirus={3000,250};
        // Uses the one-argument constructor, unlike the other balls, so its placement does not get
        // the camera bounds here.
        CalculoGeneracionEnemigos puntoVirus= new CalculoGeneracionEnemigos(diametroBola);
        // The virus atlas belongs to the play scene, so it is queued with the texture manager here
        // instead of being built again.
        mainActivity.getTextureManager().getmTexturesToBeLoaded().add(mainActivity.virusTR.getTexture());
        // Two frame times, so virusTR is expected to hold exactly two tiles.
        crearComponentes(puntoVirus, mainActivity.virusTR, bolaVirus, mainActivity.getVertexBufferObjectManager());
    }

    /**
     * Background and title are attached before the balls, so they are drawn behind them.
     */
    private void poblarEsenaFondo(Juego mainActivity)
    {
        /** Cargando las texturas del escene="esenCreditos" */
        textureRegionCreditos= BitmapTextureAtlasTextureRegionFactory.createFromAsset(taCreditos, mainActivity, "gfx/Creditos/PantallaCreditos.png", 0, 0);
        // The background region is stretched to the full camera size regardless of its source
        // size.
        Sprite spriteFondo = new Sprite(0.0f, 0.0f, Juego.CAMERA_WIDTH, Juego.CAMERA_HEIGHT, textureRegionCreditos, mainActivity.getVertexBufferObjectManager())
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                // Dithering is turned on before drawing to soften colour banding in the background
                // gradient.
                pGLState.enableDither();
                super.preDraw(pGLState, pCamera);
            }
        };
        scene.attachChild(spriteFondo);

        //Parterte del titulo del escena de Creditos
        trCreditosTexto = Miscelaneo.crearTextureRegion(btmCreditosTexto,mainActivity,"gfx/Creditos/", "texto.png");
        // Horizontally centred: for a width of 800 it starts at x = 200 with width 400; the top
        // offset is a fifth of the camera width and the height is half the camera height.
        Sprite textoSprite= new Sprite(Juego.CAMERA_WIDTH/4f, Juego.CAMERA_WIDTH/5f, Juego.CAMERA_WIDTH/2f, Juego.CAMERA_HEIGHT/2f, trCreditosTexto, mainActivity.getVertexBufferObjectManager());
        scene.attachChild(textoSprite);
    }

    /**
     * Each atlas is loaded at once and recorded in both the activity's list and this scene's list.
     */
    private void cargarTexturas(Juego mainActivity)
    {
        /** Inicializar mis texturas del escene de Creditos, instruccones=ej:creditos */
        taCreditos = new BitmapTextureAtlas(mainActivity.getTextureManager(),2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        taCreditos.load();
        mainActivity.getBitmapTextureAtlasList().add(taCreditos);
        getBitmapTextureAtlasList().add(taCreditos);

        //Inicilizar las texturas del texto de creditos que esta en la parte superior
        btmCreditosTexto= new BitmapTextureAtlas(mainActivity.getTextureManager(), 1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        btmCreditosTexto.load();
        mainActivity.getBitmapTextureAtlasList().add(btmCreditosTexto);
        getBitmapTextureAtlasList().add(btmCreditosTexto);

        //Se usara la textura que esta en la esena de play
        getBitmapTextureAtlasList().add(mainActivity.virusTextureAtlas);
    }

    /**
     * Buildable atlases take regions without coordinates; build() later packs them, so regions are
     * only usable after the try block succeeds.
     */
    private void cargarRecursosCreditos(Juego mainActivity)
    {
        /**CARGADO LOS RECURSOS DE LOS CREDITOS=Parte de abajo del escene del menu principal */
        BuildableBitmapTextureAtlas atlasCreditos= new BuildableBitmapTextureAtlas(mainActivity.getTextureManager(),512,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Registered with the activity as well as this scene, whereas the ball atlases below are
        // only recorded in this scene's list.
        mainActivity.getBuildableBitmapTextureAtlasList().add(atlasCreditos);
        getBitmapTextureAtlasList().add(atlasCreditos);

        //Mi bola Grande
        BuildableBitmapTextureAtlas bitmapTextureAtlasBolaPlayer= new BuildableBitmapTextureAtlas(mainActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mainActivity.getBuildableBitmapTextureAtlasList().add(bitmapTextureAtlasBolaPlayer);
        getBitmapTextureAtlasList().add(bitmapTextureAtlasBolaPlayer);

        //Bola Mala Grande
        BuildableBitmapTextureAtlas bolaMalaGrandeTextureAtlas= new BuildableBitmapTextureAtlas(mainActivity.getTextureManager(),512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Loaded before any region is added and loaded again after build.
        bolaMalaGrandeTextureAtlas.load();
        getBitmapTextureAtlasList().add(bolaMalaGrandeTextureAtlas);

        //Bola Fantasma Grande
        BuildableBitmapTextureAtlas bolaFantasmaGrandeTextureAtlas= new BuildableBitmapTextureAtlas(mainActivity.getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        bolaFantasmaGrandeTextureAtlas.load();
        getBitmapTextureAtlasList().add(bolaFantasmaGrandeTextureAtlas);

        //Tomando texturas del sistem para ajustarlas a la camara y empesando a crear los objetos
        banderaTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasCreditos, mainActivity, "gfx/Creditos/bandera.png");
        escudoTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasCreditos, mainActivity, "gfx/Creditos/escudo.png");
        LogoAndEngine= BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlasCreditos, mainActivity, "gfx/Creditos/AndEngine_logo.png");

        //Mi primera animacion
        miBolaGrandeTextureRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlasBolaPlayer,mainActivity,"gfx/Bolas/spriteBolaBuenaGrande.png",4,1);
        //Bola Mala
        bolaMalaGrande= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bolaMalaGrandeTextureAtlas, mainActivity, "gfx/Bolas/BolaMalaGrande.png", 3, 1);
        //Bola Fantasma
        bolaFantasmaGrande= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bolaFantasmaGrandeTextureAtlas, mainActivity, "gfx/Bolas/BolaFantasmaGrande.png", 3, 1);
        // Arguments 0, 1, 2 are border spacing, spacing between sources and padding around each
        // source. A failure in one build skips the atlases after it, for example a failure in the
        // ghost atlas leaves the credit images and both balls unbuilt.
        try {

            //dibujando las texturas en los formatos correctos
            bolaFantasmaGrandeTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
            bolaFantasmaGrandeTextureAtlas.load();

            atlasCreditos.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
            atlasCreditos.load();

            bitmapTextureAtlasBolaPlayer.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
            bitmapTextureAtlasBolaPlayer.load();

            bolaMalaGrandeTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 2));
            bolaMalaGrandeTextureAtlas.load();
        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e){
            // The error is only logged, so the scene is still created with whatever atlases were
            // built.
            Debug.e(e);
        }
    }

    /**
     * The body radius comes from the square sprite, so a diameter of 130 gives a 65 px radius.
     */
    private void crearComponentes(CalculoGeneracionEnemigos calculo, TextureRegion textureRegion, VertexBufferObjectManager vbom)
    {
        Sprite objeto= new Sprite(calculo.x,calculo.y,diametroBola,diametroBola, textureRegion,vbom);
        scene.attachChild(objeto);

        //Agregando el objeto al mundo fisico
        final Body objetoBody= PhysicsFactory.createCircleBody(physicsWorldCreditos, objeto, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
        // Storing the body on the sprite lets other code reach the physics body from the entity.
        objeto.setUserData(objetoBody);
        // Both flags true make the sprite copy the body's position and rotation each step.
        physicsWorldCreditos.registerPhysicsConnector(new PhysicsConnector(objeto, objetoBody, true, true));
    }

    /**
     * The duration array length must equal the tile count of the region, and true makes the
     * animation loop forever.
     */
    private void crearComponentes(CalculoGeneracionEnemigos calculo, TiledTextureRegion tiledTextureRegion, long[] tiempo, VertexBufferObjectManager vbom)
    {
        AnimatedSprite objeto= new AnimatedSprite(calculo.x,calculo.y,diametroBola,diametroBola, tiledTextureRegion, vbom);
        scene.attachChild(objeto);
        objeto.animate(tiempo, true);

        //Agregando el objeto al mundo fisico
        final Body objetoBody= PhysicsFactory.createCircleBody(physicsWorldCreditos, objeto, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
        objeto.setUserData(objetoBody);
        physicsWorldCreditos.registerPhysicsConnector(new PhysicsConnector(objeto, objetoBody, true, true));
    }

    /**
     * Independent exact comparisons; any size outside 1 to 5 keeps diameter 100 and X and Y at 0,
     * and size 3 changes only X and Y. Example: size 4 gives X = CAMERA_WIDTH/3, Y = 60, diameter
     * 130.
     */
    private void multiScreen(Juego mainActivity)
    {
        if(Juego.tamanoFisicoPantalla==1f)
        {
            X= Juego.CAMERA_WIDTH/4f;
            Y=5;
            diametroBola=50;
        }
        if(Juego.tamanoFisicoPantalla==2f)
        {
            X= Juego.CAMERA_WIDTH/4f;
            Y=5;
            diametroBola= 60;
        }
        if(Juego.tamanoFisicoPantalla==3f)
        {
            X= Juego.CAMERA_WIDTH/3.5f;
            Y=30;
        }
        if(Juego.tamanoFisicoPantalla==4f)
        {
            X=Juego.CAMERA_WIDTH/3f;
            Y=60;
            diametroBola=130;
        }
        if(Juego.tamanoFisicoPantalla==5f)
        {
            X = Juego.CAMERA_WIDTH/3f;
            Y=70;
            diametroBola=200;
        }
    }

    /**
     * Sets the engine scene and the credits flags, then activates gravity.
     */
    public void cambiarScene(Juego mainActivity)
    {
        mainActivity.getEngine().setScene(scene);
        mainActivity.configuracionEsena.engrane.isBotonCreditos= true;
        isCreditosAcce=true;
        mainActivity.activarGravedad();
        // Clearing the update handlers also drops the physics world, so it is registered again
        // right after as the only remaining handler.
        scene.clearEntityModifiers();
        scene.clearUpdateHandlers();
        scene.registerUpdateHandler(physicsWorldCreditos);
    }

    /**
     * With status true the scene stops updating, which freezes physics and animations, and culling
     * is turned on; false resumes both.
     */
    public void detenerScene(Juego mainActivity, boolean status, boolean isGravedad)
    {
        isCreditosAcce=false;
        // Gravity is set on the play scene, not on this scene's world.
        mainActivity.playEscena.setGravedad(isGravedad);
        this.scene.setIgnoreUpdate(status);
        this.scene.setCullingEnabled(status);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        return false;
    }

    /**
     * Construir 4 paredes alrededor del area de juego.
     * @param vbom Representa el administrador de vertices del vuffer de object.
     * */
    private void configurarBordes(VertexBufferObjectManager vbom)
    {
        // The ground sits at the camera height minus Miscelaneo.espacioAnuncios(), so balls come
        // to rest above that reserved strip.
        final Rectangle ground= new Rectangle(0, Juego.CAMERA_HEIGHT-Miscelaneo.espacioAnuncios(), Juego.CAMERA_WIDTH, 2, vbom);
        ground.setVisible(false);
        //Apara arriba
        final Rectangle roof= new Rectangle(-3, -3, Juego.CAMERA_WIDTH, 2, vbom);

        //Para la izquierda
        final Rectangle left= new Rectangle(-3, -3, 3, Juego.CAMERA_HEIGHT, vbom);
        left.setVisible(false);
        //Para la derecha
        final Rectangle right= new Rectangle(Juego.CAMERA_WIDTH, 0, 3, Juego.CAMERA_HEIGHT, vbom);
        right.setVisible(false);
        // Density 0.6, elasticity 0.6 and friction 0.3, stiffer than the balls' fixture.
        final FixtureDef wallFixtureDef= PhysicsFactory.createFixtureDef(0.6f, 0.6f, 0.3f);

        //Agregando las paredes al mundo
        PhysicsFactory.createBoxBody(physicsWorldCreditos, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(physicsWorldCreditos, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(physicsWorldCreditos, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(physicsWorldCreditos, right, BodyDef.BodyType.StaticBody, wallFixtureDef);

        // Hidden walls are still attached so their shapes stay part of the scene.
        scene.attachChild(ground);
        scene.attachChild(roof);
        scene.attachChild(left);
        scene.attachChild(right);
    }

    /**
     * @param mainActivity Representa la actividad principal
     * @param status Indica el estado de las texturas
     * */
    public void guardarTexturasActualizar(Juego mainActivity, boolean status)
    {
        // Skipped while the list is empty, which is the case before crearEsenaCreditos has run.
        if(!getBitmapTextureAtlasList().isEmpty())
            Miscelaneo.texturasCargarHardware(mainActivity,getBitmapTextureAtlasList(),scene);
    }

    /**
     * @param mainActivity Representa la actividad principal
     * */
    public void permitirActualizarTexturas(Juego mainActivity)
    {
        // Passes the same list, including the shared virus atlas.
        Miscelaneo.permitirActualizarTexturas(mainActivity,getBitmapTextureAtlasList());
    }

    /**
     * Returns the live list, so a caller that edits it changes what this scene tracks.
     */
    public ArrayList<ITexture> getBitmapTextureAtlasList() {
        return bitmapTextureAtlasList;
    }

    /**
     * Replaces the list outright; atlases recorded earlier are no longer tracked unless the new
     * list holds them.
     */
    public void setBitmapTextureAtlasList(ArrayList<ITexture> bitmapTextureAtlasList) {
        this.bitmapTextureAtlasList = bitmapTextureAtlasList;
    }
}
