/*
 * Defines three sets of goal quests, with their names, targets and points held in parallel tables
 * indexed by set and by place in the set. When the quest manager reports a new index,
 * onIndexChanged puts each quest of that set at its place.
 */
package com.zensarel.game.roa.quest;

import android.content.Context;

import com.zensarel.game.common.quest.QuestManager;
import com.zensarel.game.roa.util.GameTexts;

public class GameQuestManager extends QuestManager
{
	// Static, because onIndexChanged runs from the super constructor, before instance fields are
	// set.
	private static final String[][] NAMES = {
			{ GameTexts.doubleKillLabel, GameTexts.speedLabel },
			{ GameTexts.spoilsLabel, GameTexts.tabarMoveLabel, GameTexts.shadowLabel },
			{ GameTexts.tabarSpeedLabel, GameTexts.timeLabel } };
	/**
	 * Each row here must have as many entries as the same row of NAMES; for example, row 1 holds
	 * three quests with targets 300, 10 and 3, worth 1, 2 and 2 points.
	 */
	private static final int[][] TARGETS = { { 5, 1000 }, { 300, 10, 3 }, { 20, 60 } };
	private static final int[][] POINTS = { { 1, 1 }, { 1, 2, 2 }, { 2, 3 } };

	public GameQuestManager(Context pContext)
	{
		super(pContext, NAMES.length);
	}

	@Override
	protected void onIndexChanged(int pIndex)
	{
		for (int i = 0; i < NAMES[pIndex].length; i++)
		{
			putQuest(i, new GoalQuest(NAMES[pIndex][i], TARGETS[pIndex][i], POINTS[pIndex][i]));
		}
	}
}
