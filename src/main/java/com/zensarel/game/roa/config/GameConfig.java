/*
 * Reads game.properties from the assets once, on the first getInstance, into a Properties table;
 * RGame.GAME must be set by then. If reading fails, the error is logged and every setting falls
 * back to its default, so ads count as enabled.
 */
package com.zensarel.game.roa.config;

import java.io.StringReader;
import java.util.Properties;

import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.roa.util.GameUtil;
import com.zensarel.game.roa.util.Logger;

/**
 * Settings shipped with the game in assets/config/game.properties.
 */
public class GameConfig
{
	private static GameConfig instance;

	private final Properties settings = new Properties();

	private GameConfig()
	{
		try
		{
			settings.load(new StringReader(GameUtil.readAssetText(RGame.GAME, "config/", "game.properties")));
		}
		catch (Exception e)
		{
			Logger.error("GameConfig - error: ", e.getMessage());
		}
	}

	public static GameConfig getInstance()
	{
		if (instance == null)
		{
			instance = new GameConfig();
		}
		return instance;
	}

	public boolean isAdsEnabled()
	{
		return Boolean.parseBoolean(settings.getProperty("ads_enabled", "true"));
	}
}
