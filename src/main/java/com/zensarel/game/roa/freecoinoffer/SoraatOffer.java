/*
 * An offer with a fixed name and description that passes 1 to OfferBase, valued at 2000.
 */
package com.zensarel.game.roa.freecoinoffer;

public class SoraatOffer extends OfferBase
{
	public SoraatOffer(int pIndex)
	{
		super(pIndex, 1);
		name = "SORAAT";
		description = "AZ KAKH 1000 METR BE JELO TEYOLARZ KONID";
	}

	@Override
	public int getValue()
	{
		return 2000;
	}
}
