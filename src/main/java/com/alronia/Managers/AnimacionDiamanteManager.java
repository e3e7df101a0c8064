/*
 * Shows the diamond power effect as three full-screen images played in turn. crear builds the
 * sprites once, reattaches them to the play scene with the first sprite on top, hides all three,
 * and hands the list to AnimacionDiamante.cicloAnimacion, which reveals and fades them one after
 * another. crear needs three sprites in lista, since it reads indexes 0 to 2.
 */
package com.alronia.Managers;

import com.alronia.prueba.conceptos.android.Juego;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class AnimacionDiamanteManager {

    ArrayList<Sprite> lista = new ArrayList<Sprite>();

    AnimacionDiamante animacionDiamante = new AnimacionDiamante();

    public void crear(Juego game) {

        crearSprites(game);
        agregarScene(game.playEscena.scenePlay);
        // All three start hidden; the animation cycle shows the first at once and the rest on its
        // timer.
        ocultarSprite(lista.get(0));
        ocultarSprite(lista.get(1));
        ocultarSprite(lista.get(2));

        AnimacionDiamante animacionDiamante = new AnimacionDiamante();

        animacionDiamante.cicloAnimacion(game, lista);


    }


    private void crearSprites(final Juego game) {
        // Only the first call builds the sprites and queues their textures, both in the scene's
        // atlas list and on the texture manager's load list; later calls reuse the same three
        // sprites.
        if (lista.isEmpty()) {
            Sprite p1 = new Sprite(0, 0, Juego.CAMERA_WIDTH, Juego.CAMERA_HEIGHT, game.poder1TR, game.getVertexBufferObjectManager()) {
                @Override
                protected void preDraw(GLState pGLState, Camera pCamera) {
                    // Dithering is turned on just before each full-screen image is drawn.
                    pGLState.enableDither();
                    super.preDraw(pGLState, pCamera);
                }
            };

            Sprite p2 = new Sprite(0, 0, Juego.CAMERA_WIDTH, Juego.CAMERA_HEIGHT, game.poder2TR, game.getVertexBufferObjectManager()) {
                @Override
                protected void preDraw(GLState pGLState, Camera pCamera) {
                    pGLState.enableDither();
                    super.preDraw(pGLState, pCamera);
                }
            };

            Sprite p3 = new Sprite(0, 0, Juego.CAMERA_WIDTH, Juego.CAMERA_HEIGHT, game.poder3TR, game.getVertexBufferObjectManager()) {
                @Override
                protected void preDraw(GLState pGLState, Camera pCamera) {
                    pGLState.enableDither();
                    super.preDraw(pGLState, pCamera);
                }
            };
            lista.add(p1);
            lista.add(p2);
            lista.add(p3);

            game.playEscena.getBitmapTextureAtlasList().add(p1.getTextureRegion().getTexture());
            game.getTextureManager().getmTexturesToBeLoaded().add(p1.getTextureRegion().getTexture());
            game.playEscena.getBitmapTextureAtlasList().add(p2.getTextureRegion().getTexture());
            game.getTextureManager().getmTexturesToBeLoaded().add(p2.getTextureRegion().getTexture());
            game.playEscena.getBitmapTextureAtlasList().add(p3.getTextureRegion().getTexture());
            game.getTextureManager().getmTexturesToBeLoaded().add(p3.getTextureRegion().getTexture());


        }

    }

    public void terminarAnimacion(Juego game) {
        for (int i = 0; i < lista.size(); i++) {
            // lista is not cleared here, so a later crear reuses these sprites without rebuilding
            // them.
            game.eliminaSprite(game.playEscena.scenePlay, lista.get(i));
        }
    }

    private void agregarScene(Scene s) {
        // Detaching first lets crear run again without attaching a sprite twice. Attaching in the
        // order 2, 1, 0 puts sprite 0 last among equal z-indexes, so it is drawn on top.
        s.detachChild(lista.get(2));
        s.detachChild(lista.get(1));
        s.detachChild(lista.get(0));
        s.attachChild(lista.get(2));
        s.attachChild(lista.get(1));
        s.attachChild(lista.get(0));
    }

    private void ocultarSprite(Sprite sprite) {
        sprite.setVisible(false);
    }
}
