// Stand-in for AndEngine GLES1's FontManager: keeps the fonts the game loads.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		this.mFontsLoaded.add(pFont);
	}
}
