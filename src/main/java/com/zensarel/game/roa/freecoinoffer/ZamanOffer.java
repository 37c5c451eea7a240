/*
 * An offer with a fixed name and description that passes 4 to OfferBase, valued at 5000.
 */
package com.zensarel.game.roa.freecoinoffer;

public class ZamanOffer extends OfferBase
{
	public ZamanOffer(int pIndex)
	{
		super(pIndex, 4);
		name = "ZAMAN";
		description = "REDUCE 20% SKILL COOLDOWN";
	}

	@Override
	public int getValue()
	{
		return 5000;
	}
}
