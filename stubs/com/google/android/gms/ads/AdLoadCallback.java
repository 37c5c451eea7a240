// Stand-in for Google Mobile Ads' AdLoadCallback: told when a requested ad has loaded.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
	public abstract void onAdLoaded(T pAd);
}
