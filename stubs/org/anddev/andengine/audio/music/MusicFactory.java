// Stand-in for AndEngine GLES1's MusicFactory: opens the music asset to check that it is there; nothing is decoded.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		return new Music(pMusicManager, path);
	}
}
