package com.alronia.Managers;

import android.util.Log;

import com.alronia.prueba.conceptos.android.Juego;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

public class AnimacionDiamante {


    TimerHandler timer;

    int index = 0;


    /**
     * Fades the sprite in over half a second, then loops forever: scale 1 to 1.1, back to 1, then
     * fade alpha 1 to 0. Each step lasts one second, so one loop takes 3 seconds. The sprites are
     * reused, so the loop of an earlier cycle is cleared first.
     */
    public void animar(final Sprite sprite) {
        sprite.clearEntityModifiers();
        sprite.setVisible(true);
        SequenceEntityModifier mod = new SequenceEntityModifier(

                new ScaleModifier(1, 1, 1.1f, 1, 1.1f), new ScaleModifier(1, 1.1f, 1, 1.1f, 1), new AlphaModifier(1, 1, 0));
        LoopEntityModifier bucle = new LoopEntityModifier(mod);
        sprite.registerEntityModifier(new AlphaModifier(.5f, 0, 1));
        sprite.registerEntityModifier(bucle);
    }

    /**
     * Fades the sprite out over half a second, then hides it.
     */
    public void ocultar(final Sprite sprite) {
        sprite.registerEntityModifier(new AlphaModifier(.5f, 1, 0));
        sprite.registerUpdateHandler(new TimerHandler(.5f, false, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                sprite.unregisterUpdateHandler(pTimerHandler);
                sprite.setVisible(false);
            }
        }));
    }


    /**
     * Shows the sprites one at a time in list order, one per timer tick. The tick is
     * tiempoPoderDiamantes / 3, so 9 gives a tick every 3 seconds. The list must hold at least one
     * sprite.
     */
    public void cicloAnimacion(final Juego game, final ArrayList<Sprite> sprites) {

        index = 0;
        animar(sprites.get(0));
        index++;

        timer = new TimerHandler((game.configuracionEsena.configuracionJuego.tiempoPoderDiamantes / 3f), true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                Log.i("tan", " index" + index);
                // isAutoReset also works as a "still running" flag. Once it is cleared at the end,
                // the timer is unregistered.
                if (sprites.size() > index && timer.isAutoReset()) {
                    animar(sprites.get(index));
                    ocultar(sprites.get(index - 1));
                    index++;
                } else if (sprites.size() == index && timer.isAutoReset()) {
                    ocultar(sprites.get(index - 1));
                    timer.setAutoReset(false);
                    game.playEscena.scenePlay.unregisterUpdateHandler(timer);
                }
            }
        });
        game.playEscena.scenePlay.registerUpdateHandler(timer);
    }
}
