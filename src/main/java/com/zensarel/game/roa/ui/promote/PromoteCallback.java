/*
 * Called when a promo scene closes, with a value passed by that scene.
 */
package com.zensarel.game.roa.ui.promote;

public interface PromoteCallback
{
	void onClosed(Object pValue);
}
