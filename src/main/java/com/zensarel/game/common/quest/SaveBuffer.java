/*
 * Builds and parses a quest's saved string. write joins values with semicolons, and setData splits
 * a saved string so that readInt and readBoolean return its values in order. reset clears both
 * sides for reuse from the pool.
 */
package com.zensarel.game.common.quest;

import com.badlogic.gdx.utils.Pool;

public class SaveBuffer implements Pool.Poolable
{
	private static final String DELIMITER = ";";

	private final StringBuilder data = new StringBuilder();
	private String[] values;
	private int position;

	@Override
	public void reset()
	{
		data.setLength(0);
		values = null;
		position = 0;
	}

	public void write(Object pValue)
	{
		if (data.length() > 0)
		{
			data.append(DELIMITER);
		}
		data.append(pValue);
	}

	public void setData(String pData)
	{
		reset();
		data.append(pData);
		// For example, "12;true" reads back as readInt() = 12 and then readBoolean() = true.
		values = pData.split(DELIMITER);
	}

	public boolean readBoolean()
	{
		return Boolean.parseBoolean(values[position++]);
	}

	public int readInt()
	{
		return Integer.parseInt(values[position++]);
	}

	public String getData()
	{
		return data.toString();
	}
}
