package com.zensarel.game.roa.scene;

import org.andengine.entity.scene.Scene;

/**
 * A scene shown over another as its child scene.
 */
public class BaseScene extends Scene
{
	private Scene parentScene;

	/**
	 * A modal scene keeps the parent's touch areas from getting touches.
	 */
	public void show(Scene pParentScene, boolean pModal)
	{
		parentScene = pParentScene;
		pParentScene.setChildScene(this, pModal);
	}

	public void close()
	{
		if (parentScene != null)
		{
			parentScene.clearChildScene();
			parentScene = null;
		}
	}
}
