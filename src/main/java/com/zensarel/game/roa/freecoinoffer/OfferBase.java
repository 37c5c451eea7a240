/*
 * Base for an offer identified by its index and type; subclasses supply its value through
 * getValue.
 */
package com.zensarel.game.roa.freecoinoffer;

public abstract class OfferBase
{
	protected int index;
	protected int type;

	protected String name;
	protected String description;

	public OfferBase(int pIndex, int pType)
	{
		index = pIndex;
		type = pType;
	}

	public abstract int getValue();
}
