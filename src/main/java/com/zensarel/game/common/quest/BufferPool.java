/*
 * Shares one pool of SaveBuffer objects. init must run before obtain or free, and later calls keep
 * the existing pool. The pool resets each freed buffer before reuse.
 */
package com.zensarel.game.common.quest;

import com.badlogic.gdx.utils.Pool;

public class BufferPool
{
	private static Pool<SaveBuffer> pool;

	public static void init()
	{
		if (pool == null)
		{
			pool = new Pool<SaveBuffer>()
			{
				@Override
				protected SaveBuffer newObject()
				{
					return new SaveBuffer();
				}
			};
		}
	}

	public static SaveBuffer obtain()
	{
		return pool.obtain();
	}

	public static void free(SaveBuffer pBuffer)
	{
		pool.free(pBuffer);
	}
}
