package com.zensarel.game.roa.scene;

import com.zensarel.display.ScreenUtils;
import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.roa.data.GameData;
import com.zensarel.game.roa.util.TextureUtils;
import com.zensarel.game.roa.video.VideoMenu;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * The menu: its background, the player's coin count and the free-coin menu.
 */
public class MenuScene extends BaseScene
{
	private final Text coinText;

	public MenuScene()
	{
		attachChild(new Sprite(0, 0, RGame.CAMERA_WIDTH, RGame.CAMERA_HEIGHT, TextureUtils.getTexture("pack/bg_menu.png"), RGame.vbo));

		coinText = new Text(10f / ScreenUtils.getScale(), 10f / ScreenUtils.getScale(),
				String.valueOf(GameData.getInstance().getCoins()), RGame.vbo);
		attachChild(coinText);

		VideoMenu videoMenu = new VideoMenu(this);
		attachChild(videoMenu);
		videoMenu.onShow();
	}

	/**
	 * The coin count shown to the player; a completed free-coin entry writes the new total here.
	 */
	public Text getCoinText()
	{
		return coinText;
	}
}
