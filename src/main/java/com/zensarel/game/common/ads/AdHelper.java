/*
 * Holds one banner view and one interstitial for an activity. load must run first: it initialises
 * the ads SDK, adds the banner to the activity's content at the top centre, and requests both ads.
 * The interstitial field is filled only when its load callback arrives. showBanner and hide toggle
 * the banner, and isReady combines the loaded interstitial with the pending flag that callers set.
 */
package com.zensarel.game.common.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One banner, hidden until shown, and one interstitial over the game's activity.
 */
public class AdHelper {
	private AdView banner;
	private InterstitialAd interstitial;
	private boolean pending;

	public void load(Activity pActivity, String pAppId, AdSize pSize, String pBannerId, String pInterId) {
		MobileAds.initialize(pActivity, pAppId);

		banner = new AdView(pActivity);
		banner.setAdSize(pSize);
		banner.setAdUnitId(pBannerId);
		// Starts hidden so it takes no space until showBanner, though its ad is still requested
		// below.
		banner.setVisibility(View.GONE);
		pActivity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		banner.loadAd(new AdRequest.Builder().build());

		InterstitialAd.load(pActivity, pInterId, new AdRequest.Builder().build(), new AdLoadCallback<InterstitialAd>() {
			@Override
			public void onAdLoaded(InterstitialAd pAd) {
				// Until this callback runs, interstitial stays null and isReady returns false.
				interstitial = pAd;
			}
		});
	}

	/**
	 * Shows the banner with its top at pVerticalPos pixels.
	 */
	public void showBanner(int pVerticalPos) {
		// setY offsets the view from where its top gravity placed it.
		banner.setY(pVerticalPos);
		banner.setVisibility(View.VISIBLE);
	}

	public void hide() {
		banner.setVisibility(View.GONE);
	}

	/**
	 * An interstitial is loaded and no other ad is pending.
	 */
	public boolean isReady() {
		return interstitial != null && !pending;
	}

	public void setPending(boolean pPending) {
		pending = pPending;
	}
}
