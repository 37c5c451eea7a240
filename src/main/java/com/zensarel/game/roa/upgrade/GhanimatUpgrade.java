/*
 * An upgrade that passes 5 and 4 to UpgradeBase and whose only varying stat is a percent table,
 * with zero cooldowns and durations. getDescription shows the percent for the label level, and
 * getPercent gives the current level's percent.
 */
package com.zensarel.game.roa.upgrade;

public class GhanimatUpgrade extends UpgradeBase
{
	private int[] percents;

	public GhanimatUpgrade(int pLevel)
	{
		super(5, 4);
		costs = new int[] { 500, 1500, 5000, 20000, 50000, 0 };
		cooldowns = new float[] { 0, 0, 0, 0, 0 };
		durations = new float[] { 0f, 0f, 0f, 0f, 0f };
		percents = new int[] { 10, 25, 45, 70, 100 };
		name = "GHANIMAT";
		description = "Description";

		setLevel(pLevel);
	}

	@Override
	public String getDescription()
	{
		if (isMaxLevel())
		{
			return "LVL." + maxLevel + ": " + percents[4] + "% SHANSE DINAR DOBARABAR";
		}
		if (level == 0)
		{
			// At level 0 the text shows percents[0] as level 1; at level 2 it shows percents[2],
			// 45, labelled level 3.
			return "LVL." + 1 + ": " + percents[0] + "% SHANSE DINAR DOBARABAR";
		}
		return "LVL." + (level + 1) + ": " + percents[level] + "% SHANSE DINAR DOBARABAR";
	}

	public int getPercent()
	{
		if (level <= 0)
		{
			return 0;
		}
		else
		{
			if (isMaxLevel())
			{
				return percents[4];
			}
			else
			{
				// Level n uses percents[n - 1], so level 2 gives 25; levels of 0 or below give 0.
				return percents[level - 1];
			}
		}
	}
}
