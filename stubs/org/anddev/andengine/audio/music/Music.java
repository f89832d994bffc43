// Stand-in for AndEngine GLES1's Music: a loaded music asset; play() only logs, nothing is heard.
package org.anddev.andengine.audio.music;

import android.util.Log;

public class Music {
	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mLooping;

	Music(final MusicManager pMusicManager, final String pAssetPath) {
		this.mMusicManager = pMusicManager;
		this.mAssetPath = pAssetPath;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void play() {
		Log.d("AndEngine", "Music played" + (this.mLooping ? ", looping: " : ": ") + this.mAssetPath);
	}
}
