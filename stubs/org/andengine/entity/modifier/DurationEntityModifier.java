// Part of the stand-in for AndEngine's modifiers (the engine is not rebuilt here): a value from 0 to 1 over a
// duration; the last update applies exactly 1, so each modifier ends exactly on its end value.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;

	DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	/** Applies the value at pPercentage (1 = finished). */
	protected abstract void onSetValue(Entity pEntity, float pPercentage);

	/** pTo itself at 1, so the end value is exact. */
	protected static float value(final float pFrom, final float pTo, final float pPercentage) {
		return pPercentage == 1 ? pTo : pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if(this.mFinished) {
			return 0;
		}
		final float remaining = this.mDuration - this.mSecondsElapsed;
		if(pSecondsElapsed >= remaining) {
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
			this.onSetValue(pEntity, 1);
			return Math.max(remaining, 0);
		}
		this.mSecondsElapsed += pSecondsElapsed;
		final float percentage = this.mEaseFunction == null ? this.mSecondsElapsed / this.mDuration : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValue(pEntity, percentage);
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mFinished = false;
	}
}
