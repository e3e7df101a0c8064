// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (the engine is not rebuilt here): regions take the
// pixel size of their PNG asset (read from its header); a missing asset is an error naming its path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Unlike AndEngine's factory, which prefixes the path set as the asset base path and decodes the
 * bitmap, this stub opens the asset path exactly as given and reads only a PNG header, so other
 * image formats are rejected and no pixels are loaded; the regions it returns keep their texture
 * and size but not their position in the atlas.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = readSize(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(pBitmapTextureAtlas, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final int[] size = readSize(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TiledTextureRegion(pBitmapTextureAtlas, size[0] / pTileColumns, size[1] / pTileRows);
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = readPngSize(pContext, pAssetPath);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(pAssetPath, size[0], size[1]);
		return new TextureRegion(pBuildableBitmapTextureAtlas, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = readPngSize(pContext, pAssetPath);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(pAssetPath, size[0], size[1]);
		return new TiledTextureRegion(pBuildableBitmapTextureAtlas, size[0] / pTileColumns, size[1] / pTileRows);
	}

	// The image must lie inside the atlas at its position, as the real atlas requires.
	private static int[] readSize(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = readPngSize(pContext, pAssetPath);
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + size[0] > pBitmapTextureAtlas.getWidth() || pTextureY + size[1] > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException("'" + pAssetPath + "' (" + size[0] + "x" + size[1] + ") at " + pTextureX + "," + pTextureY + " exceeds its " + pBitmapTextureAtlas.getWidth() + "x" + pBitmapTextureAtlas.getHeight() + " atlas");
		}
		return size;
	}

	// Width and height from the PNG's IHDR chunk: 8 signature bytes, 4 length bytes, "IHDR", then two big-endian ints.
	private static int[] readPngSize(final Context pContext, final String pAssetPath) {
		final byte[] header = new byte[24];
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			new DataInputStream(in).readFully(header);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not load PNG asset: " + pAssetPath, e);
		}
		if (header[1] != 'P' || header[2] != 'N' || header[3] != 'G' || header[12] != 'I' || header[13] != 'H' || header[14] != 'D' || header[15] != 'R') {
			throw new IllegalArgumentException("Not a PNG asset: " + pAssetPath);
		}
		return new int[] { readInt(header, 16), readInt(header, 20) };
	}

	private static int readInt(final byte[] pBytes, final int pOffset) {
		return ((pBytes[pOffset] & 0xFF) << 24) | ((pBytes[pOffset + 1] & 0xFF) << 16) | ((pBytes[pOffset + 2] & 0xFF) << 8) | (pBytes[pOffset + 3] & 0xFF);
	}
}
