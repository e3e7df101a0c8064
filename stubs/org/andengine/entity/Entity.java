// Stand-in for AndEngine's Entity (the engine is not rebuilt here): the entity tree, its transform, update
// handlers and modifiers; it draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;
	protected boolean mCullingEnabled;
	protected int mZIndex;
	protected Object mUserData;
	protected IEntity mParent;
	protected final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// Position (top-left, relative to the parent)
	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// Visibility and updating
	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	// Transform
	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	/** Nothing draws, so nothing calls this; the game overrides it. */
	protected void applyRotation(final GLState pGLState) {
	}

	// Colour
	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	// User data (never used by the engine)
	public Object getUserData() {
		return this.mUserData;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	// Hierarchy
	public IEntity getParent() {
		return this.mParent;
	}

	public boolean hasParent() {
		return this.mParent != null;
	}

	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	/** Appends the child and makes this its parent, whatever parent it had before. */
	public void attachChild(final IEntity pEntity) {
		// AndEngine throws if the child already has a parent. Here the child is re-parented and
		// stays in the old parent's list. Any IEntity that is not an Entity fails the cast below
		// with ClassCastException.
		this.mChildren.add(pEntity);
		((Entity) pEntity).mParent = this;
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = this.mChildren.remove(pEntity);
		if(removed && ((Entity) pEntity).mParent == this) {
			((Entity) pEntity).mParent = null;
		}
		return removed;
	}

	public void detachChildren() {
		for(final IEntity child : this.mChildren) {
			if(((Entity) child).mParent == this) {
				((Entity) child).mParent = null;
			}
		}
		this.mChildren.clear();
	}

	/** Stable: lower z-index first, equal ones keep their order. */
	public void sortChildren() {
		Collections.sort(this.mChildren, (a, b) -> Integer.compare(((Entity) a).mZIndex, ((Entity) b).mZIndex));
	}

	// Update handlers and modifiers
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	/** Nothing while ignoring updates; else modifiers, update handlers, then children. */
	public void onUpdate(final float pSecondsElapsed) {
		if(!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for(final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if(modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for(final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for(final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
			((Entity) child).onUpdate(pSecondsElapsed);
		}
	}

	// Coordinates: local = scale about the scale centre, rotate (degrees, clockwise on screen) about the rotation
	// centre, then offset by the position; every parent applies its own on top.
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = (pX - this.mScaleCenterX) * this.mScaleX + this.mScaleCenterX;
		float y = (pY - this.mScaleCenterY) * this.mScaleY + this.mScaleCenterY;
		if(this.mRotation != 0) {
			final double rad = Math.toRadians(this.mRotation);
			final float cos = (float) Math.cos(rad);
			final float sin = (float) Math.sin(rad);
			final float dx = x - this.mRotationCenterX;
			final float dy = y - this.mRotationCenterY;
			x = this.mRotationCenterX + dx * cos - dy * sin;
			y = this.mRotationCenterY + dx * sin + dy * cos;
		}
		x += this.mX;
		y += this.mY;
		// A new array is returned on each call, whereas AndEngine returns a shared buffer that the
		// next conversion overwrites.
		return this.mParent == null ? new float[] {x, y} : ((Entity) this.mParent).convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		// The parent chain is undone first, from the scene root down, and then this entity's own
		// position, rotation and scale. This order reverses convertLocalToSceneCoordinates. A new
		// array is returned here too.
		final float[] parent = this.mParent == null ? new float[] {pX, pY} : ((Entity) this.mParent).convertSceneToLocalCoordinates(pX, pY);
		float x = parent[0] - this.mX;
		float y = parent[1] - this.mY;
		if(this.mRotation != 0) {
			final double rad = Math.toRadians(-this.mRotation);
			final float cos = (float) Math.cos(rad);
			final float sin = (float) Math.sin(rad);
			final float dx = x - this.mRotationCenterX;
			final float dy = y - this.mRotationCenterY;
			x = this.mRotationCenterX + dx * cos - dy * sin;
			y = this.mRotationCenterY + dx * sin + dy * cos;
		}
		x = (x - this.mScaleCenterX) / this.mScaleX + this.mScaleCenterX;
		y = (y - this.mScaleCenterY) / this.mScaleY + this.mScaleCenterY;
		return new float[] {x, y};
	}
}
