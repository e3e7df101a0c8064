// Stand-in for AndEngine's MusicFactory (the engine is not rebuilt here): opens the asset to check it exists and
// returns a Music that keeps state only.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/**
 * setAssetBasePath accepts any path in this stub; AndEngine throws unless the path is empty or
 * ends with "/".
 */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(path).close(); // only checks that the asset exists
		} catch (final IOException e) {
			throw new IOException("Could not load music asset: " + path, e);
		}
		final Music music = new Music(pMusicManager);
		pMusicManager.add(music);
		return music;
	}
}
