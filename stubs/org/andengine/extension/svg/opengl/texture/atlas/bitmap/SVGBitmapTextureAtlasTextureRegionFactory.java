// Stand-in for AndEngine's SVG extension factory (the engine is not rebuilt here): nothing is rasterised; the region
// is the size asked for, and a missing asset is an error naming its path.
package org.andengine.extension.svg.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class SVGBitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pWidth, final int pHeight) {
		try {
			pContext.getAssets().open(pAssetPath).close(); // only checks that the asset exists
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not load SVG asset: " + pAssetPath, e);
		}
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(pAssetPath, pWidth, pHeight);
		return new TextureRegion(pBuildableBitmapTextureAtlas, pWidth, pHeight);
	}
}
