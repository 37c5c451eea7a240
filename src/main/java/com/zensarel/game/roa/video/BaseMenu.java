/*
 * Abstract engine entity that menus extend, each supplying onShow and onHide.
 */
package com.zensarel.game.roa.video;

import org.andengine.entity.Entity;

public abstract class BaseMenu extends Entity
{
	public abstract void onShow();

	public abstract void onHide();
}
