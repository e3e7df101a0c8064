// Stand-in for AndEngine's TextureManager (the engine is not rebuilt here): the to-be-loaded and loaded lists;
// the engine loop moves queued textures to the loaded list (the "upload").
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private final List<ITexture> mTexturesToBeLoaded = new ArrayList<ITexture>();
	private final List<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public List<ITexture> getmTexturesToBeLoaded() {
		return this.mTexturesToBeLoaded;
	}

	public List<ITexture> getmTexturesLoaded() {
		return this.mTexturesLoaded;
	}

	public void loadTexture(final ITexture pTexture) {
		if (!this.mTexturesToBeLoaded.contains(pTexture) && !this.mTexturesLoaded.contains(pTexture)) {
			this.mTexturesToBeLoaded.add(pTexture);
		}
	}

	// Called once per engine update; duplicates and already loaded textures are harmless.
	public void updateTextures() {
		for (final ITexture texture : this.mTexturesToBeLoaded) {
			if (!this.mTexturesLoaded.contains(texture)) {
				// Only moves the texture between lists; AndEngine uploads it to GL here.
				this.mTexturesLoaded.add(texture);
			}
		}
		this.mTexturesToBeLoaded.clear();
	}
}
