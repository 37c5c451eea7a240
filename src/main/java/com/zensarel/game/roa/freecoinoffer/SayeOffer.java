/*
 * An offer with a fixed name and description that passes 3 to OfferBase, valued at 4000.
 */
package com.zensarel.game.roa.freecoinoffer;

public class SayeOffer extends OfferBase
{
	public SayeOffer(int pIndex)
	{
		super(pIndex, 3);
		name = "SAYE";
		description = "EZAFE 25% ROHIE";
	}

	@Override
	public int getValue()
	{
		return 4000;
	}
}
