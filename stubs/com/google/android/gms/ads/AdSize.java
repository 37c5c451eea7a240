// Stand-in for Google Mobile Ads' AdSize (the SDK is not served here): the two banner sizes the game uses.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);

	private final int width;
	private final int height;

	private AdSize(int pWidth, int pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
