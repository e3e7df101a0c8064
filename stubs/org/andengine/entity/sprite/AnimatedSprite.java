// Stand-in for AndEngine's AnimatedSprite (the engine is not rebuilt here): steps through its tiles by update time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private boolean mLoop;
	private double mAnimationMillisElapsed;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Tile i shows for pFrameDurations[i] milliseconds; without pLoop it stops on the last tile. */
	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		// There is no check for one duration per tile; AndEngine throws when the counts differ.
		this.mFrameDurations = pFrameDurations;
		this.mLoop = pLoop;
		this.mAnimationMillisElapsed = 0;
		this.mCurrentTileIndex = 0;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this.mFrameDurations != null && this.mFrameDurations.length > 0) {
			long total = 0;
			for(final long duration : this.mFrameDurations) {
				total += duration;
			}
			this.mAnimationMillisElapsed += pSecondsElapsed * 1000.0;
			double time = this.mAnimationMillisElapsed;
			if(total <= 0 || (!this.mLoop && time >= total)) {
				this.mCurrentTileIndex = this.mFrameDurations.length - 1;
			} else {
				time %= total;
				int index = 0;
				while(time >= this.mFrameDurations[index]) {
					time -= this.mFrameDurations[index];
					index++;
				}
				this.mCurrentTileIndex = index;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
