// Stand-in for AndEngine's Font (the engine is not rebuilt here): keeps its typeface, size and colour; no glyphs
// are rasterised.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mColor = pColor;
	}

	public void load() {
		this.mFontManager.loadFont(this);
	}

	// Glyphs are not rasterised here.
	public void prepareLetters(final char... pCharacters) {
	}
}
