// Stand-in for AndEngine's BuildableBitmapTextureAtlas (the engine is not rebuilt here): collects the sizes of its
// sources; build() only checks that each one fits the atlas; load() queues it in the TextureManager.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<String> mSourcePaths = new ArrayList<String>();
	private final ArrayList<int[]> mSourceSizes = new ArrayList<int[]>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	// Called by the region factories for every asset added to this atlas.
	public void addTextureAtlasSource(final String pAssetPath, final int pWidth, final int pHeight) {
		this.mSourcePaths.add(pAssetPath);
		this.mSourceSizes.add(new int[] { pWidth, pHeight });
	}

	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		for (int i = 0; i < this.mSourcePaths.size(); i++) {
			final int[] size = this.mSourceSizes.get(i);
			// Each source is checked alone; AndEngine packs them together and throws when they do
			// not all fit.
			if (size[0] > this.mWidth || size[1] > this.mHeight) {
				throw new TextureAtlasBuilderException("Could not place '" + this.mSourcePaths.get(i) + "' (" + size[0] + "x" + size[1] + ") in a " + this.mWidth + "x" + this.mHeight + " atlas");
			}
		}
		return this;
	}

	public void load() {
		this.mTextureManager.loadTexture(this);
	}
}
