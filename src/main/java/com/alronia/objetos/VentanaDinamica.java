/*
 * Builds a settings panel in an AndEngine configuration scene that slides in and out and lets the
 * player turn an on-screen control on or off and resize it. crearVentanaDinamica must run first.
 * It sizes the panel for the current screen-size class and attaches it to the scene. It then adds,
 * in order, a preview of the control, an open/close button, buttons to grow and shrink the
 * control, and a checkbox. The open button slides the panel between posicionInicialTablaX and x =
 * 0 and hides or shows other configuration items. The resize buttons change ESCALADO_ACTUAL, which
 * the getters at the end of the class expose.
 */
package com.alronia.objetos;

import com.alronia.configuracion.ConfiguracionEsena;
import com.alronia.controles.CheckboxComponente;
import com.alronia.prueba.conceptos.android.Juego;
import com.alronia.utilidades.Miscelaneo;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseStrongInOut;

public class VentanaDinamica {

    public Sprite VentanaControles;
    public CheckboxComponente checkbox;
    public Sprite spriteControlAnalogico, aumentarFactorEscalado, disminuirFactorEscalado;
    public Sprite BotonAbrirVentana;
    /**
     * Panel size and its closed x. The opening slide moves the panel from posicionInicialTablaX to
     * 0, and the closing slide moves it back.
     */
    float anchoVentanaTransparente, altoVentanaTransparente, posicionInicialTablaY, posicionInicialTablaX;
    /**
     * Size and position of the open/close button. These are set only inside the screen-size
     * branches, so for a class outside 1–6 they stay 0.
     */
    float anchoBotonHerramienta, posicionInicialHerramientaX, posicionInicialHerramientaY;
    private ConfiguracionEsena configuracionEsena;
    /**
     * Growth step for the control scale. The scale starts at 1.0 and moves in steps of 0.25 in
     * both directions.
     */
    private float VALOR_ESCALADO = 0.25f;
    private float ESCALADO_ACTUAL = 1.0f;
    private float REDUCCION_ESCALADO = 0.25f;
    /**
     * Side length of the control preview at scale 1. It defaults to 100 and each screen-size
     * branch overrides it; tamanoControl multiplies it by the current scale.
     */
    private float anchoControlEscalado = 100;

    /**
     * Both widths are set in agregarControlAnalogico from the panel width. The resize buttons read
     * anchoaprovechableTabla for their x, so that method must run before they are created.
     */
    private float anchoaprovechableTabla;
    private float anchoaprovechableTablaEscalas;


    /**
     * Most recently registered re-enable timer for the open button. It is null until the first
     * tap.
     */
    private TimerHandler ultimoTimer;

    public VentanaDinamica(ConfiguracionEsena ce) {
        configuracionEsena = ce;
    }

    public void crearVentanaDinamica(Juego game) {
        float anchoBotonEscalar, altoBotonEscalar;
        anchoBotonEscalar = altoBotonEscalar = 128;
        float distanciaY = 20f, espacioABotones = 60f;
        posicionInicialTablaY = 25f;
        // Defaults used by screen classes 3–6: half the camera width, the camera height minus 50,
        // and y 25. Classes 1 and 2 override the height and y.
        anchoVentanaTransparente = Juego.CAMERA_WIDTH / 2f;
        altoVentanaTransparente = Juego.CAMERA_HEIGHT - 50;

        // Each branch tunes sizes for one screen class. For class 1, the button side is 20, so its
        // y = (CAMERA_HEIGHT − 30) − 60 − 7 = CAMERA_HEIGHT − 97.
        if (Juego.tamanoFisicoPantalla == 1) {
            altoVentanaTransparente = Juego.CAMERA_HEIGHT - 30;
            posicionInicialTablaY = 15f;
            anchoControlEscalado = 60;
            espacioABotones = 10;
            anchoBotonHerramienta = 20;
            posicionInicialHerramientaY = altoVentanaTransparente - (3f * anchoBotonHerramienta) - 7;
            posicionInicialHerramientaX = anchoVentanaTransparente - anchoBotonHerramienta - 12;
            posicionInicialTablaX = -anchoVentanaTransparente + 32;
            anchoBotonEscalar = altoBotonEscalar = 40f;
            distanciaY = 40f;
        }

        if (Juego.tamanoFisicoPantalla == 2) {
            altoVentanaTransparente = Juego.CAMERA_HEIGHT - 30;
            posicionInicialTablaY = 15f;
            anchoControlEscalado = 100;
            espacioABotones = 20;
            anchoBotonHerramienta = 30;
            posicionInicialHerramientaY = altoVentanaTransparente - (3f * anchoBotonHerramienta) - 4;
            posicionInicialHerramientaX = anchoVentanaTransparente - anchoBotonHerramienta - 14;
            posicionInicialTablaX = -anchoVentanaTransparente + 45;
            anchoBotonEscalar = altoBotonEscalar = 60f;
            distanciaY = 40f;
        }
        if (Juego.tamanoFisicoPantalla == 3) {
            anchoControlEscalado = 100;
            espacioABotones = 30;
            anchoBotonHerramienta = 50;
            posicionInicialHerramientaY = altoVentanaTransparente - (3f * anchoBotonHerramienta) + 9;
            posicionInicialHerramientaX = anchoVentanaTransparente - anchoBotonHerramienta - 24;
            posicionInicialTablaX = -anchoVentanaTransparente + 77.6f;
            anchoBotonEscalar = altoBotonEscalar = 90f;
            distanciaY = 60f;
        }
        if (Juego.tamanoFisicoPantalla == 4) {
            anchoControlEscalado = 200;
            anchoBotonHerramienta = 85;
            espacioABotones = 40;
            // In class 4 the button's y offset depends on the image scale factor: +25 when it is
            // 2, +32 otherwise.
            if (game.factorEscaladoImagenes == 2) {
                posicionInicialHerramientaY = altoVentanaTransparente - (3f * anchoBotonHerramienta) + 25;
            } else {
                posicionInicialHerramientaY = altoVentanaTransparente - (3f * anchoBotonHerramienta) + 32;
            }
            posicionInicialHerramientaX = anchoVentanaTransparente - anchoBotonHerramienta - 30;
            posicionInicialTablaX = -Juego.CAMERA_WIDTH / 2f + 130;
            anchoBotonEscalar = 120;
            altoBotonEscalar = 115;
            distanciaY = 60f;
        }

        if (Juego.tamanoFisicoPantalla == 6) {
            anchoControlEscalado = 140;
            anchoBotonHerramienta = 64;
            espacioABotones = 40;
            posicionInicialHerramientaY = altoVentanaTransparente - (3f * anchoBotonHerramienta) + 25;
            posicionInicialHerramientaX = anchoVentanaTransparente - anchoBotonHerramienta - 20;
            posicionInicialTablaX = -Juego.CAMERA_WIDTH / 2f + 100;
            anchoBotonEscalar = 110;
            altoBotonEscalar = 105;
            distanciaY = 40f;
        }
        if (Juego.tamanoFisicoPantalla == 5) {
            anchoControlEscalado = 250;
            anchoBotonHerramienta = 120;
            espacioABotones = 50;
            posicionInicialHerramientaY = altoVentanaTransparente - (3f * anchoBotonHerramienta) + 25;
            posicionInicialHerramientaX = anchoVentanaTransparente - anchoBotonHerramienta - 40;
            posicionInicialTablaX = -Juego.CAMERA_WIDTH / 2f + 170;
            anchoBotonEscalar = 190;
            altoBotonEscalar = 185;
            distanciaY = 100f;
        }
        // The panel must exist before the children below, because they attach to it and read its
        // width.
        VentanaControles = new Sprite(posicionInicialTablaX, posicionInicialTablaY, anchoVentanaTransparente, altoVentanaTransparente, game.textureVentanaDinamica, game.getVertexBufferObjectManager());
        game.configuracionEsena.sceneConfig.attachChild(VentanaControles);

        // The control preview is added first because it computes anchoaprovechableTabla, which
        // both resize buttons use for their x.
        agregarControlAnalogico(game, anchoControlEscalado, espacioABotones);

        agregarBotonAbrirVentana(game);
        agregarBotonAumentar(game, anchoBotonEscalar, altoBotonEscalar, distanciaY);
        agregarBotonDisminuir(game, anchoBotonEscalar, altoBotonEscalar, distanciaY);

        // The checkbox receives this panel. Both of its containers are registered as touch areas
        // so that either state can be tapped.
        checkbox = new CheckboxComponente(this, "Usar Control");
        checkbox.crearComponente(game, game.checkBoxTR, game.checkBoxTRSIN, null, game.estadisticasFont);
        checkbox.agregarComponenteAlPadre();
        game.configuracionEsena.sceneConfig.registerTouchArea(checkbox.contenedor);
        game.configuracionEsena.sceneConfig.registerTouchArea(checkbox.contenedorSin);
    }

    public void agregarBotonAbrirVentana(Juego game) {

        // The button is a child of the panel, so it slides together with the panel. Its position
        // comes from the screen-size branch in crearVentanaDinamica.
        BotonAbrirVentana = new Sprite(posicionInicialHerramientaX, posicionInicialHerramientaY, anchoBotonHerramienta, anchoBotonHerramienta, game.textureBotonHerramientaEscala, game.getVertexBufferObjectManager()) {
            // mGrabbed starts true, meaning taps are accepted. isCerrado records whether the panel
            // is currently closed.
            boolean mGrabbed = true, isCerrado = true, isPrimeraVez = true;

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        this.setScale(Miscelaneo.ESCALADO);
                        game.clickBoton.play();
                        break;
                    case TouchEvent.ACTION_UP:
                        this.setScale(Miscelaneo.ESCALADO_NORMAL);
                        // Taps are ignored while the scene is paused, and while a previous slide
                        // has not yet re-enabled the button. Clearing the modifiers stops any
                        // slide still running before a new one is added.
                        if (mGrabbed && !game.configuracionEsena.isPausa()) {
                            mGrabbed = false;
                            VentanaControles.clearEntityModifiers();


                            // Vuelve a habilitar el botón cuando termina la animación
                            TimerHandler timer = new TimerHandler(1f, false, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    mGrabbed = true;
                                }
                            });

                            // isPrimeraVez is checked first so that ultimoTimer, which stays null
                            // until the first tap, is never read on that tap. Later taps register
                            // a new timer only when the previous one has run past one second, and
                            // unregister that one.
                            if (isPrimeraVez || ultimoTimer.getTimerSecondsElapsed() > 1) {
                                game.configuracionEsena.sceneConfig.unregisterUpdateHandler(ultimoTimer);
                                game.configuracionEsena.sceneConfig.registerUpdateHandler(timer);
                                isPrimeraVez = false;
                                ultimoTimer = timer;
                            }

                            // Opening starts the checkbox help animation and slides the panel to x
                            // = 0 over one second. It also hides the gear, the difficulty controls
                            // and the play button so they don't overlap the panel.
                            if (isCerrado) {
                                checkbox.comenzarAnimacionAyuda(configuracionEsena.sceneConfig, 2);
                                isCerrado = false;
                                // The slide always starts from posicionInicialTablaX, not from the
                                // panel's current x, so its path is the same on every opening.
                                VentanaControles.registerEntityModifier(new MoveModifier(1f, posicionInicialTablaX, 0, VentanaControles.getY(), VentanaControles.getY(), EaseStrongInOut.getInstance()));
                                configuracionEsena.engrane.isOcultarEngrane(true);
                                configuracionEsena.controlDificultad.isOcultarControlesDificultad(true, game);
                                configuracionEsena.isOcultarBotonJugar(true);
                            } else {
                                checkbox.pararAnimacion();
                                isCerrado = true;
                                VentanaControles.registerEntityModifier(new MoveModifier(1f, 0, posicionInicialTablaX, VentanaControles.getY(), VentanaControles.getY(), EaseStrongInOut.getInstance()));
                                configuracionEsena.engrane.isOcultarEngrane(false);
                                configuracionEsena.controlDificultad.isOcultarControlesDificultad(false, game);
                                configuracionEsena.isOcultarBotonJugar(false);
                            }
                        }
                        break;
                }
                return true;
            }
        };
        VentanaControles.attachChild(BotonAbrirVentana);
        game.configuracionEsena.sceneConfig.registerTouchArea(BotonAbrirVentana);
        // Adds the button's texture atlas to the configuration scene's atlas list.
        game.configuracionEsena.getBitmapTextureAtlasList().add(game.mBuildableBitmapTAtlasHerramientaEscaladoSVG);
    }

    public void agregarBotonDisminuir(final Juego game, float ancho, float alto, float distanciaY) {

        // Spreads two buttons across the usable width with three equal gaps. For usable width 320
        // and button width 60, x = (320 − 120) / 3 ≈ 66.7.
        float x = (anchoaprovechableTabla - (ancho * 2.0f)) / 3.0f;

        // This button sits at the first gap. The grow button sits at ancho + 2x, which is about
        // 193.3 in the same example.
        disminuirFactorEscalado = new Sprite(x, distanciaY, ancho, alto, game.textureBotonDisminuyeEscala, game.getVertexBufferObjectManager()) {
            boolean mGrabbed = false;

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        this.setScale(Miscelaneo.ESCALADO);
                        game.clickBoton.play();
                        // Shrinks the control only while the scale is above 1, the checkbox is on
                        // and the scene is not paused. Starting from 1.0 in steps of 0.25, the
                        // scale therefore never drops below 1.0.
                        if (ESCALADO_ACTUAL > 1 && checkbox.estado && game.configuracionEsena.isPausa() == false) {
                            ESCALADO_ACTUAL -= REDUCCION_ESCALADO;
                            spriteControlAnalogico.setScale(ESCALADO_ACTUAL);
                        }
                        // mGrabbed is set on press and cleared on release; nothing else reads it.
                        mGrabbed = true;
                        break;
                    case TouchEvent.ACTION_UP:
                        this.setScale(Miscelaneo.ESCALADO_NORMAL);
                        if (mGrabbed && (checkbox.estado)) {
                            mGrabbed = false;
                        }
                        break;
                }
                return true;
            }
        };
        VentanaControles.attachChild(disminuirFactorEscalado);
        game.configuracionEsena.sceneConfig.registerTouchArea(disminuirFactorEscalado);
        // Registers the button texture with the play scene's atlas list and with the texture
        // manager's load queue.
        game.playEscena.getBitmapTextureAtlasList().add(disminuirFactorEscalado.getTextureRegion().getTexture());
        game.getTextureManager().getmTexturesToBeLoaded().add(disminuirFactorEscalado.getTextureRegion().getTexture());
    }

    public void agregarBotonAumentar(final Juego game, float ancho, float alto, float distanciaY) {

        float x = (anchoaprovechableTabla - (ancho * 2.0f)) / 3.0f;

        aumentarFactorEscalado = new Sprite(ancho + (x * 2), distanciaY, ancho, alto, game.textureBotonAumentoEscalaSVG, game.getVertexBufferObjectManager()) {
            boolean mGrabbed = false;

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        this.setScale(Miscelaneo.ESCALADO);
                        game.clickBoton.play();
                        // Grows the control while its scaled width is still below
                        // anchoVentanaControl(). With a base side of 100 and a limit of 200, the
                        // scale goes 1.0 → 1.25 → 1.5 → 1.75 → 2.0 and then stops, because 200 is
                        // not below 200. The check is made before each step, so one step can pass
                        // the limit when the base is not a divisor of it.
                        if (spriteControlAnalogico.getWidthScaled() < anchoVentanaControl() && checkbox.estado && game.configuracionEsena.isPausa() == false) {
                            ESCALADO_ACTUAL += VALOR_ESCALADO;
                            spriteControlAnalogico.setScale(ESCALADO_ACTUAL);
                        }
                        mGrabbed = true;
                        break;
                    case TouchEvent.ACTION_UP:
                        this.setScale(Miscelaneo.ESCALADO_NORMAL);
                        if (mGrabbed && (checkbox.estado)) {
                            mGrabbed = false;
                        }
                        break;
                }
                return true;
            }
        };
        VentanaControles.attachChild(aumentarFactorEscalado);
        game.configuracionEsena.sceneConfig.registerTouchArea(aumentarFactorEscalado);
    }

    /**
     * Returns the same value as escalaControl.
     */
    public float escaladoActual() {
        return ESCALADO_ACTUAL;
    }

    public void agregarControlAnalogico(Juego game, float ancho, float espacioABotones) {

        // The usable width is 80% of the panel. The limit for growing the control is 50% of the
        // panel, or 40% for screen classes 5 and 6.
        anchoaprovechableTabla = VentanaControles.getWidthScaled() * 0.80f;
        anchoaprovechableTablaEscalas = VentanaControles.getWidthScaled() * 0.50f;

        if (Juego.tamanoFisicoPantalla == 6 || Juego.tamanoFisicoPantalla == 5) {
            anchoaprovechableTablaEscalas = VentanaControles.getWidthScaled() * 0.40f;
        }
        // Centers the preview within the usable width and vertically within the panel, then moves
        // it down by espacioABotones.
        float x = (anchoaprovechableTabla - ancho) / 2.0f;
        float y = (altoVentanaTransparente - ancho) / 2.0f;

        spriteControlAnalogico = new Sprite(x, y + espacioABotones, ancho, ancho, game.controlDigitalBaseTR, game.getVertexBufferObjectManager());
        // Adds the control's atlas to the configuration scene's atlas list.
        game.configuracionEsena.getBitmapTextureAtlasList().add(game.atlasControlDigital);
        VentanaControles.attachChild(spriteControlAnalogico);
    }

    public float escalaControl() {
        return ESCALADO_ACTUAL;
    }


    /**
     * Upper bound used by the grow button. It is 0 until agregarControlAnalogico has run.
     */
    public float anchoVentanaControl() {
        return anchoaprovechableTablaEscalas;
    }

    /**
     * Current on-screen side of the control. For example, scale 1.5 with a base of 100 gives 150.
     */
    public float tamanoControl() {
        return ESCALADO_ACTUAL * anchoControlEscalado;
    }

}
