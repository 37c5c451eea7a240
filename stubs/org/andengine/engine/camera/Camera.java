// Stand-in for AndEngine's Camera: the visible rectangle of the scene.
package org.andengine.engine.camera;

public class Camera {
	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	public float getCenterX() {
		return x + width * 0.5f;
	}
}
