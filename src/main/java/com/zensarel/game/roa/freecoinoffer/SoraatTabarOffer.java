/*
 * The cheapest offer shown: it passes 0 to OfferBase, has a fixed name and description, and is
 * valued at 500.
 */
package com.zensarel.game.roa.freecoinoffer;

public class SoraatTabarOffer extends OfferBase
{
	public SoraatTabarOffer(int pIndex)
	{
		super(pIndex, 0);
		name = "SORAAT TABAR";
		description = "AZ KAKH 500 METR BE JELO TEYOLARZ KONID";
	}

	@Override
	public int getValue()
	{
		return 500;
	}
}
