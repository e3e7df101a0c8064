// Stand-in for AndEngine's Camera (the engine is not rebuilt here): only its size; nothing is rendered.
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth;
	private final float mHeight;

	/**
	 * pX and pY are dropped in this stub; AndEngine's Camera keeps them as its origin.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	// Nothing is rendered, so the clipping planes are not kept.
	public void setZClippingPlanes(final float pNearZClippingPlane, final float pFarZClippingPlane) {
	}
}
