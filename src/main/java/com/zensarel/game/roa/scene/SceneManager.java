/*
 * Holds the menu scene. createMenuScene builds it and must run before showMenu, which hands it to
 * the running game's engine.
 */
package com.zensarel.game.roa.scene;

import com.zensarel.game.common.activity.RGame;

public class SceneManager
{
	private static SceneManager instance;

	private MenuScene menuScene;

	public static SceneManager getInstance()
	{
		if (instance == null)
		{
			instance = new SceneManager();
		}
		return instance;
	}

	public MenuScene createMenuScene()
	{
		menuScene = new MenuScene();
		return menuScene;
	}

	/**
	 * Makes the menu scene the engine's scene.
	 */
	public void showMenu()
	{
		RGame.GAME.getEngine().setScene(menuScene);
	}
}
