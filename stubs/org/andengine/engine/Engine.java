// Stand-in for AndEngine's Engine: holds the camera and the current scene, passes frame updates
// and touches to that scene. Nothing is rendered.
package org.andengine.engine;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
	private final Camera camera;
	private Scene scene;

	public Engine(Camera pCamera) {
		camera = pCamera;
	}

	public Camera getCamera() {
		return camera;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene pScene) {
		scene = pScene;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouch(TouchEvent pSceneTouchEvent) {
		return scene != null && scene.onSceneTouchEvent(pSceneTouchEvent);
	}
}
