// Stand-in for Google Mobile Ads' MobileAds: there is no SDK to start and no network.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
	private MobileAds() {
	}

	public static void initialize(Context pContext, String pAppId) {
	}
}
