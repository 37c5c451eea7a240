package com.zensarel.game.common.ads;

/**
 * Told by AdReadiness when a video ad has loaded.
 */
public interface AdListener {
	void onAdLoaded();
}
