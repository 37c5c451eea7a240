// Stand-in for AndEngine's RectangularShape: an entity with a size that can be a touch area. It
// contains a point only while it and all its parents are visible and attached to a scene.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity implements ITouchArea {
	private float width;
	private float height;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		width = pWidth;
		height = pHeight;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setSize(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	@Override
	public boolean contains(float pX, float pY) {
		float left = 0;
		float top = 0;
		Entity root = this;
		for (Entity entity = this; entity != null; entity = entity.getParent()) {
			if (!entity.isVisible()) {
				return false;
			}
			left += entity.getX();
			top += entity.getY();
			root = entity;
		}
		return root instanceof Scene && pX >= left && pX < left + width && pY >= top && pY < top + height;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
