// Stand-in for AndEngine's PhysicsConnector (the engine is not rebuilt here): after each step, copies
// a body's position (metres, centre) and rotation to its shape (pixels, top-left relative to the parent).
package org.andengine.extension.physics.box2d;

import org.andengine.entity.shape.Shape;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector {
	public static final float PIXEL_TO_METER_RATIO = 32;

	protected final Shape mShape;
	protected final Body mBody;
	protected final boolean mUpdatePosition;
	protected final boolean mUpdateRotation;

	public PhysicsConnector(final Shape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	void onUpdate() {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * PIXEL_TO_METER_RATIO - this.mShape.getWidth() / 2, position.y * PIXEL_TO_METER_RATIO - this.mShape.getHeight() / 2);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(MathUtils.radiansToDegrees * this.mBody.getAngle());
		}
	}
}
