// Stand-in for AndEngine's Sprite (the engine is not rebuilt here): a textured shape and touch area; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.shape.Shape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Shape implements ITouchArea {
	protected final ITextureRegion mTextureRegion;
	protected int mBlendFunctionSource;
	protected int mBlendFunctionDestination;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		this.mBlendFunctionSource = pBlendFunctionSource;
		this.mBlendFunctionDestination = pBlendFunctionDestination;
	}

	/** Nothing draws, so nothing calls this; the game overrides it. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	/** Whether the scene-coordinate bounding boxes of this shape and pOtherShape overlap. */
	public boolean collidesWith(final Shape pOtherShape) {
		// Only the axis-aligned boxes around each shape's scene corners are compared, so rotated
		// shapes can count as colliding where AndEngine, which tests the rotated rectangles
		// themselves, finds no overlap.
		final float[] a = Sprite.getSceneBounds(this);
		final float[] b = Sprite.getSceneBounds(pOtherShape);
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	/** {minX, minY, maxX, maxY} of the shape's four corners in scene coordinates. */
	private static float[] getSceneBounds(final Shape pShape) {
		final float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
		final float[][] corners = {{0, 0}, {pShape.getWidth(), 0}, {0, pShape.getHeight()}, {pShape.getWidth(), pShape.getHeight()}};
		for(final float[] corner : corners) {
			final float[] scene = pShape.convertLocalToSceneCoordinates(corner[0], corner[1]);
			bounds[0] = Math.min(bounds[0], scene[0]);
			bounds[1] = Math.min(bounds[1], scene[1]);
			bounds[2] = Math.max(bounds[2], scene[0]);
			bounds[3] = Math.max(bounds[3], scene[1]);
		}
		return bounds;
	}

	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float[] local = this.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
