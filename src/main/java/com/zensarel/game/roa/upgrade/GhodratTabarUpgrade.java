/*
 * An upgrade whose cooldowns fall from 0.56 to 0.3 as its level rises. getDescription turns the
 * cooldown of the label level into a whole percent of speed measured against a base of 0.6.
 */
package com.zensarel.game.roa.upgrade;

public class GhodratTabarUpgrade extends UpgradeBase
{
	public GhodratTabarUpgrade(int pLevel)
	{
		super(5, 0);
		costs = new int[] { 500, 1500, 5000, 20000, 50000 };
		cooldowns = new float[] { 0.56f, 0.52f, 0.45f, 0.39f, 0.3f };
		durations = new float[] { 0f, 0f, 0f, 0f, 0f };

		name = "GHODRATE TABAR";
		description = "Description";

		setLevel(pLevel);
	}

	@Override
	public String getDescription()
	{
		if (isMaxLevel())
		{
			float lLastVal = cooldowns[cooldowns.length - 1];
			// The gain is (0.6 - c) * 100 / c, truncated; for example c = 0.45 gives 33 and c =
			// 0.56 gives 7.
			return "LVL." + maxLevel + ": " + (int) ((0.6f - lLastVal) * 100f / lLastVal) + "% SORATE AMAL DAR JANG";
		}

		if (level <= 0)
		{
			float lLastVal = cooldowns[0];
			return "LVL." + 1 + ": " + (int) ((0.6f - lLastVal) * 100f / lLastVal) + "% SORATE AMAL DAR JANG";
		}
		// Below the maximum, level n shows cooldowns[n] with the label level n + 1.
		float lLastVal = cooldowns[level];
		return "LVL." + (level + 1) + ": " + (int) ((0.6f - lLastVal) * 100f / lLastVal) + "% SORATE AMAL DAR JANG";
	}
}
