// Stand-in for AndEngine's TextureRegion: knows the size of the image it was read from.
package org.andengine.opengl.texture.region;

public class TextureRegion {
	private final float width;
	private final float height;

	public TextureRegion(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
