// Stand-in for AndEngine's TiledTextureRegion (the engine is not rebuilt here): getWidth/getHeight are ONE tile's size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends BaseTextureRegion {
	public TiledTextureRegion(final ITexture pTexture, final float pTileWidth, final float pTileHeight) {
		super(pTexture, pTileWidth, pTileHeight);
	}
}
