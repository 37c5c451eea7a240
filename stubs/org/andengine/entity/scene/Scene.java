// Stand-in for AndEngine's Scene: a child scene gets updates and touches first, then the touch
// areas, the last registered first, get the touches that fall inside them.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
	private Scene childScene;
	private boolean childModal;

	public void registerTouchArea(ITouchArea pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(ITouchArea pTouchArea) {
		touchAreas.remove(pTouchArea);
	}

	public void setChildScene(Scene pChildScene, boolean pModal) {
		childScene = pChildScene;
		childModal = pModal;
	}

	public Scene getChildScene() {
		return childScene;
	}

	public void clearChildScene() {
		childScene = null;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Runs even under a modal child scene, unlike AndEngine, which then skips the parent's
		// update.
		super.onUpdate(pSecondsElapsed);
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || childModal)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			ITouchArea area = touchAreas.get(i);
			// Passes scene, not area-local, coordinates, unlike AndEngine.
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x, y)) {
				return true;
			}
		}
		return false;
	}
}
