// Stand-in for AndEngine's Text: keeps its string; its width is measured in fixed-width glyphs.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private static final float GLYPH_WIDTH = 10;
	private static final float LINE_HEIGHT = 20;

	private CharSequence text;

	public Text(float pX, float pY, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		setText(pText);
	}

	public CharSequence getText() {
		return text;
	}

	/**
	 * AndEngine throws past the character capacity fixed at construction; this stub accepts any
	 * length.
	 */
	public void setText(CharSequence pText) {
		text = pText;
		int lines = 1;
		int longest = 0;
		int current = 0;
		for (int i = 0; i < pText.length(); i++) {
			if (pText.charAt(i) == '\n') {
				lines++;
				current = 0;
			} else {
				longest = Math.max(longest, ++current);
			}
		}
		setSize(longest * GLYPH_WIDTH, lines * LINE_HEIGHT);
	}
}
