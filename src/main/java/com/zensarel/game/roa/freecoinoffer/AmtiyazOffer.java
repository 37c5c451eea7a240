/*
 * An offer with a fixed name and description that passes 2 to OfferBase and is valued at 3000.
 */
package com.zensarel.game.roa.freecoinoffer;

public class AmtiyazOffer extends OfferBase
{
	public AmtiyazOffer(int pIndex)
	{
		super(pIndex, 2);
		name = "AMTIYAZ PANJ BARABAR";
		description = "SEHRO JADOYE MOKHTAR BE 5 NAFAR";
	}

	@Override
	public int getValue()
	{
		return 3000;
	}
}
