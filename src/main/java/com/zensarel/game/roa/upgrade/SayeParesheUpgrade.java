/*
 * An upgrade whose description reports the percent gain of a duration over the first, with a fixed
 * text at level 0. It also holds a separate percent table that getPercent reads by level.
 */
package com.zensarel.game.roa.upgrade;

public class SayeParesheUpgrade extends UpgradeBase
{
	private int[] percents;

	public SayeParesheUpgrade(int pLevel)
	{
		super(5, 1);
		costs = new int[] { 500, 1500, 5000, 20000, 50000 };
		cooldowns = new float[] { 80, 80, 75, 70, 65 };
		durations = new float[] { 6.0f, 7f, 8.5f, 10f, 12f };

		percents = new int[] { 10, 20, 40, 70, 90 };
		name = "SAYE PARESHI";
		description = "Description";

		setLevel(pLevel);
	}

	@Override
	public String getDescription()
	{
		if (level <= 0)
		{
			return "GHEYREGHABEL SHEKAST BASHID";
		}

		int percent;
		if (isMaxLevel())
		{
			// At the maximum: (12 - 6) * 100 / 6 = 100.
			percent = (int) ((durations[durations.length - 1] - durations[0]) * 100 / durations[0]);
			return "LVL." + maxLevel + ": " + percent + "% VAGHTE IN FAN ZIYAD SHOD";
		}
		// Level n uses durations[n], labelled n + 1; at level 3, (10 - 6) * 100 / 6 = 66.67
		// truncates to 66.
		percent = (int) ((durations[level] - durations[0]) * 100 / durations[0]);
		return "LVL." + (level + 1) + ": " + percent + "% VAGHTE IN FAN ZIYAD SHOD";
	}

	public int getPercent()
	{
		// Levels outside 1 to maxLevel give 0, which keeps the index inside the table.
		if (level <= 0 || level > maxLevel)
		{
			return 0;
		}
		else
		{
			// Level n reads percents[n - 1], so level 3 gives 40.
			return percents[level - 1];
		}
	}
}
