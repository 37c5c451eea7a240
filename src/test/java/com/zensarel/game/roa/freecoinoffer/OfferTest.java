package com.zensarel.game.roa.freecoinoffer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OfferTest
{
	private static void check(OfferBase pOffer, String pName, int pValue)
	{
		assertEquals(pName, pOffer.name);
		assertEquals(pValue, pOffer.getValue());
	}

	@Test
	public void eachOfferHasItsValue()
	{
		check(new SoraatTabarOffer(0), "SORAAT TABAR", 500);
		check(new SoraatOffer(1), "SORAAT", 2000);
		check(new AmtiyazOffer(2), "AMTIYAZ PANJ BARABAR", 3000);
		check(new SayeOffer(3), "SAYE", 4000);
		check(new ZamanOffer(4), "ZAMAN", 5000);
	}
}
