package com.zensarel.game.roa.util;

import com.zensarel.game.build.BuildConfig;
import com.zensarel.game.common.activity.RGame;

/**
 * The game's own preferences file, opened on first use through the running game.
 */
public class PreferenceStore extends PrefStore
{
	private static PreferenceStore instance;

	private PreferenceStore()
	{
		super(RGame.GAME.getApplicationContext(), BuildConfig.APPLICATION_ID);
	}

	public static PreferenceStore getInstance()
	{
		if (instance == null)
		{
			instance = new PreferenceStore();
		}
		return instance;
	}

	public void putInt(String pKey, int pValue, boolean pCommit)
	{
		put(pKey, pValue, pCommit);
	}
}
