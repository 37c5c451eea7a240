/*
 * Base for an upgrade whose level runs up to a maximum, with tables of costs, cooldowns, durations
 * and amounts that subclasses fill and describe.
 */
package com.zensarel.game.roa.upgrade;

public abstract class UpgradeBase
{
	protected int level;
	protected int maxLevel;
	protected int type;

	protected int[] costs;
	protected float[] cooldowns;
	protected float[] durations;
	protected int[] amounts;

	protected String name;
	protected String description;

	public UpgradeBase(int pMaxLevel, int pType)
	{
		maxLevel = pMaxLevel;
		type = pType;
	}

	public void setLevel(int pLevel)
	{
		level = pLevel;
	}

	public boolean isMaxLevel()
	{
		// A level at or past maxLevel counts as maxed, so a level set too high still reads as
		// maxed.
		return level >= maxLevel;
	}

	public abstract String getDescription();
}
