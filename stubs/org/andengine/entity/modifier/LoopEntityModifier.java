// Stand-in for AndEngine's LoopEntityModifier (the engine is not rebuilt here): repeats its modifier forever.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this.mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float remaining = pSecondsElapsed;
		do {
			final float used = this.mModifier.onUpdate(remaining, pEntity);
			remaining -= used;
			if(!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
			if(used <= 0) {
				break; // a zero-length round: go on next update rather than spin
			}
		} while(remaining > 0);
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mModifier.reset();
	}
}
