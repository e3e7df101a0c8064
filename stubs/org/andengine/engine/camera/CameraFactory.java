// Stand-in for AndEngine's CameraFactory (the engine is not rebuilt here): a camera of the display's real pixel size.
package org.andengine.engine.camera;

import android.app.Activity;
import android.util.DisplayMetrics;

public class CameraFactory {
	// pFallbackWidth/pFallbackHeight are used only if the display reports no size.
	@SuppressWarnings("deprecation")
	public static Camera createPixelPerfectCamera(final Activity pActivity, final float pFallbackWidth, final float pFallbackHeight) {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		pActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
		if (displayMetrics.widthPixels <= 0 || displayMetrics.heightPixels <= 0) {
			return new Camera(0, 0, pFallbackWidth, pFallbackHeight);
		}
		return new Camera(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
	}
}
