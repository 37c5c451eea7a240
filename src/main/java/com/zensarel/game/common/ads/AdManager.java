/*
 * Decides when to show banner ads, interstitials and in-house cross-promotion overlays, with a
 * shared on/off switch and per-session counters. `init` must run before anything else, and
 * `loadIds2` must run before banners or interstitials can appear, because it creates the helper.
 * `showLocalAds2` gates by tutorial, review count and chance, then picks a weighted, uninstalled
 * promoted app and shows it through `PromoteOverlay`. If no app is picked, it falls back to asking
 * whether an interstitial is ready. Dismissals are persisted per app, so an app drops out once it
 * reaches the limit.
 */
package com.zensarel.game.common.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.badlogic.gdx.math.MathUtils;
import com.google.android.gms.ads.AdSize;
import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.roa.config.GameConfig;
import com.zensarel.game.roa.data.GameData;
import com.zensarel.game.roa.review.ReviewManager;
import com.zensarel.game.roa.util.Logger;
import com.zensarel.game.roa.util.PreferenceStore;

import org.andengine.entity.scene.Scene;
import org.andengine.util.call.Callback;

public class AdManager {
	/**
	 * `showPromoteAds2` rejects only when the count is above this value, so counts 0 to 5 pass and
	 * at most six shows are allowed.
	 */
	private static final int MAX_PROMOTE_SHOWS = 5;
	/**
	 * Once an app's persisted dismiss count reaches 3, it is left out of the candidates whenever
	 * `pShow` is true.
	 */
	public static final int DISMISS_LIMIT = 3;

	/**
	 * Every show path checks this flag. `disableAds` clears it for the rest of the session, or
	 * until `init` runs again.
	 */
	public static boolean enabled;

	private static int promoteShowCount;

	/**
	 * Stays null until `loadIds2` runs with ads enabled, which is why every caller null-checks it.
	 */
	private static AdHelper adHelper;

	private static RGame gameActivity;
	public static boolean hasPromo;

	// Columns: id, banner image, package or link, weight, width, height, referrer
	public static String[][] PROMOTE_APPS = {
		{ "zombieage3", "zombie_age3_960x560.png", "https://channel.example/promo", "30", "960", "560", null },

		{ "pandarun", "pandarun_740x500.png", "com.zensarel.game.panda", "10", "740", "500", null },

		{ "mythofpirate", "mythofpirates_660x480.png", "https://pay.example/file/194882", "10", "660", "480", null },

		{ "battlehunger", "bh_960x560.png", "https://chat.example/promo", "50", "960", "560", "&referrer=utm_source%3Dninja%26utm_content%3Dcross_promo" }, };

	/**
	 * Holds id, banner image, link and referrer. `buildAppLink` reads the last element as the
	 * referrer suffix, so null appends nothing.
	 */
	public static String[] DEFAULT_PROMOTE_APP = {
			"zombieage3",
			"zombie_age3_960x560.png",
			"https://channel.example/promo", null };

	/**
	 * Shared by `tryShowInterstitial` and `showLocalAds2`. Zero means nothing has been shown yet
	 * this session. The first `pShow` pass only moves it to 1, and it counts up with each show
	 * after that.
	 */
	private static int promotionCounter;

	public static void init(RGame gameActivity) {
		AdManager.gameActivity = gameActivity;
		promoteShowCount = 0;
		promotionCounter = 0;
		enabled = true;
		if (!GameConfig.getInstance().isAdsEnabled()) {
			enabled = false;
		}

		hasPromo = false;
	}

	public static void loadIds2(boolean pInHouse) {
		if (!enabled) {
			return;
		}
		adHelper = new AdHelper();
		// Masks out only the size bits of the screen layout, to compare against the size constants
		// below.
		int screenSize = gameActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		String bannerId = "YOUR_ADMOB_BANNER_ID";

                	String appId = "YOUR_ADMOB_APP_ID";
                	String interId = "YOUR_ADMOB_INTERSTITIAL_ID";
		if (!pInHouse) {
			hasPromo = false;
		}
		Logger.log("AdManager::loadIds() - bannerId = ", bannerId, " pInHouse = ", pInHouse);
		// Extra-large screens get the wider leaderboard size. Every other size gets the standard
		// banner.
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			adHelper.load(gameActivity, appId, AdSize.LEADERBOARD, bannerId, interId);
		} else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			adHelper.load(gameActivity, appId, AdSize.BANNER, bannerId, interId);
		} else {
			adHelper.load(gameActivity, appId, AdSize.BANNER, bannerId, interId);
		}
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void showBannerAd(int pAdVerticalPos) {
		if (!enabled || adHelper == null) {
			return;
		}
		// No banner appears until the tutorial is done.
		if (!GameData.getInstance().isTutorialCompleted()) {
			return;
		}

		adHelper.showBanner(pAdVerticalPos);
	}

	public static void hideBanner() {
		if (adHelper != null) {
			adHelper.hide();
		}
	}

	/**
	 * Returns whether `AdReadiness` or the helper reports ready. With `pShow`, the first call only
	 * moves `promotionCounter` from 0 to 1 and returns false, and later calls bump the counter
	 * only when ready. Without `pShow`, it just reports readiness and changes nothing.
	 */
	private static boolean tryShowInterstitial(boolean pShow) {
		boolean ret = false;
		if (!enabled || adHelper == null) {
			return false;
		}
		if (!GameData.getInstance().isTutorialCompleted()) {
			return false;
		}
		if (pShow) {
			if (promotionCounter > 0) {
				if (AdReadiness.isReady() || adHelper.isReady()) {
					ret = true;
				}
				if (ret) {
					promotionCounter++;
				}
			} else {
				promotionCounter = 1;
			}
		} else {
			ret = AdReadiness.isReady() || adHelper.isReady();
		}
		return ret;
	}

	public static void showPromoteAds2(RGame pGameActivity, boolean pShow) {
		if (!GameData.getInstance().isTutorialCompleted()) {
			return;
		}
		if (pShow) {
			if (!enabled) {
				Logger.warn("AdManager::showPromoteAds", "ads was disabled");
				return;
			}
			// These gates apply only when `pShow` is true. Here the review count must be at least
			// 4 and the platform type must be 0.
			if (promoteShowCount > MAX_PROMOTE_SHOWS) {
				Logger.warn("AdManager::showPromoteAds", "ads was show more than ", MAX_PROMOTE_SHOWS);
				return;
			}
			if (pGameActivity.getPlatformType() != 0) {
				Logger.warn("AdManager::showPromoteAds", "not Google platform");
				return;
			}
			int reviewCount = ReviewManager.getInstance().getReviewCount();
			if (reviewCount < 4) {
				Logger.warn("AdManager::showPromoteAds", "no review -> no ads");
				return;
			}
		}
		final int heyzapRatio = 50;
		Logger.log("AdManager::showPromoteAds() - heyzapRatio = ", heyzapRatio);
		// `MathUtils.random` is inclusive, so `r` is 0 to 99. With a ratio of 50, values 50 to 99
		// skip the ad about half the time.
		final int r = MathUtils.random(0, 99);
		Logger.log("AdManager::showPromoteAds() - r = ", r);
		if (r >= heyzapRatio && pShow) {
			Logger.warn("AdManager::showPromoteAds", "not enough ratio to show ad");
			return;
		}

		if (!pShow) {
			showFallbackAd(pGameActivity);

		} else {
			showFallbackAd(pGameActivity);
			promoteShowCount++;
		}
	}

	public static boolean showLocalAds2(RGame pGameActivity, Scene pScene, boolean pShow) {
		Logger.log("AdManager::showLocalAds() - hasPromo = ", hasPromo, " -- mEnableAds = ", enabled, " -- GameData.getInstance().isTutorialCompleted() = ",
				GameData.getInstance().isTutorialCompleted());

		if (!GameData.getInstance().isTutorialCompleted()) {
			return false;
		}

		// The default promo runs once, on the first call of the session, unless its target is
		// already installed. In that case `hasPromo` is cleared so the check is not repeated.
		if (enabled && hasPromo && promotionCounter == 0) {

			if (!isAppInstalled(DEFAULT_PROMOTE_APP[2], pGameActivity)) {
				PromoteOverlay.getInstance().show(0.75f, pScene, "apppromote2/" + DEFAULT_PROMOTE_APP[1],
						buildAppLink(pGameActivity, DEFAULT_PROMOTE_APP), null);
				promotionCounter++;
				return true;
			} else {
				hasPromo = false;
			}
		}

		if (pShow) {
			if (!enabled) {
				Logger.warn("AdManager::showPromoteAds", "ads was disabled");
				return false;
			}

			// This checks `promotionCounter`, not `promoteShowCount`. It limits how far the
			// counter can grow before `pShow` requests stop.
			if (promotionCounter > MAX_PROMOTE_SHOWS) {
				Logger.warn("AdManager::showPromoteAds", "ads was show more than ", MAX_PROMOTE_SHOWS);
				return false;
			}

			final int reviewCount = ReviewManager.getInstance().getReviewCount();
			if (reviewCount < 2) {
				Logger.warn("AdManager::showPromoteAds", "no review -> no ads");
				return false;
			}
		}

		// The first two passes (counter 0 or 1) always continue. After that only r below 50
		// continues, for example counter 3 and r 72 returns false.
		final int localAdsRatio = promotionCounter > 1 ? 50 : 100;
		Logger.log("AdManager::showPromoteAds() - localAdsRatio = ", localAdsRatio);

		final int r = MathUtils.random(0, 99);
		Logger.log("AdManager::showPromoteAds() - r = ", r);

		if (r >= localAdsRatio && pShow) {
			Logger.warn("AdManager::showPromoteAds", "not enough ratio to show ad");
			return false;
		}
		int[] actualApps = new int[PROMOTE_APPS.length];
		int dismissCount;
		int maxApp = 0;
		int ratio, currentPossibility, staticRatio;
		int totalPossibility = 0;

		// Builds a compact list of candidate indices in `actualApps[0..maxApp)` and sums their
		// weights. When `pShow` is false, dismiss counts are ignored, and installed apps still add
		// their weight to the total without becoming candidates. The draw can then pass every
		// candidate and fall through to the interstitial check.
		for (int i = 0; i < actualApps.length; i++) {
			actualApps[i] = -1;
			if (!isAppInstalled(PROMOTE_APPS[i][2], pGameActivity)) {
				dismissCount = PreferenceStore.getInstance().getInt(PROMOTE_APPS[i][0] + "_dimiss", 0);
				if (!pShow) {
					dismissCount = 0;
				}
				if (dismissCount < DISMISS_LIMIT) {
					actualApps[maxApp] = i;
					maxApp++;
					totalPossibility += Integer.parseInt(PROMOTE_APPS[i][3]);
				} else if (!pShow) {
					totalPossibility += Integer.parseInt(PROMOTE_APPS[i][3]);
				}
			} else if (!pShow) {
				totalPossibility += Integer.parseInt(PROMOTE_APPS[i][3]);
			}
		}
		Logger.log("AdManager::showPromoteAds() - maxApp = ", maxApp, " - totalpossibility = ", totalPossibility);

		if (maxApp > 0) {
			// Draws an inclusive value and walks the cumulative weights. For example, with all
			// four apps as candidates (30, 10, 10, 50, total 100), a draw of 35 passes 30 and
			// stops at 40, which picks the second app. A draw of 0 picks the first app, and 100
			// picks the last.
			ratio = MathUtils.random(0, totalPossibility);
			Logger.log("AdManager::showPromoteAds() - ratio = ", ratio);
			currentPossibility = 0;
			for (int i = 0; i < maxApp; i++) {
				staticRatio = Integer.parseInt(PROMOTE_APPS[actualApps[i]][3]);
				// The log argument itself adds `staticRatio` into `currentPossibility`. Removing
				// or changing this log call would break the cumulative sum.
				Logger.log("AdManager::showPromoteAds() - currentpossibility + checkRatio = ", currentPossibility += staticRatio);
				if (ratio <= currentPossibility) {
					if (!pShow) {
						PromoteOverlay.getInstance().show(pScene, "apppromote2/" + PROMOTE_APPS[actualApps[i]][1],
								buildAppLink(pGameActivity, PROMOTE_APPS[actualApps[i]]), null);
					} else {
						final int promoIndex = actualApps[i];
						// Each dismissal raises the persisted count under the app id plus the
						// `_dimiss` suffix. After three dismissals the app stops being a
						// candidate.
						final Callback<Void> dismissCallback = new Callback<Void>() {
							@Override
							public void onCallback(Void pCallbackValue) {
								int dismissCount = PreferenceStore.getInstance().getInt(PROMOTE_APPS[promoIndex][0] + "_dimiss", 0);
								PreferenceStore.getInstance().putInt(PROMOTE_APPS[promoIndex][0] + "_dimiss", ++dismissCount, true);
							}
						};

						if (promotionCounter > 0) {

							// The default promo can cut in while the counter is below a fresh
							// random 0 to 5. The lower the counter, the more likely this is.
							if (hasPromo && promotionCounter < MathUtils.random(0, MAX_PROMOTE_SHOWS)
									&& !isAppInstalled(DEFAULT_PROMOTE_APP[2], pGameActivity)) {
								PromoteOverlay.getInstance().show(0.5f, pScene, "apppromote2/" + DEFAULT_PROMOTE_APP[1],
										buildAppLink(pGameActivity, DEFAULT_PROMOTE_APP), null);
								promotionCounter++;
								return true;
							}

							// The counter advances and the helper is marked pending only when the
							// overlay reports that it actually showed.
							if (PromoteOverlay.getInstance().show(pScene, "apppromote2/" + PROMOTE_APPS[actualApps[i]][1],
									buildAppLink(pGameActivity, PROMOTE_APPS[actualApps[i]]), dismissCallback)) {
								if (adHelper != null) {
									adHelper.setPending(true);
								}
								promotionCounter++;
							}
						} else {
							// The first `pShow` pass shows nothing, yet still returns true below,
							// so the caller treats it as handled.
							promotionCounter = 1;
						}
						Logger.log("AdManager::showLocalAds() mPromotionCounter = ", promotionCounter);
					}
					return true;
				}
			}
		}

		return tryShowInterstitial(true);
	}

	private static void showFallbackAd(Context context) {
		tryShowInterstitial(false);
	}

	/**
	 * Platform 0 uses the stored value unchanged, so the promote entries hold either a full link
	 * or a package id. Platforms 1 and 2 wrap the id in their store link. Any other platform
	 * returns null.
	 */
	public static String buildStoreUrl(int pPlatformType, String pAppId) {
		switch (pPlatformType) {
			case 0:
				return "" + pAppId;

			case 1:
				return "http://www.amazon.com/gp/mas/dl/android?p=" + pAppId;

			case 2:
				return "samsungapps://ProductDetail/" + pAppId;

			default:
				return null;
		}
	}

	private static String buildAppLink(RGame pGameActivity, String[] promoteApps) {
		return buildStoreUrl(pGameActivity.getPlatformType(), promoteApps[2]) + (promoteApps[promoteApps.length - 1] != null ? promoteApps[promoteApps.length - 1] : "");
	}

	public static String buildFallbackUrl(int pPlatformType, String pAppId) {
		switch (pPlatformType) {
			case 0:
				return "https://blog.example" + pAppId;

			case 1:
				return "http://www.amazon.com/gp/mas/dl/android?p=" + pAppId;

			case 2:
				return "http://www.samsungapps.com/appquery/appDetail.as?appId=" + pAppId;

			default:
				return null;
		}
	}

	/**
	 * Hides the banner now. The cleared flag makes later show calls return early.
	 */
	public static void disableAds() {
		enabled = false;
		if (adHelper != null) {
			adHelper.hide();
		}
	}

	/**
	 * Returns true only if a launch intent exists and resolves to at least one activity. A link or
	 * unknown name gives no intent, and any exception yields false, so such entries count as not
	 * installed.
	 */
	public static boolean isAppInstalled(String packageName, Context context) {
		boolean installed = false;
		try {
			PackageManager pm = context.getPackageManager();
			Intent i = pm.getLaunchIntentForPackage(packageName);
			if (i != null) {
				if (pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
					installed = true;
				}
			}
		} catch (Exception e) {
		}
		return installed;
	}

}
