// Stand-in for AndEngine's FontFactory (the engine is not rebuilt here): the typeface comes from the asset font file;
// a missing file is an error naming its path.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			pAssetManager.open(pAssetPath).close(); // only checks that the asset exists
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not load font asset: " + pAssetPath, e);
		}
		return new Font(pFontManager, pTexture, Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor);
	}
}
