// Stand-in for AndEngine's Vector2Pool (the engine is not rebuilt here): a plain pool of libGDX vectors.
package org.andengine.extension.physics.box2d.util;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {
	private static final ArrayList<Vector2> POOL = new ArrayList<Vector2>();

	public static Vector2 obtain(final float pX, final float pY) {
		return POOL.isEmpty() ? new Vector2(pX, pY) : POOL.remove(POOL.size() - 1).set(pX, pY);
	}

	public static void recycle(final Vector2 pVector2) {
		// Null is accepted; AndEngine's pool throws.
		POOL.add(pVector2);
	}
}
