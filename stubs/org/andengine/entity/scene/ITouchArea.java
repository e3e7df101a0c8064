// Stand-in for AndEngine's ITouchArea (the engine is not rebuilt here): something a scene hit-tests and notifies.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	boolean contains(float pSceneX, float pSceneY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
