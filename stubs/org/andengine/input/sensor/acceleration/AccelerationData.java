// Stand-in for AndEngine's AccelerationData (the engine is not rebuilt here): the accelerometer's x and y, in m/s²,
// turned from the device's axes into the screen's (x right, y down) by the display's rotation, as the engine does.
package org.andengine.input.sensor.acceleration;

import android.view.Surface;

public class AccelerationData {
	private final float mX;
	private final float mY;

	public AccelerationData(final float[] pValues, final int pDisplayRotation) {
		switch (pDisplayRotation) {
			case Surface.ROTATION_90:
				this.mX = pValues[1];
				this.mY = pValues[0];
				break;
			case Surface.ROTATION_180:
				this.mX = pValues[0];
				this.mY = -pValues[1];
				break;
			case Surface.ROTATION_270:
				this.mX = -pValues[1];
				this.mY = -pValues[0];
				break;
			default:
				this.mX = -pValues[0];
				this.mY = pValues[1];
		}
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
