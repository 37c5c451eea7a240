// Stand-in for Google Mobile Ads' RewardedAd (a video ad): a load request is filled at once, with no network.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
	private RewardedAd() {
	}

	public static void load(Context pContext, String pAdUnitId, AdRequest pRequest, AdLoadCallback<RewardedAd> pCallback) {
		pCallback.onAdLoaded(new RewardedAd());
	}
}
