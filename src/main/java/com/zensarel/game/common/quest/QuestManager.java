/*
 * Moves through quest sets numbered 0 to count - 1 and keeps its state in a named preference
 * store. On construction it reads the set index (default 0) and points (default 1), and marks
 * itself finished when the index has reached count. Otherwise it activates the set, and then the
 * set loads its quests from QUEST_ keys. advance adds the set's reward to points, clears the
 * store, writes the new index and points, and activates the next set. The subclass refills the set
 * in onIndexChanged.
 */
package com.zensarel.game.common.quest;

import android.content.Context;

import com.badlogic.gdx.utils.Array;
import com.zensarel.game.roa.util.Logger;
import com.zensarel.game.roa.util.PrefStore;

public abstract class QuestManager
{
	private static final String SAVE_FILE = "QUEST_SAVED";
	private static final String SET_KEY = "CURRENT_SET";
	private static final String POINTS_KEY = "SELAH";
	private static final String QUEST_KEY_PREFIX = "QUEST_";

	/**
	 * Number of quest sets; an index at or above this means every set is finished.
	 */
	private int count;

	/**
	 * Starts at 1 when nothing is stored; each advance adds the finished set's reward.
	 */
	private int points;

	protected int index;
	private boolean finished;

	private QuestSet questSet;
	private PrefStore store;

	public QuestManager(Context pContext, int count)
	{
		// Set up first so that Quest.save can borrow buffers from the pool.
		BufferPool.init();
		this.store = new PrefStore(pContext, SAVE_FILE);
		this.count = count;
		questSet = new QuestSet();
		// load reads the store and compares against count, so both are assigned before it runs.
		load();
	}

	public int getCount()
	{
		return count;
	}

	public int getPoints()
	{
		return points;
	}

	public int getNextPoints()
	{
		return points + 1;
	}

	protected void activateQuest(int index)
	{
		// An out-of-range index leaves no active set, and getQuestSet then returns null.
		if (index < 0 || index >= count)
		{
			questSet = null;
			return;
		}

		try
		{
			if (questSet == null)
			{
				questSet = new QuestSet();
			}
			else
			{
				questSet.reset();
			}
			// This runs after the set has been emptied, so quests added through putQuest make up
			// the new set; any exception leaves questSet null.
			onIndexChanged(this.index);
		}
		catch (Exception e)
		{
			questSet = null;
		}
	}

	public QuestSet getQuestSet()
	{
		return questSet;
	}

	public int getIndex()
	{
		return index;
	}

	public boolean isFinished()
	{
		return finished;
	}

	protected void putQuest(int type, Quest quest)
	{
		questSet.put(type, quest);
	}

	public boolean isSetDone()
	{
		return questSet.isAllCompleted();
	}

	public void advance()
	{
		if (isFinished())
		{
			questSet = null;
			return;
		}

		index++;
		// The reward is read before reset empties the set; for example, points 1 and a reward of 3
		// give 4.
		points += questSet.getReward();
		// Clearing drops every QUEST_ entry of the finished set, so after the commit only the new
		// points and index remain.
		store.clear();
		questSet.reset();
		store.put(POINTS_KEY, points, false);
		store.put(SET_KEY, index, false);
		store.commit();

		// Example: with count 3, index moving from 2 to 3 sets finished, and no set is activated.
		if (index >= count)
		{
			finished = true;
		}

		if (!isFinished())
		{
			activateQuest(index);
		}
	}

	public void saveAll()
	{
		if (isFinished())
			return;

		Array<Quest> quests = questSet.getQuests();
		for (int i = 0; i < quests.size; i++)
		{
			saveQuest(quests.get(i));
		}
		// The puts made for each quest above are written by this one commit.
		store.commit();
	}

	private void saveQuest(Quest quest)
	{
		// The key is QUEST_ followed by the quest's place in its set, e.g. the third quest gives
		// QUEST_2; QuestSet.load reads the same keys.
		store.put(QUEST_KEY_PREFIX + questSet.getQuests().indexOf(quest, true), quest.save(), false);
	}

	public void logState()
	{
		Logger.debug("QuestManager:....begin");
		Logger.debug("QuestManager: SetIndex", index);
		Logger.debug("QuestManager: Multiplier", points);
		Array<Quest> quests = questSet.getQuests();
		for (int i = 0; i < quests.size; i++)
		{
			Quest quest = quests.get(i);
			Logger.debug("QuestManager: quest", i, quest.getClass().getSimpleName(), quest.getDescription());
		}
		Logger.debug("QuestManager:....end");
	}

	public void flush()
	{
		store.clear();
	}

	private void load()
	{
		// On a first run nothing is stored, so play starts at set 0 with 1 point.
		index = store.getInt(SET_KEY, 0);
		points = store.getInt(POINTS_KEY, 1);

		finished = index >= count;
		if (isFinished())
			return;

		activateQuest(index);
		// The quests must exist before the set reads their saved strings, so activation comes
		// first.
		questSet.load(store, QUEST_KEY_PREFIX);
	}

	public boolean completeQuest(Quest quest)
	{
		// Returns false for a quest that is already completed, so repeated calls neither mark nor
		// save it again.
		if (quest.isCompleted())
			return false;

		quest.markCompleted();
		// saveQuest only puts the entry; this method does not commit it.
		saveQuest(quest);
		return true;
	}

	protected abstract void onIndexChanged(int index);
}
