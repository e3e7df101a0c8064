// Stand-in for AndEngine's AutoParallaxBackground (the engine is not rebuilt here): holds its scroll speed, draws nothing.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	protected final float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
