// Stand-in for AndEngine's ITextureRegion (the engine is not rebuilt here): a texture and a pixel size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	ITexture getTexture();

	float getWidth();

	float getHeight();
}
