/*
 * Abstract base for one quest that tracks a target, progress, tier, reward points and two flags,
 * completed and hidden. Subclasses supply the status text and their own saved fields. save writes
 * the completion flag first and adds the subclass fields only while the quest is open, and load
 * reads back in the same order. Once completed, the title becomes the fixed completion text.
 */
package com.zensarel.game.common.quest;

public abstract class Quest implements QuestSaveable
{
	/**
	 * getTitle returns this in place of the subclass status text once the quest is completed.
	 */
	protected static final String COMPLETE_TEXT = "KAMEL";

	public static final int TIER_FIRST = 0;
	public static final int TIER_SECOND = 1;

	protected boolean completed;
	protected boolean hidden;

	protected int points;

	protected int target;
	protected int progress;
	protected int tier;

	public Quest()
	{
		setTier(tier);
		completed = false;
		hidden = false;
	}

	public int getPoints()
	{
		return points;
	}

	public Quest setPoints(int points)
	{
		this.points = points;
		return this;
	}

	public int getTier()
	{
		return tier;
	}

	public Quest setTier(int tier)
	{
		this.tier = tier;
		return this;
	}

	public void setProgress(int value)
	{
		progress = value;
	}

	public Quest setTarget(int target)
	{
		this.target = target;
		return this;
	}

	public int getTarget()
	{
		return target;
	}

	public String getDescription()
	{
		// Only TIER_FIRST adds a fixed suffix to the name; the bracketed part follows getTitle and
		// so changes once the quest is completed.
		return getName() + (getTier() == TIER_FIRST ? " DAR YEK JA" : "") + " (" + getTitle() + ")";
	}

	@Override
	public final String getTitle()
	{
		return completed ? COMPLETE_TEXT : getStatusText();
	}
	
	public String appendProgress(String prefix)
	{
		return prefix + getProgress();
	}

	@Override
	public final int getProgress()
	{
		return progress;
	}

	@Override
	public final boolean isCompleted()
	{
		return completed;
	}

	@Override
	public final void load(SaveBuffer buffer)
	{
		// This must mirror save: a completed quest stored no fields, so none are read and its
		// in-memory progress is left as it was.
		completed = buffer.readBoolean();
		if (!completed)
		{
			loadFields(buffer);
		}
	}

	@Override
	public final String save()
	{
		// The buffer is borrowed from the pool and returned once its data string is taken; reset
		// clears anything a previous user left in it.
		SaveBuffer buffer = BufferPool.obtain();
		buffer.reset();

		// The completion flag comes first; the quest's own fields follow only while it is open.
		buffer.write(isCompleted());
		if (!isCompleted())
		{
			saveFields(buffer);
		}

		String out = buffer.getData();
		BufferPool.free(buffer);

		return out;
	}

	@Override
	public final boolean isDone()
	{
		// A hidden quest counts as done even though it is not completed.
		return hidden || completed;
	}

	public void hide()
	{
		hidden = true;
	}

	protected void markCompleted()
	{
		// Completing clears hidden, so from then on isDone holds through completed alone.
		hidden = false;
		completed = true;
	}

	/**
	 * load calls this only when the stored flag says the quest is open; it must read exactly what
	 * saveFields writes, in the same order.
	 */
	protected abstract void loadFields(SaveBuffer buffer);

	protected abstract void saveFields(SaveBuffer buffer);

	protected abstract String getStatusText();
}
