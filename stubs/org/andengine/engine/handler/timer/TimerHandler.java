// Stand-in for AndEngine's TimerHandler (the engine is not rebuilt here): fires after its seconds, repeats while
// auto-reset (carrying the overshoot); the elapsed time keeps counting after a one-shot has fired.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private boolean mAutoReset;
	private boolean mTimerCallbackTriggered;
	private float mTimerSecondsElapsed;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	public boolean isAutoReset() {
		return this.mAutoReset;
	}

	/** false stops a repeating timer (no further calls); true on a fired one-shot fires on the next update and repeats from there. */
	public void setAutoReset(final boolean pAutoReset) {
		if(pAutoReset && !this.mAutoReset && this.mTimerCallbackTriggered) {
			this.mTimerCallbackTriggered = false;
			this.mTimerSecondsElapsed = Math.min(this.mTimerSecondsElapsed, this.mTimerSeconds);
		} else if(!pAutoReset && this.mAutoReset) {
			this.mTimerCallbackTriggered = true;
		}
		this.mAutoReset = pAutoReset;
	}

	public float getTimerSecondsElapsed() {
		return this.mTimerSecondsElapsed;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mTimerSecondsElapsed += pSecondsElapsed;
		if(this.mAutoReset) {
			while(this.mAutoReset && this.mTimerSecondsElapsed >= this.mTimerSeconds) {
				this.mTimerSecondsElapsed -= this.mTimerSeconds;
				this.mTimerCallback.onTimePassed(this);
				if(this.mTimerSeconds <= 0) {
					break;
				}
			}
		} else if(!this.mTimerCallbackTriggered && this.mTimerSecondsElapsed >= this.mTimerSeconds) {
			this.mTimerCallbackTriggered = true;
			this.mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		this.mTimerCallbackTriggered = false;
		this.mTimerSecondsElapsed = 0;
	}
}
