// Stand-in for AndEngine's Music (the engine is not rebuilt here): there is no sound device, so it only keeps its
// playing, looping, volume and released state. A sound never ends by itself.
package org.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1.0f;
	private boolean mReleased;

	Music(final MusicManager pMusicManager) {
		this.mMusicManager = pMusicManager;
	}

	public void play() {
		this.assertNotReleased();
		this.mPlaying = true;
	}

	public void resume() {
		this.assertNotReleased();
		this.mPlaying = true;
	}

	public void pause() {
		this.assertNotReleased();
		this.mPlaying = false;
	}

	/**
	 * Here play() works after stop(); AndEngine's Music, on a MediaPlayer, needs preparing again
	 * first.
	 */
	public void stop() {
		this.assertNotReleased();
		this.mPlaying = false;
	}

	public void release() {
		this.assertNotReleased();
		this.mPlaying = false;
		this.mReleased = true;
		this.mMusicManager.remove(this);
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.assertNotReleased();
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.assertNotReleased();
		this.mVolume = pVolume;
	}

	public boolean isReleased() {
		return this.mReleased;
	}

	private void assertNotReleased() {
		if (this.mReleased) {
			throw new IllegalStateException("This Music has already been released");
		}
	}
}
