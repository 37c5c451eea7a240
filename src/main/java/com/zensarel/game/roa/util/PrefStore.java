package com.zensarel.game.roa.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. Writes wait in an editor until commit, unless pCommit asks for it
 * at once; clear takes effect at once.
 */
public class PrefStore
{
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public PrefStore(Context pContext, String pName)
	{
		prefs = pContext.getSharedPreferences(pName, Context.MODE_PRIVATE);
	}

	public int getInt(String pKey, int pDefault)
	{
		return prefs.getInt(pKey, pDefault);
	}

	public String get(String pKey, String pDefault)
	{
		return prefs.getString(pKey, pDefault);
	}

	public void put(String pKey, int pValue, boolean pCommit)
	{
		edit().putInt(pKey, pValue);
		if (pCommit)
		{
			commit();
		}
	}

	public void put(String pKey, String pValue, boolean pCommit)
	{
		edit().putString(pKey, pValue);
		if (pCommit)
		{
			commit();
		}
	}

	public void commit()
	{
		edit().commit();
		editor = null;
	}

	public void clear()
	{
		edit().clear();
		commit();
	}

	private SharedPreferences.Editor edit()
	{
		if (editor == null)
		{
			editor = prefs.edit();
		}
		return editor;
	}
}
