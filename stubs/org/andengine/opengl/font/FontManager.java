// Stand-in for AndEngine's FontManager (the engine is not rebuilt here): holds the loaded fonts.
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		if (!this.mFontsManaged.contains(pFont)) {
			this.mFontsManaged.add(pFont);
		}
	}

	public void loadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			font.load();
		}
	}
}
