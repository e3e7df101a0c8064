/*
 * Manages the diamond power-up on the play scene: four box sprites forming the menu, drawn behind
 * play, and one collectible diamond at a time. crearCuadro loads textures and builds the menus
 * once; agregarMenuAlaEsena attaches them, and reiniciarMenuDiamantes, sacarDeScena and
 * eliminarMenuDeLaEsena move or remove them. crearDiamantes spawns a diamond at a spot checked
 * against the screen edges, the menu and obstacles, and schedules its removal after the configured
 * lifetime. hasDiamante and tiempoBolasDiamantes together gate spawning, and menu must exist
 * before colocarDiamante, reiniciarMenuDiamantes or sacarDeScena run.
 */
package com.alronia.Managers;

import com.alronia.configuracion.PlayEscena;
import com.alronia.objetos.CalculoGeneracionEnemigos;
import com.alronia.objetos.Diamante;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DiamanteManager {
    public TextureRegion cajaDiamantesTR, cajaDiamantesTR2, cajaDiamantesTR3, cajaDiamantesTR4;
    public TiledTextureRegion diamanteTR;
    public Sprite menu, menu2, menu3, menu4;
    /**
     * Compared in crearDiamantes with the configured cantidadDiamantes to decide when spawning
     * stops.
     */
    public float cantidadDiamantesActual = 0;
    public Diamante diamante;

    public Sprite mensaje;

    /**
     * Default width of each menu box; inicializaValores overrides it for screen sizes 1 to 6
     * before the sprites are built.
     */
    public float anchoMenu = 150;
    public float tiempoInicialPoderDiamantes = 0;
    public boolean preCreacionDiamantes = false;
    /**
     * Game time stamped once the configured count is reached; while it is nonzero crearDiamantes
     * spawns nothing. reiniciarMenuDiamantes sets it back to 0.
     */
    public float tiempoBolasDiamantes = 0;

    /**
     * True while a diamond is on the scene; set by crearDiamantes and cleared by the removal timer
     * in eliminarDiamante.
     */
    public boolean hasDiamante = false;

    public boolean isPoderDiamante = false;

    public int cantidadDiamante = 0;


    /**
     * inicializaValores must run first, because the menu width is fixed when the sprites are
     * built. Textures are loaded and the sprites built only once; later calls just move the first
     * menu back. Menu height follows the board height.
     */
    public void crearCuadro(final Juego game) {

        inicializaValores();

        // menu doubles as the built-once flag: null means the textures and all four sprites still
        // have to be made. Only menu starts on screen; the other three park at (-1000, -1000).
        if (menu == null) {
            cargarTexturaDiamante(game);
            menu = new Sprite(Juego.CAMERA_WIDTH / 2, 0, anchoMenu, game.playEscena.miBola.vida.altoTablero, cajaDiamantesTR, game.getVertexBufferObjectManager());

            menu2 = new Sprite(-1000, -1000, anchoMenu, game.playEscena.miBola.vida.altoTablero, cajaDiamantesTR2, game.getVertexBufferObjectManager());

            menu3 = new Sprite(-1000, -1000, anchoMenu, game.playEscena.miBola.vida.altoTablero, cajaDiamantesTR3, game.getVertexBufferObjectManager());

            menu4 = new Sprite(-1000, -1000, anchoMenu, game.playEscena.miBola.vida.altoTablero, cajaDiamantesTR4, game.getVertexBufferObjectManager());
        } else {
            // The width is not reapplied on a repeat call, since the existing sprites keep the
            // size they were built with.
            menu.setPosition(Juego.CAMERA_WIDTH / 2, 0);
        }
        // Each call adds the four textures to the scene's atlas list, also when the sprites
        // already existed.
        game.playEscena.getBitmapTextureAtlasList().add(menu.getTextureRegion().getTexture());
        game.playEscena.getBitmapTextureAtlasList().add(menu2.getTextureRegion().getTexture());
        game.playEscena.getBitmapTextureAtlasList().add(menu3.getTextureRegion().getTexture());
        game.playEscena.getBitmapTextureAtlasList().add(menu4.getTextureRegion().getTexture());
    }

    private void cargarTexturaDiamante(final Juego game) {
        // The diamond strip, cut into 3 columns by 1 row below, gets a 512x128 atlas; each box
        // image gets its own 256x128 atlas.
        BitmapTextureAtlas diamanteTextureAtlas = new BitmapTextureAtlas(game.getTextureManager(), 512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        diamanteTextureAtlas.load();

        BitmapTextureAtlas cajaDiamantesTextureAtlas = new BitmapTextureAtlas(game.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        cajaDiamantesTextureAtlas.load();

        BitmapTextureAtlas cajaDiamantesTextureAtlas2 = new BitmapTextureAtlas(game.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        cajaDiamantesTextureAtlas2.load();

        BitmapTextureAtlas cajaDiamantesTextureAtlas3 = new BitmapTextureAtlas(game.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        cajaDiamantesTextureAtlas3.load();

        BitmapTextureAtlas cajaDiamantesTextureAtlas4 = new BitmapTextureAtlas(game.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        cajaDiamantesTextureAtlas4.load();

        diamanteTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(diamanteTextureAtlas, game, "gfx/ScenaJuego/Diamantes/spriteDiamante.png", 0, 0, 3, 1);
        cajaDiamantesTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cajaDiamantesTextureAtlas, game, "gfx/ScenaJuego/Diamantes/cajaDiamantes1.png", 0, 0);
        cajaDiamantesTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cajaDiamantesTextureAtlas2, game, "gfx/ScenaJuego/Diamantes/cajaDiamantes2.png", 0, 0);
        cajaDiamantesTR3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cajaDiamantesTextureAtlas3, game, "gfx/ScenaJuego/Diamantes/cajaDiamantes3.png", 0, 0);
        cajaDiamantesTR4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cajaDiamantesTextureAtlas4, game, "gfx/ScenaJuego/Diamantes/cajaDiamantes4.png", 0, 0);
    }

    /**
     * Puts the first menu back at the top center and the others far off screen, then
     * clears the counters and the power timing.
     */
    public void reiniciarMenuDiamantes() {
        // Needs crearCuadro to have run, since it uses all four menu sprites.
        menu.setPosition(Juego.CAMERA_WIDTH / 2, 0);
        menu2.setPosition(-1000, -1000);
        menu3.setPosition(-1000, -1000);
        menu4.setPosition(-1000, -1000);

        cantidadDiamante = 0;
        tiempoBolasDiamantes = 0;
        preCreacionDiamantes = false;

    }


    public void sacarDeScena() {

        // Moves the menus off screen rather than detaching them, and hides the current diamond if
        // one was ever created; hasDiamante is left as it is.
        menu.setPosition(-1000, -1000);
        menu2.setPosition(-1000, -1000);
        menu3.setPosition(-1000, -1000);
        menu4.setPosition(-1000, -1000);
        if (diamante != null) {
            diamante.ocultarDiamante(diamante.spriteDiamante);
        }


    }

    public void eliminarMenuDeLaEsena(Scene scene, Juego game) {
        game.eliminaSprite(scene, menu);
        game.eliminaSprite(scene, menu2);
        game.eliminaSprite(scene, menu3);
        game.eliminaSprite(scene, menu4);

    }

    public void agregarMenuAlaEsena(Scene scene) {
        // hasParent on menu alone guards all four, so repeat calls do not attach them twice. A
        // z-index of -100 followed by sortChildren draws them behind children with a higher
        // z-index.
        if (!menu.hasParent()) {
            scene.attachChild(menu);
            scene.attachChild(menu2);
            scene.attachChild(menu3);
            scene.attachChild(menu4);
            menu.setZIndex(-100);
            menu2.setZIndex(-100);
            menu3.setZIndex(-100);
            menu4.setZIndex(-100);
            scene.sortChildren();
        }
    }


    public void finalizarPoderDiamantes() {
        // Sets the pre-creation flag and zeroes the count; tiempoBolasDiamantes is left untouched.
        preCreacionDiamantes = true;
        cantidadDiamante = 0;
        cantidadDiamante = 0;
    }


    public void crearDiamantes(Juego game) {

        // Spawns only when no game time has been stamped and no diamond is active, so at most one
        // diamond exists at a time.
        if (tiempoBolasDiamantes == 0 && !game.playEscena.diamanteManager.hasDiamante) {

            diamante = new Diamante();
            diamante.crearDiamante(game.playEscena.scenePlay, game, 100, 100);
            colocarDiamante(game.playEscena.scenePlay, diamante.spriteDiamante, game.playEscena, game.getVertexBufferObjectManager(), game);
            game.playEscena.diamanteManager.hasDiamante = true;
            // The lifetime timer starts as soon as the diamond is placed.
            game.playEscena.diamanteManager.eliminarDiamante(game, diamante);


            // Stamping the game time makes tiempoBolasDiamantes nonzero, unless the game time is
            // 0, which blocks further spawning until reiniciarMenuDiamantes resets it.
            if (game.configuracionEsena.configuracionJuego.cantidadDiamantes == cantidadDiamantesActual) {
                preCreacionDiamantes = true;
                tiempoBolasDiamantes = game.playEscena.getTiempoJuego();
            }


        }
    }


    /**
     * Replaces the diamante field with a training diamond and returns it; hasDiamante and the
     * removal timer are not touched.
     */
    public Diamante crearDiamanteEntrenamiento(Scene s, final Juego game, float x, float y, Sprite mensaje) {
        diamante = new Diamante();
        diamante.crearDiamanteParaEntrenamiento(s, game, x, y, mensaje);
        return diamante;
    }


    public void eliminarDiamante(final Juego game, final Diamante diamante) {

        // A one-shot timer, since auto reset is false, unregistered once it has fired.
        TimerHandler timer = new TimerHandler(game.configuracionEsena.configuracionJuego.tiempoVidaDiamantes, false, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Unregistering from inside the callback keeps the handler from firing again;
                // clearing hasDiamante afterwards lets crearDiamantes spawn the next diamond.
                game.playEscena.scenePlay.unregisterUpdateHandler(pTimerHandler);
                diamante.eliminarDiamante(game.playEscena.scenePlay, true, false);
                hasDiamante = false;
            }
        });
        game.playEscena.scenePlay.registerUpdateHandler(timer);
    }


    /**
     * inicializa los valores de acuerdo al tamano fisico de la pantalla
     */
    private void inicializaValores() {
        // Sizes 1, 2, 3, 6, 4 and 5 map to widths 100, 120, 140, 180, 200 and 250, so size 6 falls
        // between 3 and 4; any other value leaves the width as it was, 150 on first use.
        if (Juego.tamanoFisicoPantalla == 1) {
            anchoMenu = 100;
        }
        if (Juego.tamanoFisicoPantalla == 2) {
            anchoMenu = 120;
        }
        if (Juego.tamanoFisicoPantalla == 3) {
            anchoMenu = 140;
        }
        if (Juego.tamanoFisicoPantalla == 6) {
            anchoMenu = 180;
        }
        if (Juego.tamanoFisicoPantalla == 4) {
            anchoMenu = 200;
        }
        if (Juego.tamanoFisicoPantalla == 5) {
            anchoMenu = 250;
        }

    }


    public void colocarDiamante(final Scene scene, AnimatedSprite diamante, PlayEscena playEscena, VertexBufferObjectManager v, Juego game) {
        // Starts from a candidate position computed from the player's ball sprite.
        CalculoGeneracionEnemigos c = new CalculoGeneracionEnemigos(playEscena.miBola.miBolaSprite);

        // With a camera width of 800, a 40-wide diamond and c.x of 790: 790 + 40 + 20 = 850
        // exceeds 800, so c.x becomes 800 - (790 + 40 + 20) = -50, which the left-border check
        // below then raises to 5.
        if (c.x + diamante.getWidth() + 20 > Juego.CAMERA_WIDTH) {
            c.x = (int) Juego.CAMERA_WIDTH - (c.x + diamante.getWidth() + diamante.getWidth() / 2);
        }
        if (c.y + diamante.getHeight() + 20 > Juego.CAMERA_HEIGHT) {
            c.y = (int) Juego.CAMERA_HEIGHT - (c.y + diamante.getHeight() + diamante.getHeight() / 2);
        }

        // Keeps the diamond below the menu boxes, which sit at y 0 and are menu.getHeight() tall.
        // Running after the bottom-edge step, it also lifts negative results from that step.
        if (c.y < game.playEscena.diamanteManager.menu.getHeight()) {
            c.y = (int) game.playEscena.diamanteManager.menu.getHeight() + 5;
        }

        //borde izquierdo
        if (c.x < 5) {
            c.x = 5;
        }
        diamante.setPosition(c.x, c.y);

        // A spot clear of obstacles makes the diamond updating and visible, then fades it in from
        // alpha 0 to 1 over 2 seconds.
        if (!Miscelaneo.isObjetoTraslapadoAnimatedSprite(diamante, playEscena.obstaculo.obstaculos, false, scene, v)) {
            diamante.setIgnoreUpdate(false);
            diamante.setVisible(true);
            diamante.setAlpha(0.0f);
            diamante.registerEntityModifier(new AlphaModifier(2, 0, 1));

        } else {
            // On overlap it tries again from a new candidate; the method returns only once a
            // placement passes the check, and each retry adds a stack frame.
            colocarDiamante(scene, diamante, playEscena, v, game);

        }
    }

}
