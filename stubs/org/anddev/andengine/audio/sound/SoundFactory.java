// Stand-in for AndEngine GLES1's SoundFactory: opens the sound asset to check that it is there; nothing is decoded.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		return new Sound(pSoundManager, path);
	}
}
