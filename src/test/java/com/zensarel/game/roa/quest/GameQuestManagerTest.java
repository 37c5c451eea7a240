/*
 * Robolectric tests of quest saving and set progression. Progress written by saveAll survives a
 * restart; completing every quest of a set lets advance add the set's reward and move to the next
 * set, and flush returns to the first set. A second test checks that a completed quest saves only
 * its flag.
 */
package com.zensarel.game.roa.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.utils.Array;
import com.zensarel.game.common.activity.GameHarness;
import com.zensarel.game.common.quest.BufferPool;
import com.zensarel.game.common.quest.Quest;
import com.zensarel.game.common.quest.SaveBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameQuestManagerTest
{
	/**
	 * New managers built on this application context read back what the previous manager saved.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private static void completeAll(GameQuestManager pManager)
	{
		Array<Quest> quests = pManager.getQuestSet().getQuests();
		for (int i = 0; i < quests.size; i++)
		{
			pManager.completeQuest(quests.get(i));
		}
	}

	@Test
	public void savesProgressAndAdvancesThroughTheSets() throws Exception
	{
		GameQuestManager manager = GameHarness.start().get().getQuestManager();
		Array<Quest> quests = manager.getQuestSet().getQuests();
		// The same progress on both quests: each must still keep its own saved entry.
		quests.get(0).setProgress(3);
		quests.get(1).setProgress(3);
		manager.saveAll();

		// A restart of the game creates its quest manager anew.
		manager = GameHarness.start().get().getQuestManager();
		quests = manager.getQuestSet().getQuests();
		assertEquals(3, quests.get(0).getProgress());
		assertEquals(3, quests.get(1).getProgress());

		// Completion succeeds once; a second call on the same quest returns false.
		assertTrue(manager.completeQuest(quests.get(0)));
		assertFalse(manager.completeQuest(quests.get(0)));

		completeAll(manager);
		assertTrue(manager.isSetDone());
		// Expected points after advance: the current total plus the finished set's reward.
		int points = manager.getPoints() + manager.getQuestSet().getReward();
		manager.advance();
		assertEquals(1, manager.getIndex());
		assertEquals(points, manager.getPoints());

		// A fresh manager reloads index and points, and the new set's quests start at 0.
		manager = new GameQuestManager(context);
		assertEquals(1, manager.getIndex());
		assertEquals(points, manager.getPoints());
		assertEquals(0, manager.getQuestSet().getQuests().get(0).getProgress());

		// From index 1, count − 1 more rounds pass the last set, which isFinished reports and a
		// fresh manager keeps.
		for (int i = 1; i < manager.getCount(); i++)
		{
			completeAll(manager);
			manager.advance();
		}
		assertTrue(manager.isFinished());
		assertTrue(new GameQuestManager(context).isFinished());

		// flush erases the saved progress, so the next manager starts again at set 0.
		manager.flush();
		assertEquals(0, new GameQuestManager(context).getIndex());
	}

	@Test
	public void completedQuestSavesOnlyItsFlagAndHiddenQuestIsDone()
	{
		GameQuestManager manager = new GameQuestManager(context);
		Array<Quest> quests = manager.getQuestSet().getQuests();
		Quest quest = quests.get(0);
		quest.setProgress(2);
		manager.completeQuest(quest);
		String saved = quest.save();

		SaveBuffer buffer = BufferPool.obtain();
		buffer.write(Boolean.TRUE);
		// A completed quest saves just a TRUE flag, the same text a buffer gets from writing
		// Boolean.TRUE alone.
		assertEquals(buffer.getData(), saved);

		buffer.setData(saved);
		Quest copy = new GoalQuest("COPY", 10, 1);
		copy.setProgress(7);
		copy.load(buffer);
		BufferPool.free(buffer);
		assertTrue(copy.isCompleted());
		// Loading that flag marks the copy completed and leaves its progress of 7 untouched.
		assertEquals(7, copy.getProgress());

		Quest hidden = quests.get(1);
		hidden.hide();
		// Hiding a quest makes it done without completing it.
		assertTrue(hidden.isDone());
		assertFalse(hidden.isCompleted());
	}
}
