// Stand-in for AndEngine's TextureRegion (the engine is not rebuilt here): the pixel size of one image in a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion extends BaseTextureRegion {
	public TextureRegion(final ITexture pTexture, final float pWidth, final float pHeight) {
		super(pTexture, pWidth, pHeight);
	}
}
