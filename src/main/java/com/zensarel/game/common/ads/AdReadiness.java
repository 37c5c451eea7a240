/*
 * Keeps one rewarded video ad in static state. update requests an ad only while none is held; the
 * load callback stores it and notifies the listener set through setListener. isReady reports
 * whether an ad is held.
 */
package com.zensarel.game.common.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zensarel.game.common.activity.RGame;

/**
 * The second ad source: a video ad, requested on update when none is loaded.
 */
public class AdReadiness {
	private static final String VIDEO_AD_ID = "YOUR_ADMOB_REWARDED_ID";

	private static RewardedAd videoAd;
	private static AdListener listener;

	public static void update() {
		if (videoAd != null) {
			return;
		}
		// Loads through the running activity, so RGame.GAME must be set first.
		RewardedAd.load(RGame.GAME, VIDEO_AD_ID, new AdRequest.Builder().build(), new AdLoadCallback<RewardedAd>() {
			@Override
			public void onAdLoaded(RewardedAd pAd) {
				videoAd = pAd;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public static boolean isReady() {
		return videoAd != null;
	}

	public static void setListener(AdListener pListener) {
		listener = pListener;
	}
}
