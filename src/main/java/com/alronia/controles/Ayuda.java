/*
 * Shows on-screen help in a game scene: a hand sprite that slides toward a target (a digital
 * control's base or a sprite), optional text images, and a centred image that fades and shrinks.
 * Each public crearMensaje method first sets the shared start and size fields through
 * multiScreenControl. It then builds the hand from those values, attaches it and starts its move,
 * and adds the texture it uses to the play scene's atlas list and to the texture manager's load
 * queue. The hand, the pressed-hand sprites and the last text sprite stay in fields so that
 * eliminarMensaje can remove them later and clear permiteEjecutar.
 */
package com.alronia.controles;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.alronia.prueba.conceptos.android.Juego;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import javax.microedition.khronos.opengles.GL10;

public class Ayuda {

    /**
     * Start position and size for the hand, set by multiScreenControl from the screen size class;
     * every class keeps a 5:2 width-to-height ratio.
     */
    private float X;
    private float Y;
    private float ancho;
    private float alto;
    /**
     * The hand is built by every help variant; eliminarMensaje treats null here as no message
     * having been built.
     */
    private AnimatedSprite manoDerecha;
    /**
     * The pressed-hand sprites exist only after crearMensajeAyudaBola; toggle and correrAnimacion
     * read manoPresionada, so they need that method to have run first.
     */
    private Sprite manoPresionada;
    private Sprite manoPresionada3;
    private Juego game;
    /**
     * These hold the most recent forward and return sequences, and each animation call overwrites
     * them.
     */
    private SequenceEntityModifier secuenciaRegreso;
    private SequenceEntityModifier secuenciaPrincipal;
    /**
     * Holds the last text sprite made by mostrarTextoAyuda; a later call replaces it, so
     * eliminarMensaje removes only the newest one.
     */
    Sprite texto1;
    /**
     * Starts true and is cleared by eliminarMensaje when it removes the hand; the setter can set
     * it again.
     */
    private boolean permiteEjecutar = true;
    /**
     * The text box is a third of the camera width by a sixth of its height, read once when the
     * instance is made.
     */
    float anchoItem = Juego.CAMERA_WIDTH / 3f;
    float altoItem = Juego.CAMERA_HEIGHT/6f;


    /**
     * Points the hand at the control's base along a row near the bottom; game is set and the hand
     * is built before calculoConControl and anchoControl run, because anchoControl reads both
     * game.controlDigital and the hand's height.
     */
    public void crearMensajeAyudaControl(Scene s, ControlDigital c, Juego g, TextureRegion regionTexturaMensaje) {
        game = g;
        multiScreenControl();

        manoDerecha = new AnimatedSprite(X, Y, ancho, alto, game.manoDerechaTR, g.getVertexBufferObjectManager());
        manoDerecha.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // A z-index of 1000 followed by sortChildren draws the hand over scene children with lower
        // indexes.
        manoDerecha.setZIndex(1000);
        s.attachChild(manoDerecha);
        s.sortChildren();
        // Example: a 480-high camera and a 200-wide control give y = 280; a hand 20 high makes
        // Xfin 180, so the hand slides from 540 (only when the scale is exactly 1.75) or from 900,
        // down to 180.
        float y = calculoConControl(g);
        float Xfin = anchoControl();

        if (g.configuracionEsena.ventanaDinamica.escaladoActual() == 1.75) {
            Log.i("tan", "Escalado del control es de = " + g.configuracionEsena.ventanaDinamica.escaladoActual());
            correrAnimacionEntrenamiento(null, c.controlA.getControlBase(), s, g, Xfin * 3, Xfin, y, y);

        } else {
            correrAnimacionEntrenamiento(null, c.controlA.getControlBase(), s, g, Xfin * 5, Xfin, y, y);

        }


        game.playEscena.getBitmapTextureAtlasList().add(game.manoTextureAtlas);
        game.getTextureManager().getmTexturesToBeLoaded().add(game.manoTextureAtlas);

    }

    /**
     * Points the hand at a sprite: posicionaManoSuperiorInferior places it and reports which half
     * of the screen the target is in, and that picks the side; both pressed-hand sprites start
     * parked at (-500, -500), off screen.
     */
    public void crearMensajeAyudaBola(Scene scene, ControlDigital c, Sprite spriteObjetivo, Body body, Juego game) {
        this.game = game;
        multiScreenControl();

        manoDerecha = new AnimatedSprite(X, Y, ancho, alto, game.manoDerechaTR, game.getVertexBufferObjectManager());
        manoDerecha.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        manoPresionada = new Sprite(-500, -500, ancho, alto, game.manoDerechaTR2, game.getVertexBufferObjectManager());
        manoPresionada.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        manoPresionada3 = new Sprite(-500, -500, ancho, alto, game.manoDerechaTR3, game.getVertexBufferObjectManager());
        manoPresionada3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);


        game.getTextureManager().getmTexturesToBeLoaded().add(manoDerecha.getTextureRegion().getTexture());
        game.playEscena.getBitmapTextureAtlasList().add(manoDerecha.getTextureRegion().getTexture());
        boolean isMitadDerecha = posicionaManoSuperiorInferior(spriteObjetivo, manoDerecha);
        Log.i("tan", "Posicion = "+isMitadDerecha);
        float desplazamientoX = 0;
        float y = spriteObjetivo.getY();
        if (isMitadDerecha) {
            // In the right half, y drops by 10 percent (300 becomes 270), the hand turns by -180
            // degrees, and it ends one hand width left of the target centre.
            y = y - (y * 0.1f);
            desplazamientoX = -manoDerecha.getWidth();
            manoPresionada.setRotation(-180);
            manoDerecha.setRotation(-180);
            // From here on the field refers to manoPresionada3, so that sprite is the one attached
            // below and later moved by toggle.
            manoPresionada = manoPresionada3;
        } else {
            // In the left half, y becomes the target's Y minus its width (for example 300 - 60 =
            // 240), and the hand ends at the target centre.
            y = y - spriteObjetivo.getWidth();
            manoPresionada.setRotation(0);
            manoDerecha.setRotation(0);
        }
        scene.attachChild(manoDerecha);
        scene.attachChild(manoPresionada);
        // The loop runs at one fixed y, from the X that posicionaManoSuperiorInferior gave the
        // hand to the end X.
        correrAnimacionEntrenamiento(body, spriteObjetivo, scene, game, manoDerecha.getX(), spriteObjetivo.getX() + spriteObjetivo.getWidth() / 2 + desplazamientoX, y, y);
    }

    /**
     * Starts the hand at one and a half times the size class's X, centres it vertically on the
     * target and slides it to the target's right edge; the text goes on the right side of
     * game.playEscena.scenePlay rather than the scene passed in.
     */
    public void crearMensajeAyudaBolaEntrenamientoVirus(Scene scene, Sprite spriteObjetivo, Body body, Juego game, TextureRegion regionTexturaMensaje) {
        this.game = game;
        multiScreenControl();

        manoDerecha = new AnimatedSprite(X + X / 2, Y, ancho, alto, game.manoDerechaTR, game.getVertexBufferObjectManager());
        manoDerecha.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        game.getTextureManager().getmTexturesToBeLoaded().add(manoDerecha.getTextureRegion().getTexture());
        game.playEscena.getBitmapTextureAtlasList().add(manoDerecha.getTextureRegion().getTexture());
        // Example: a target Y of 200 and height of 80, with a hand 24 high, give y = 200 + 40 - 12
        // = 228.
        float y = spriteObjetivo.getY() + (spriteObjetivo.getHeight() / 2) - manoDerecha.getHeight() / 2;
        manoDerecha.setRotation(0);
        mostrarTextoAyuda(game, game.getVertexBufferObjectManager(), game.playEscena.scenePlay, true, false, regionTexturaMensaje);
        scene.attachChild(manoDerecha);
        correrAnimacionEntrenamiento(body, spriteObjetivo, scene, game, manoDerecha.getX(), spriteObjetivo.getX() + spriteObjetivo.getWidth(), y, y);
    }

    /**
     * Works like the virus variant, but the hand starts at the class's X, sits half its height
     * above the target's Y and ends at the target's left X; the text sprite is returned so the
     * caller can keep it.
     */
    public Sprite crearMensajeAyudaBolaEntrenamiento(Scene scene, Sprite spriteObjetivo, Body body, Juego game, TextureRegion regionTexturaMensaje) {
        this.game = game;
        multiScreenControl();

        manoDerecha = new AnimatedSprite(X, Y, ancho, alto, game.manoDerechaTR, game.getVertexBufferObjectManager());
        manoDerecha.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        game.getTextureManager().getmTexturesToBeLoaded().add(manoDerecha.getTextureRegion().getTexture());
        game.playEscena.getBitmapTextureAtlasList().add(manoDerecha.getTextureRegion().getTexture());
        float y = spriteObjetivo.getY() - manoDerecha.getHeight() / 2;
        manoDerecha.setRotation(0);
        Sprite texto = mostrarTextoAyuda(game, game.getVertexBufferObjectManager(), game.playEscena.scenePlay, true, false, regionTexturaMensaje);
        scene.attachChild(manoDerecha);
        correrAnimacionEntrenamiento(body, spriteObjetivo, scene, game, manoDerecha.getX(), spriteObjetivo.getX(), y, y);

        return texto;
    }


    private void correrAnimacionEntrenamiento(Body body, Sprite spriteObjetivo, Scene s, Juego g, float initX, float endX, float initY, float endY) {

        // A null body, which the control variant passes, skips stopping the physics motion.
        if (body != null) {
            body.setLinearVelocity(0, 0);
        }
                // One cycle is a zero-length move, then 1.5 s from start to end, a 1 s pause and
                // 1.5 s back, 4 s in all; the LoopEntityModifier repeats it on the hand while it
                // stays registered.
                secuenciaPrincipal =
                        new SequenceEntityModifier(new MoveModifier(0, initX, endX, initY, endY), new MoveModifier(1.5f, initX, endX, initY, endY), new DelayModifier(1f), new MoveModifier(1.5f, endX, initX, endY, initY));
        LoopEntityModifier loopEntityModifier = new LoopEntityModifier(secuenciaPrincipal);
        manoDerecha.registerEntityModifier(loopEntityModifier);

    }

    /**
     * Plays the forward move once on the given sprite with a 1 s fade-in; a one-shot 3 s timer on
     * the scene then adds a 1 s wait and a 1.5 s return, so the return starts 0.5 s after the 2.5
     * s forward sequence ends.
     */
    private void correrAnimacion2(Body body, Sprite spriteObjetivo, final Sprite mano, final Scene s, final Juego g, final boolean isControl, final float initX, final float endX, final float initY, final float endY) {

        if (body != null) {
            body.setLinearVelocity(0, 0);
        }
        secuenciaPrincipal =
                new SequenceEntityModifier(new MoveModifier(0, initX, endX, initY, endY), new AlphaModifier(1, 0f, 1f), new MoveModifier(1.5f, initX, endX, initY, endY));

        mano.registerEntityModifier(secuenciaPrincipal);

        TimerHandler t = new TimerHandler(3f, false, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                secuenciaRegreso = new SequenceEntityModifier(new DelayModifier(1f), new MoveModifier(1.5f, endX, initX, endY, initY));
                mano.registerEntityModifier(secuenciaRegreso);
            }
        });
        s.registerUpdateHandler(t);
    }

    /**
     * Same timing as correrAnimacion2 on the hand, but wrapped in toggle: first the plain hand
     * takes the pressed hand's place, and when the timer fires the pressed hand replaces it and
     * makes the return trip.
     */
    private void correrAnimacion(Body body, Sprite spriteObjetivo, final Scene s, final Juego g, final boolean isControl, final float initX, final float endX, final float initY, final float endY) {
        toggle(g, false);
        if (body != null) {
            body.setLinearVelocity(0, 0);
        }

        secuenciaPrincipal =
                new SequenceEntityModifier(new MoveModifier(0, initX, endX, initY, endY), new AlphaModifier(1, 0f, 1f), new MoveModifier(1.5f, initX, endX, initY, endY));

        manoDerecha.registerEntityModifier(secuenciaPrincipal);

        TimerHandler t = new TimerHandler(3f, false, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                toggle(g, true);

                secuenciaRegreso = new SequenceEntityModifier(new DelayModifier(1f), new MoveModifier(1.5f, endX, initX, endY, initY));
                // The return is registered on manoPresionada because toggle(g, true) has just
                // parked manoDerecha off screen.
                manoPresionada.registerEntityModifier(secuenciaRegreso);
            }
        });
        s.registerUpdateHandler(t);

    }

    /**
     * End X for the control hint is the control base's scaled width minus the hand's height, so
     * game and manoDerecha must already be set.
     */
    private float anchoControl() {
        return game.controlDigital.controlA.getControlBase().getWidthScaled() - manoDerecha.getHeight();
    }

    private float calculoConControl(Juego game) {
        float size = game.controlDigital.controlA.getControlBase().getWidthScaled();
        return Juego.CAMERA_HEIGHT - size;
    }

    /**
     * Chooses the route for correrAnimacion: with isControl it aims at the sprite as
     * crearMensajeAyudaBola does, except that in the left half y drops by 1.5 target widths;
     * otherwise it runs along the control row from ten times Xfin, and both scale branches pass
     * the same values.
     */
    private void secuencia(Scene s, boolean isControl, Sprite sprite, Body body, Juego g) {
        if (isControl) {
            boolean isMitadDerecha = posicionaManoSuperiorInferior(sprite, manoDerecha);
            float desplazamientoX = 0;
            float y = sprite.getY();
            if (isMitadDerecha) {
                desplazamientoX = -manoDerecha.getWidth();
                manoPresionada.setRotation(-180);
                manoDerecha.setRotation(-180);
            } else {
                Log.i("anterior = ", "" + manoDerecha.getRotation());
                manoPresionada.setRotation(0);
                manoDerecha.setRotation(0);
                y = y - (sprite.getWidth() * 1.5f);
            }
            correrAnimacion(body, sprite, s, g, isControl, manoDerecha.getX(), sprite.getX() + sprite.getWidth() / 2 + desplazamientoX, y, y);

        } else {
            float y = calculoConControl(g);
            float Xfin = anchoControl();
            if (g.configuracionEsena.ventanaDinamica.escaladoActual() == 1.75) {
                correrAnimacion(body, sprite, s, g, isControl, Xfin * 10, Xfin, y, y);

            } else {
                correrAnimacion(body, sprite, s, g, isControl, Xfin * 10, Xfin, y, y);

            }
        }
    }

    /**
     * Keeps only one hand on screen: the one being shown takes the other's position, and the other
     * is parked at (-500, -500).
     */
    private void toggle(Juego game, boolean isPresionar) {
        if (isPresionar) {
            manoPresionada.setPosition(manoDerecha.getX(), manoDerecha.getY());
            manoDerecha.setPosition(-500, -500);

        } else {
            manoDerecha.setPosition(manoPresionada.getX(), manoPresionada.getY());
            manoPresionada.setPosition(-500, -500);

        }


    }


    // Coloca la mano junto a la referencia; devuelve true si la referencia está en la mitad derecha
    private boolean posicionaManoSuperiorInferior(Entity entityReferencia, Entity ayuda) {
        // Example with an 800-wide camera and ancho 60: pX 500 is not left of 400, so nuevaX = 500
        // - 120 = 380 and the method returns true; a pX exactly at the middle also counts as
        // right, and the vertical offset is ancho as well.
        float mitadPantallaX = Juego.CAMERA_WIDTH / 2f;
        float y = Juego.CAMERA_HEIGHT / 2f;
        float pX = entityReferencia.getX();
        float pY = entityReferencia.getY();
        float nuevaX;

        if (mitadPantallaX > pX) {
            nuevaX = (pX + ancho);
        } else {
            nuevaX = (pX - ancho * 2);
        }


        float nuevaY;
        if (y > pY) {
            nuevaY = (pY + ancho);
        } else {
            nuevaY = (pY - ancho);
        }
        ayuda.setPosition(nuevaX, nuevaY);
        return !(mitadPantallaX > pX);
    }

    /**
     * With the effect, the hand fades from 0.6 to 0 over 1 s and is removed when the timer fires;
     * without it, the hand, the pressed hand and the text that exist are removed at once.
     */
    public void eliminarMensaje(final Scene s, boolean isEfecto) {
        if (isEfecto) {
            if (manoDerecha != null) {
                manoDerecha.registerEntityModifier(new AlphaModifier(1, .6f, 0f));
            }
            TimerHandler timer = new TimerHandler(1, false, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {

                    if (manoDerecha != null) {
                        permiteEjecutar = false;
                        game.eliminaSprite(s, manoDerecha);
                        game.eliminaSprite(s, manoPresionada);
                        game.eliminaSprite(s, texto1);


                    }
                }
            });
            s.registerUpdateHandler(timer);
        } else {
            // Both paths clear permiteEjecutar only when a hand was created.
            if (manoDerecha != null) {
                permiteEjecutar = false;
                game.eliminaSprite(s, manoDerecha);
                game.eliminaSprite(s, manoPresionada);
                game.eliminaSprite(s, texto1);
            }
        }

    }


    /**
     * Places the text box, anchoItem wide by altoItem high, at y = 100: isMano with isLado puts it
     * at x = 100, isMano alone puts it on the right with a 100 margin, and no isMano centres it;
     * on an 800-wide camera that gives a width of 266.67, a right-side x of 433.33 and a centred x
     * of 266.67.
     */
    public Sprite mostrarTextoAyuda(Juego game, VertexBufferObjectManager v, Scene s, boolean isMano, boolean isLado, TextureRegion tr) {
        if (isMano) {
            if (isLado) {
                texto1 = new Sprite(100, calculaPosicionY(tr), calculaAnchoItem(tr), calculaAltoItem(tr), tr, game.getVertexBufferObjectManager());

            } else {
                texto1 = new Sprite(Juego.CAMERA_WIDTH - anchoItem - 100, calculaPosicionY(tr), calculaAnchoItem(tr), calculaAltoItem(tr), tr, game.getVertexBufferObjectManager());

            }
        } else {
            texto1 = new Sprite(calculaPosicionX(tr), calculaPosicionY(tr), calculaAnchoItem(tr), calculaAltoItem(tr), tr, game.getVertexBufferObjectManager());
        }
        s.attachChild(texto1);
        game.playEscena.getBitmapTextureAtlasList().add(texto1.getTextureRegion().getTexture());
        game.getTextureManager().getmTexturesToBeLoaded().add(texto1.getTextureRegion().getTexture());

        return texto1;
    }

    private float calculaPosicionX(TextureRegion t) {
        return (Juego.CAMERA_WIDTH - calculaAnchoItem(t)) / 2;
    }

    private float calculaPosicionY(TextureRegion t) {
        return 100;
    }

    /**
     * Subtracting twice gives back anchoItem (800 - (800 - 266.67) = 266.67), and calculaAltoItem
     * does the same with altoItem.
     */
    private float calculaAnchoItem(TextureRegion t) {
        float ancho = (Juego.CAMERA_WIDTH - anchoItem);
        return (Juego.CAMERA_WIDTH - ancho);
    }

    private float calculaAltoItem(TextureRegion t) {
        float alto = (Juego.CAMERA_HEIGHT - altoItem);
        return (Juego.CAMERA_HEIGHT - alto);
    }

    /**
     * The values depend on the screen size class; other classes change nothing.
     */
    private void multiScreenControl() {
        // Example for class 4 on an 800 by 480 camera: X = (800 - 300) / 2 = 250 and Y = (480 -
        // 120) / 2 = 180, which centres the hand; class 5 divides the width slack by 1.5 instead.
        if (Juego.tamanoFisicoPantalla == 1) {
            X = Juego.CAMERA_WIDTH / 4f;
            Y = 5;
            ancho = 50;
            alto = 20;

        }
        if (Juego.tamanoFisicoPantalla == 2) {
            X = Juego.CAMERA_WIDTH / 4f;
            Y = 5;
            ancho = 60;
            alto = 24;

        }
        if (Juego.tamanoFisicoPantalla == 3) {
            ancho = 250;
            alto = 100;
            X = (Juego.CAMERA_WIDTH - ancho) / 2;
            Y = (Juego.CAMERA_HEIGHT - alto) / 2;
        }
        if (Juego.tamanoFisicoPantalla == 6) {
            ancho = 250;
            alto = 100;
            X = (Juego.CAMERA_WIDTH - ancho) / 2;
            Y = (Juego.CAMERA_HEIGHT - alto) / 2;
        }
        if (Juego.tamanoFisicoPantalla == 4) {
            ancho = 300;
            alto = 120;
            X = (Juego.CAMERA_WIDTH - ancho) / 2;
            Y = (Juego.CAMERA_HEIGHT - alto) / 2;
        }

        if (Juego.tamanoFisicoPantalla == 5) {
            ancho = 500;
            alto = 200;
            X = (Juego.CAMERA_WIDTH - ancho) / 1.5f;
            Y = (Juego.CAMERA_HEIGHT - alto) / 2;
        }
    }

    /**
     * Shows the centred image after temporizador seconds through a one-shot timer on the scene.
     */
    public void animacion(final VertexBufferObjectManager v, final Scene scene, final TextureRegion texture, float temporizador, final Juego game) {
        TimerHandler timerHandler = new TimerHandler(temporizador, false, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                ejecutarAnimacion(v, scene, texture, game);
            }
        });
        scene.registerUpdateHandler(timerHandler);


    }

    private void ejecutarAnimacion(final VertexBufferObjectManager v, final Scene scene, final TextureRegion texture, Juego game) {
        float ancho = Juego.CAMERA_WIDTH /2f;
        float alto = Juego.CAMERA_HEIGHT /2f;

        // The image is half the camera in each dimension and centred, so x = W/2 - W/4 = W/4,
        // which is 200 on an 800-wide camera.
        Sprite aJugar = new Sprite((Juego.CAMERA_WIDTH / 2f) - (ancho / 2), (Juego.CAMERA_HEIGHT / 2f) - (alto / 2), ancho, alto, texture, v);
        aJugar.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        scene.attachChild(aJugar);

        // Alpha falls from 1 to 0 over 5 s while the scale waits 1.5 s and then shrinks to 0 over
        // 5 s, so the image is fully transparent at 5 s and the parallel modifier ends at 6.5 s.
        SequenceEntityModifier entityModifier = new SequenceEntityModifier(new DelayModifier(1.5f), new ScaleModifier(5f, 1f, 0f, 1f, 0f));
        ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(entityModifier, new AlphaModifier(5f, 1f, 0f));
        aJugar.registerEntityModifier(parallelEntityModifier);

        game.playEscena.getBitmapTextureAtlasList().add(aJugar.getTextureRegion().getTexture());
        game.getTextureManager().getmTexturesToBeLoaded().add(aJugar.getTextureRegion().getTexture());


    }

    public boolean isPermiteEjecutar() {
        return permiteEjecutar;
    }

    public void setPermiteEjecutar(boolean permiteEjecutar) {
        this.permiteEjecutar = permiteEjecutar;
    }

}
