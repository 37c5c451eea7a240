/*
 * Plain JUnit tests of the upgrades' description text and percentage at chosen levels.
 */
package com.zensarel.game.roa.upgrade;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UpgradeTest
{
	/**
	 * Shared ending of the time-based descriptions, placed after the level's number.
	 */
	private static final String TIME = "% VAGHTE IN FAN ZIYAD SHOD";

	@Test
	public void describesLevelsZeroTwoAndFive()
	{
		// Level n is described as LVL.n+1, except level 5, which reads LVL.5.
		assertEquals("LVL.1: 10% SHANSE DINAR DOBARABAR", new GhanimatUpgrade(0).getDescription());
		assertEquals("LVL.3: 45% SHANSE DINAR DOBARABAR", new GhanimatUpgrade(2).getDescription());
		assertEquals("LVL.5: 100% SHANSE DINAR DOBARABAR", new GhanimatUpgrade(5).getDescription());
		assertEquals("LVL.1: 7% SORATE AMAL DAR JANG", new GhodratTabarUpgrade(0).getDescription());
		assertEquals("LVL.3: 33% SORATE AMAL DAR JANG", new GhodratTabarUpgrade(2).getDescription());
		assertEquals("LVL.5: 100% SORATE AMAL DAR JANG", new GhodratTabarUpgrade(5).getDescription());
		// Three upgrades describe level 0 with a text of their own instead of a number.
		assertEquals("PARTAB KARDAN TABAR", new HarekatTabarUpgrade(0).getDescription());
		assertEquals("LVL.3: 41" + TIME, new HarekatTabarUpgrade(2).getDescription());
		assertEquals("LVL.5: 100" + TIME, new HarekatTabarUpgrade(5).getDescription());
		assertEquals("RESIDAN FORIYE EBRAHIM BE KOFE", new IbrahimAshtarUpgrade(0).getDescription());
		assertEquals("LVL.2: 16" + TIME, new IbrahimAshtarUpgrade(1).getDescription());
		assertEquals("LVL.5: 100" + TIME, new IbrahimAshtarUpgrade(5).getDescription());
		assertEquals("GHEYREGHABEL SHEKAST BASHID", new SayeParesheUpgrade(0).getDescription());
		assertEquals("LVL.4: 66" + TIME, new SayeParesheUpgrade(3).getDescription());
		assertEquals("LVL.5: 100" + TIME, new SayeParesheUpgrade(5).getDescription());
	}

	@Test
	public void percentIsTheCurrentLevelsChance()
	{
		// getPercent and the description differ at the same level: GhanimatUpgrade(2) gives 25
		// here but 45 in its text, and SayeParesheUpgrade(5) gives 90 against 100.
		assertEquals(0, new GhanimatUpgrade(0).getPercent());
		assertEquals(25, new GhanimatUpgrade(2).getPercent());
		assertEquals(100, new GhanimatUpgrade(5).getPercent());
		assertEquals(0, new SayeParesheUpgrade(0).getPercent());
		assertEquals(40, new SayeParesheUpgrade(3).getPercent());
		assertEquals(90, new SayeParesheUpgrade(5).getPercent());
	}
}
