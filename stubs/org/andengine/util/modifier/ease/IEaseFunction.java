// Stand-in for AndEngine's ease function type (the engine is not rebuilt here): maps elapsed/duration to a 0..1 progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
