package com.zensarel.game.roa.ui.freecoin;

import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.roa.scene.MenuScene;
import com.zensarel.game.roa.util.GameTexts;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

/**
 * The free-coin menu's first page: its label and the player's coins as the menu shows them.
 */
public class InfoPanel extends Entity
{
	private static InfoPanel instance;

	private final Text coins;
	private MenuScene scene;

	private InfoPanel()
	{
		Text label = new Text(0, 0, GameTexts.freeDinarLabel, RGame.vbo);
		attachChild(label);
		coins = new Text(0, label.getHeight(), "", RGame.vbo);
		attachChild(coins);
	}

	public static InfoPanel getInstance()
	{
		if (instance == null)
		{
			instance = new InfoPanel();
		}
		return instance;
	}

	public void setScene(MenuScene pScene)
	{
		scene = pScene;
	}

	/**
	 * Rereads the coins from the menu's coin count.
	 */
	public void refresh()
	{
		coins.setText(scene.getCoinText().getText());
	}
}
