// Stand-in for AndEngine's Sprite: a shape showing a texture region, by default at the region's size.
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
	private final TextureRegion textureRegion;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		textureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	/** Called before drawing; the stand-in draws nothing. */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}
}
