/*
 * An upgrade whose durations rise from 6 to 12. getDescription shows a fixed text at level 0;
 * otherwise it reports how far one duration exceeds the first, as a truncated percent.
 */
package com.zensarel.game.roa.upgrade;

public class HarekatTabarUpgrade extends UpgradeBase
{
	public HarekatTabarUpgrade(int pLevel)
	{
		super(5, 2);
		costs = new int[] { 500, 1500, 5000, 20000, 50000 };
		cooldowns = new float[] { 80, 80, 75, 70, 65 };
		durations = new float[] { 6.0f, 7f, 8.5f, 10f, 12f };
		amounts = new int[] { 0, 0, 0, 0, 0, 0 };

		name = "HAREKAT TABAR";
		description = "Description";

		setLevel(pLevel);
	}

	@Override
	public String getDescription()
	{
		if (level <= 0)
		{
			return "PARTAB KARDAN TABAR";
		}

		int percent;
		if (isMaxLevel())
		{
			// At the maximum the last duration is compared: (12 - 6) * 100 / 6 = 100.
			percent = (int) ((durations[durations.length - 1] - durations[0]) * 100 / durations[0]);
			return "LVL." + maxLevel + ": " + percent + "% VAGHTE IN FAN ZIYAD SHOD";
		}
		// Level n uses durations[n], labelled n + 1; at level 2, (8.5 - 6) * 100 / 6 = 41.67
		// truncates to 41.
		percent = (int) ((durations[level] - durations[0]) * 100 / durations[0]);
		return "LVL." + (level + 1) + ": " + percent + "% VAGHTE IN FAN ZIYAD SHOD";
	}
}
