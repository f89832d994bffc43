// Stand-in for AndEngine GLES1's TextureManager: keeps the textures the game loads; nothing is uploaded.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	/** Returns false when the texture was already loaded. */
	public boolean loadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}
}
