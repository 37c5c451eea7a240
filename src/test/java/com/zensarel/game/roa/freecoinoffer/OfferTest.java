/*
 * Plain JUnit test that each free-coin offer subclass, built with an index, carries its fixed
 * name, description and value.
 */
package com.zensarel.game.roa.freecoinoffer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OfferTest
{
	/**
	 * Compares the public name and description fields and getValue with the expected three.
	 */
	private static void check(OfferBase pOffer, String pName, String pDescription, int pValue)
	{
		assertEquals(pName, pOffer.name);
		assertEquals(pDescription, pOffer.description);
		assertEquals(pValue, pOffer.getValue());
	}

	@Test
	public void eachOfferHasItsValue()
	{
		check(new SoraatTabarOffer(0), "SORAAT TABAR", "AZ KAKH 500 METR BE JELO TEYOLARZ KONID", 500);
		check(new SoraatOffer(1), "SORAAT", "AZ KAKH 1000 METR BE JELO TEYOLARZ KONID", 2000);
		check(new AmtiyazOffer(2), "AMTIYAZ PANJ BARABAR", "SEHRO JADOYE MOKHTAR BE 5 NAFAR", 3000);
		check(new SayeOffer(3), "SAYE", "EZAFE 25% ROHIE", 4000);
		check(new ZamanOffer(4), "ZAMAN", "REDUCE 20% SKILL COOLDOWN", 5000);
	}
}
