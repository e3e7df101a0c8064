// Stand-in for AndEngine's IEntityModifier (the engine is not rebuilt here); the members are this stand-in's own.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	/** Advances by up to pSecondsElapsed and applies the value; returns the seconds used (less once it finishes). */
	float onUpdate(float pSecondsElapsed, Entity pEntity);
	boolean isFinished();
	/** Back to the start, for LoopEntityModifier. */
	void reset();
}
