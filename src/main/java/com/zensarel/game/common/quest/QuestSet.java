package com.zensarel.game.common.quest;

import com.badlogic.gdx.utils.Array;
import com.zensarel.game.roa.util.PrefStore;

public class QuestSet
{
	private final Array<Quest> quests = new Array<Quest>();

	public void put(int pType, Quest pQuest)
	{
		// The type is not kept; a quest is found by its place in the set.
		quests.add(pQuest);
	}

	public Array<Quest> getQuests()
	{
		return quests;
	}

	public boolean isAllCompleted()
	{
		for (int i = 0; i < quests.size; i++)
		{
			if (!quests.get(i).isDone())
			{
				return false;
			}
		}
		return true;
	}

	public int getReward()
	{
		int reward = 0;
		for (int i = 0; i < quests.size; i++)
		{
			reward += quests.get(i).getPoints();
		}
		return reward;
	}

	public void reset()
	{
		quests.clear();
	}

	public void load(PrefStore pStore, String pPrefix)
	{
		// Keys are the prefix followed by the quest's place in the set, as QuestManager saves them.
		for (int i = 0; i < quests.size; i++)
		{
			String data = pStore.get(pPrefix + i, null);
			if (data != null)
			{
				SaveBuffer buffer = BufferPool.obtain();
				buffer.setData(data);
				quests.get(i).load(buffer);
				BufferPool.free(buffer);
			}
		}
	}
}
