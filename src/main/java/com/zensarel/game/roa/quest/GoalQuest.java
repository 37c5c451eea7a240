/*
 * A quest with a name, a target and points. It saves and loads its progress as one int and shows
 * it as progress over target, e.g. 3/5.
 */
package com.zensarel.game.roa.quest;

import com.zensarel.game.common.quest.Quest;
import com.zensarel.game.common.quest.SaveBuffer;

public class GoalQuest extends Quest
{
	private final String name;

	public GoalQuest(String pName, int pTarget, int pPoints)
	{
		name = pName;
		setTarget(pTarget);
		setPoints(pPoints);
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	protected String getStatusText()
	{
		return progress + "/" + target;
	}

	@Override
	protected void saveFields(SaveBuffer pBuffer)
	{
		pBuffer.write(progress);
	}

	@Override
	protected void loadFields(SaveBuffer pBuffer)
	{
		progress = pBuffer.readInt();
	}
}
