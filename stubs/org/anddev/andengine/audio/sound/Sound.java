// Stand-in for AndEngine GLES1's Sound: a loaded sound asset; play() only logs, nothing is heard.
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final SoundManager mSoundManager;
	private final String mAssetPath;

	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		this.mSoundManager = pSoundManager;
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Log.d("AndEngine", "Sound played: " + this.mAssetPath);
	}
}
