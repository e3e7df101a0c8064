// Stand-in for AndEngine's SpriteBackground (the engine is not rebuilt here): holds its sprite, draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {
	protected final Sprite mSprite;

	public SpriteBackground(final Sprite pSprite) {
		this.mSprite = pSprite;
	}
}
