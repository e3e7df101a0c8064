// Stand-in for AndEngine's ScreenOrientation (the engine is not rebuilt here); the manifest fixes the orientation.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
