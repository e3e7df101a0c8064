// Stand-in for AndEngine's MusicManager (the engine is not rebuilt here): holds the created, unreleased musics.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	public void remove(final Music pMusic) {
		this.mMusics.remove(pMusic);
	}
}
