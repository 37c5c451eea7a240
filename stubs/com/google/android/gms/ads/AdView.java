// Stand-in for Google Mobile Ads' AdView: a banner view of the given size whose request is filled
// at once, with no network; it shows no content.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;

	public AdView(Context pContext) {
		super(pContext);
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdSize(AdSize pAdSize) {
		adSize = pAdSize;
	}

	public void setAdUnitId(String pAdUnitId) {
		// No network: the unit id is not sent anywhere.
	}

	public void loadAd(AdRequest pRequest) {
		// Filled at once: there is no network and nothing to show.
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density));
	}
}
