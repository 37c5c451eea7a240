/*
 * What a quest exposes to show its state, and to save it as a string and load it back.
 */
package com.zensarel.game.common.quest;

public interface QuestSaveable
{
	String getName();

	String getTitle();

	int getProgress();

	boolean isCompleted();

	void load(SaveBuffer pBuffer);

	String save();

	boolean isDone();
}
