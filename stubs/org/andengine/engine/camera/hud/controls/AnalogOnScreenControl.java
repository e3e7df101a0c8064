// Stand-in for AndEngine's AnalogOnScreenControl (the engine is not rebuilt here): the base control,
// plus a click when a press is released within pOnControlClickMaximumMilliseconds.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends BaseOnScreenControl {
	private final long mOnControlClickMaximumMilliseconds;

	public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion, final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final long pOnControlClickMaximumMilliseconds, final VertexBufferObjectManager pVertexBufferObjectManager, final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pVertexBufferObjectManager, pAnalogOnScreenControlListener);
		this.mOnControlClickMaximumMilliseconds = pOnControlClickMaximumMilliseconds;
	}

	@Override
	protected void onControlReleased(final long pHeldMilliseconds) {
		if (pHeldMilliseconds <= this.mOnControlClickMaximumMilliseconds) {
			((IAnalogOnScreenControlListener) this.mOnScreenControlListener).onControlClick(this);
		}
	}

	public interface IAnalogOnScreenControlListener extends BaseOnScreenControl.IOnScreenControlListener {
		void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
	}
}
