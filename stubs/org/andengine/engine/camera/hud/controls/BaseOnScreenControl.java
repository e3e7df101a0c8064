// Stand-in for AndEngine's BaseOnScreenControl (the engine is not rebuilt here): a scene with a base
// sprite (touch area) and a knob; while held, reports the knob's offset every update interval.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.os.SystemClock;

/**
 * AndEngine's control extends HUD and is shown through the camera; here it is a plain Scene, so it
 * gets touches and updates only from whatever code holds it.
 */
public abstract class BaseOnScreenControl extends Scene {
	protected final Sprite mControlBase;
	protected final Sprite mControlKnob;
	protected final IOnScreenControlListener mOnScreenControlListener;

	protected float mControlValueX;
	protected float mControlValueY;
	protected boolean mControlHeld;
	protected long mControlDownTime;

	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion, final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final VertexBufferObjectManager pVertexBufferObjectManager, final IOnScreenControlListener pOnScreenControlListener) {
		this.mOnScreenControlListener = pOnScreenControlListener;

		this.mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionDown()) {
					return false;
				}
				BaseOnScreenControl.this.mControlHeld = true;
				BaseOnScreenControl.this.mControlDownTime = SystemClock.uptimeMillis();
				BaseOnScreenControl.this.onHandleControlBaseTouched(pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			}
		};
		this.mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager);
		this.attachChild(this.mControlBase);
		this.attachChild(this.mControlKnob);
		this.registerTouchArea(this.mControlBase);
		this.refreshControlKnobPosition();

		this.registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (BaseOnScreenControl.this.mControlHeld) {
					BaseOnScreenControl.this.mOnScreenControlListener.onControlChange(BaseOnScreenControl.this, BaseOnScreenControl.this.mControlValueX, BaseOnScreenControl.this.mControlValueY);
				}
			}
		}));
	}

	public Sprite getControlBase() {
		return this.mControlBase;
	}

	public Sprite getControlKnob() {
		return this.mControlKnob;
	}

	/** Re-centres the knob on the (scaled) base. */
	public void refreshControlKnobPosition() {
		this.updateControlKnob(0, 0);
	}

	/** While held, moves anywhere keep steering and an UP anywhere releases; otherwise the usual dispatch. */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// No pointer id is tracked. While the control is held, a move or release from any finger
		// steers or releases it, unlike AndEngine, which follows only the finger that pressed.
		if (!this.mControlHeld || pSceneTouchEvent.isActionDown()) {
			return super.onSceneTouchEvent(pSceneTouchEvent);
		}
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			this.mControlHeld = false;
			this.updateControlKnob(0, 0);
			this.mOnScreenControlListener.onControlChange(this, 0, 0);
			this.onControlReleased(SystemClock.uptimeMillis() - this.mControlDownTime);
		} else {
			final float[] local = this.mControlBase.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			this.onHandleControlBaseTouched(local[0], local[1]);
		}
		return true;
	}

	protected void onControlReleased(final long pHeldMilliseconds) {
	}

	/** The offset of the touch from the base's centre, in base-local pixels, normalised to -1..1 and kept within the base's radius. */
	private void onHandleControlBaseTouched(final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final float halfWidth = this.mControlBase.getWidth() / 2;
		final float halfHeight = this.mControlBase.getHeight() / 2;
		float valueX = (pTouchAreaLocalX - halfWidth) / halfWidth;
		float valueY = (pTouchAreaLocalY - halfHeight) / halfHeight;
		final float length = (float) Math.sqrt(valueX * valueX + valueY * valueY);
		if (length > 1) {
			valueX /= length;
			valueY /= length;
		}
		this.updateControlKnob(valueX, valueY);
	}

	private void updateControlKnob(final float pValueX, final float pValueY) {
		this.mControlValueX = pValueX;
		this.mControlValueY = pValueY;
		final float halfWidth = this.mControlBase.getWidth() / 2;
		final float halfHeight = this.mControlBase.getHeight() / 2;
		final float[] sceneCenter = this.mControlBase.convertLocalToSceneCoordinates(halfWidth * (1 + pValueX), halfHeight * (1 + pValueY));
		final float[] center = this.convertSceneToLocalCoordinates(sceneCenter[0], sceneCenter[1]);
		this.mControlKnob.setPosition(center[0] - this.mControlKnob.getWidth() / 2, center[1] - this.mControlKnob.getHeight() / 2);
	}

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}
