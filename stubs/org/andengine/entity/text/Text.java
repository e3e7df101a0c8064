// Stand-in for AndEngine's Text (the engine is not rebuilt here): holds its string (any length), draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	protected final Font mFont;
	protected CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
	}

	public CharSequence getText() {
		return this.mText;
	}

	/**
	 * There is no length limit; AndEngine throws when the text is longer than its set maximum.
	 */
	public void setText(final CharSequence pText) {
		this.mText = pText;
	}
}
