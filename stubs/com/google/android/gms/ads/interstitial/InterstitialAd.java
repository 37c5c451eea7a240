// Stand-in for Google Mobile Ads' InterstitialAd: a load request is filled at once, with no network.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
	private InterstitialAd() {
	}

	public static void load(Context pContext, String pAdUnitId, AdRequest pRequest, AdLoadCallback<InterstitialAd> pCallback) {
		pCallback.onAdLoaded(new InterstitialAd());
	}
}
