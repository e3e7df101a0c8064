// Stand-in for AndEngine's GLState (the engine is not rebuilt here): nothing is drawn, so every call is a no-op.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}

	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
	}

	public void rotateModelViewGLMatrixf(final float pAngle, final float pX, final float pY, final float pZ) {
	}
}
