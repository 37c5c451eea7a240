/*
 * Writes messages to the Android log under one tag at verbose, debug, info, warn or error level,
 * with the parts joined by single spaces.
 */
package com.zensarel.game.roa.util;

import android.util.Log;

/**
 * Logs its arguments joined by spaces under one tag.
 */
public class Logger
{
	private static final String TAG = "Ninja";

	public static void log(Object... pParts)
	{
		Log.v(TAG, join(pParts));
	}

	public static void debug(Object... pParts)
	{
		Log.d(TAG, join(pParts));
	}

	public static void info(Object... pParts)
	{
		Log.i(TAG, join(pParts));
	}

	public static void warn(Object... pParts)
	{
		Log.w(TAG, join(pParts));
	}

	public static void error(Object... pParts)
	{
		Log.e(TAG, join(pParts));
	}

	private static String join(Object[] pParts)
	{
		StringBuilder sb = new StringBuilder();
		for (Object part : pParts)
		{
			if (sb.length() > 0)
			{
				sb.append(' ');
			}
			// Each part is appended by its string value, so error("GameConfig - error: ", null)
			// gives "GameConfig - error:  null" with two spaces.
			sb.append(part);
		}
		return sb.toString();
	}
}
