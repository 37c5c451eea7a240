/*
 * Callback given to the first menu entry; it casts whatever value it receives to FreeCoinData,
 * ignores it and only calls AdReadiness.update.
 */
package com.zensarel.game.roa.video;

import com.zensarel.game.common.ads.AdReadiness;
import com.zensarel.game.roa.freecoin.FreeCoinData;

import org.andengine.util.call.Callback;

class VideoMenuCallback implements Callback
{
	final VideoMenu menu;

	VideoMenuCallback(VideoMenu menu)
	{
		this.menu = menu;
	}

    @Override
    public void onCallback(Object pCallbackValue)
    {
        handle((FreeCoinData) pCallbackValue);
    }

    public void handle(final FreeCoinData pItem)
    {
        AdReadiness.update();
    }
}
