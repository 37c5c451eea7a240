package com.zensarel.game.roa.data;

import com.zensarel.game.roa.util.PreferenceStore;

/**
 * The player's coins and tutorial state, kept in the game's preferences.
 */
public class GameData
{
	public static final String KEY_COINS = "coins";
	public static final String KEY_TUTORIAL = "tutorial_completed";

	private static GameData instance;

	private int coins;

	private GameData()
	{
		coins = PreferenceStore.getInstance().getInt(KEY_COINS, 0);
	}

	public static GameData getInstance()
	{
		if (instance == null)
		{
			instance = new GameData();
		}
		return instance;
	}

	public boolean isTutorialCompleted()
	{
		return PreferenceStore.getInstance().getInt(KEY_TUTORIAL, 0) != 0;
	}

	public int getCoins()
	{
		return coins;
	}

	/**
	 * Returns the new total; pSave commits it to the preferences at once.
	 */
	public int addCoins(int pAmount, boolean pSave)
	{
		coins += pAmount;
		PreferenceStore.getInstance().putInt(KEY_COINS, coins, pSave);
		return coins;
	}
}
