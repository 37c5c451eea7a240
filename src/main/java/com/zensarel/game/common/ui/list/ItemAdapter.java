package com.zensarel.game.common.ui.list;

import java.util.TreeMap;

import org.andengine.entity.Entity;

/**
 * Makes and binds a list's item cells. Positions run over the headers and the items together;
 * an item's index counts items only.
 */
public abstract class ItemAdapter<T> {
	private final TreeMap<Integer, Entity> headers = new TreeMap<Integer, Entity>();
	private int count;

	public abstract T createItem();

	public abstract void bindItem(T pItem, int pIndex);

	public void addHeader(int pPosition, Entity pHeader) {
		headers.put(pPosition, pHeader);
	}

	public void setCount(int pCount) {
		count = pCount;
	}

	public int getPositionCount() {
		return headers.size() + count;
	}

	/**
	 * The header at pPosition, or null where an item stands.
	 */
	public Entity getHeader(int pPosition) {
		return headers.get(pPosition);
	}

	public int getItemIndex(int pPosition) {
		return pPosition - headers.headMap(pPosition).size();
	}
}
