// Stand-in for AndEngine's EaseStrongInOut (the engine is not rebuilt here): quintic ease in, then out.
package org.andengine.util.modifier.ease;

public class EaseStrongInOut implements IEaseFunction {
	private static final EaseStrongInOut INSTANCE = new EaseStrongInOut();

	private EaseStrongInOut() {
	}

	public static EaseStrongInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pSecondsElapsed / pDuration;
		if(p < 0.5f) {
			final float q = 2 * p;
			return 0.5f * q * q * q * q * q;
		}
		final float q = 2 * p - 2;
		return 1 + 0.5f * q * q * q * q * q;
	}
}
