package com.zensarel.game.roa.review;

import com.zensarel.game.roa.util.PreferenceStore;

/**
 * How many times the player has been asked for a review, kept in the game's preferences.
 */
public class ReviewManager
{
	public static final String KEY_REVIEW_COUNT = "review_count";

	private static ReviewManager instance;

	public static ReviewManager getInstance()
	{
		if (instance == null)
		{
			instance = new ReviewManager();
		}
		return instance;
	}

	public int getReviewCount()
	{
		return PreferenceStore.getInstance().getInt(KEY_REVIEW_COUNT, 0);
	}
}
