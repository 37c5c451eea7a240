/*
 * Robolectric tests of AdManager's banners, promotion splash, local ad overlays and store links,
 * run on a started game. Helpers read private state by reflection and take the overlay as the
 * menu's last child, whose first child is the tappable image; tapping it starts an activity whose
 * data string is the promoted link. Seeds on MathUtils.random fix the random rolls, so each
 * setSeed must come right before the call it governs.
 */
package com.zensarel.game.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Properties;

import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.MathUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zensarel.game.common.activity.GameHarness;
import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.roa.config.GameConfig;
import com.zensarel.game.roa.review.ReviewManager;
import com.zensarel.game.roa.util.PreferenceStore;
import com.zensarel.game.roa.util.TextureUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest
{
	/**
	 * Each init adds one AdView to the content view, so index n is the banner of the n+1-th init;
	 * null once there are fewer children.
	 */
	private static AdView banner(int pIndex)
	{
		ViewGroup content = RGame.GAME.findViewById(android.R.id.content);
		return pIndex < content.getChildCount() ? (AdView) content.getChildAt(pIndex) : null;
	}

	private static Object field(Class<?> pType, Object pOwner, String pName) throws Exception
	{
		Field field = pType.getDeclaredField(pName);
		field.setAccessible(true);
		return field.get(pOwner);
	}

	/**
	 * Boxed value of a private static counter; assertEquals against an int literal compares it as
	 * an Integer.
	 */
	private static Object showCount() throws Exception
	{
		return field(AdManager.class, null, "promoteShowCount");
	}

	private static Scene menu()
	{
		return RGame.GAME.getEngine().getScene();
	}

	/**
	 * Taps the overlay's image and returns the link that opened, or taps beside it.
	 */
	private static String tapOverlay(boolean pOnImage)
	{
		if (!pOnImage)
		{
			// A tap at 1,1 misses the image and closes the overlay, which the local ads test
			// counts as a dismissal.
			GameHarness.tap(1, 1);
			return null;
		}
		Rectangle backdrop = (Rectangle) menu().getChildByIndex(menu().getChildCount() - 1);
		GameHarness.tap((Sprite) backdrop.getChildByIndex(0));
		// getNextStartedActivity also removes the recorded intent, so each tap reads only its own
		// link.
		return shadowOf(RGame.GAME).getNextStartedActivity().getDataString();
	}

	@Test
	public void bannerOnlyAfterTutorialAndSizedByScreen() throws Exception
	{
		GameHarness.start();
		assertSame(AdSize.BANNER, banner(0).getAdSize());
		// Before the tutorial is done, showBannerAd leaves the banner gone; afterwards it shows it
		// at the given y.
		AdManager.showBannerAd(10);
		assertEquals(View.GONE, banner(0).getVisibility());

		GameHarness.completeTutorial();
		AdManager.showBannerAd(10);
		assertEquals(View.VISIBLE, banner(0).getVisibility());
		assertEquals(10, banner(0).getY(), 0);
		AdManager.hideBanner();
		assertEquals(View.GONE, banner(0).getVisibility());
		AdManager.showBannerAd(10);
		AdManager.disableAds();
		assertEquals(View.GONE, banner(0).getVisibility());
		assertFalse(AdManager.isEnabled());

		// With the xlarge qualifier, a second init adds a LEADERBOARD banner beside the first.
		RuntimeEnvironment.setQualifiers("+xlarge");
		AdManager.init(RGame.GAME);
		AdManager.loadIds2(true);
		assertSame(AdSize.LEADERBOARD, banner(1).getAdSize());

		((Properties) field(GameConfig.class, GameConfig.getInstance(), "settings")).setProperty("ads_enabled", "false");
		// With ads_enabled false in GameConfig's settings, init turns ads off and adds no third
		// banner.
		AdManager.init(RGame.GAME);
		AdManager.loadIds2(true);
		assertFalse(AdManager.isEnabled());
		assertNull(banner(2));
	}

	@Test
	public void promoteAdsPassTheirGatesAndCountShows() throws Exception
	{
		RGame game = GameHarness.start().get();
		MathUtils.random.setSeed(2);
		AdManager.showPromoteAds2(game, true);
		assertEquals(0, showCount());

		GameHarness.completeTutorial();
		AdManager.showPromoteAds2(game, true);
		assertEquals(0, showCount());

		PreferenceStore.getInstance().putInt(ReviewManager.KEY_REVIEW_COUNT, 4, true);
		// An RGame whose platform type is 1 is refused even with the tutorial done and the review
		// count set.
		AdManager.showPromoteAds2(new RGame()
		{
			@Override
			public int getPlatformType()
			{
				return 1;
			}
		}, true);
		assertEquals(0, showCount());

		// Seed 1 rolls 55, over the ratio of 50; seed 2 rolls 9.
		MathUtils.random.setSeed(1);
		AdManager.showPromoteAds2(game, true);
		assertEquals(0, showCount());
		// Shows stop counting at six: the seventh call leaves the count at 6.
		for (int i = 1; i <= 7; i++)
		{
			MathUtils.random.setSeed(2);
			AdManager.showPromoteAds2(game, true);
			assertEquals(Math.min(i, 6), showCount());
		}
		// A false second argument leaves the count at 6.
		AdManager.showPromoteAds2(game, false);
		assertEquals(6, showCount());

		// After init and disableAds the count reads 0 and a winning roll shows nothing.
		AdManager.init(game);
		AdManager.disableAds();
		MathUtils.random.setSeed(2);
		AdManager.showPromoteAds2(game, true);
		assertEquals(0, showCount());
	}

	@Test
	public void splashClosePromotesAWeightedPick() throws Exception
	{
		GameHarness.start();
		GameHarness.completeTutorial();
		// Seed 6 rolls 31 of the weights 30, 10, 10, 50: the second app.
		MathUtils.random.setSeed(6);
		GameHarness.waitSeconds(2.5f);
		// The pick's image comes from TextureUtils, whose region cached per path lets assertSame
		// compare the sprite's region.
		Rectangle backdrop = (Rectangle) menu().getChildByIndex(menu().getChildCount() - 1);
		assertSame(TextureUtils.getTexture("apppromote2/pandarun_740x500.png"),
				((Sprite) backdrop.getChildByIndex(0)).getTextureRegion());
		assertEquals("com.zensarel.game.panda", tapOverlay(true));
		// The tap also detaches the overlay from the menu.
		assertNull(backdrop.getParent());
	}

	@Test
	public void localAdsCountDismissalsThenFallBackToInterstitials() throws Exception
	{
		RGame game = GameHarness.start().get();
		GameHarness.completeTutorial();
		PreferenceStore store = PreferenceStore.getInstance();
		store.putInt(ReviewManager.KEY_REVIEW_COUNT, 2, true);
		for (int i = 0; i < 3; i++)
		{
			// The first three promoted apps are at their dismissal limit, stored under the app id
			// plus _dimiss, leaving battlehunger as the app whose dismissals are counted below.
			store.putInt(AdManager.PROMOTE_APPS[i][0] + "_dimiss", AdManager.DISMISS_LIMIT, true);
		}

		int children = menu().getChildCount();
		// The first call reports a show without adding an overlay to the menu.
		assertTrue(AdManager.showLocalAds2(game, menu(), true));
		assertEquals(children, menu().getChildCount());

		// The second call shows an overlay whose image opens a link with utm referrer parameters
		// appended.
		assertTrue(AdManager.showLocalAds2(game, menu(), true));
		assertEquals("https://chat.example/promo&referrer=utm_source%3Dninja%26utm_content%3Dcross_promo", tapOverlay(true));
		for (int i = 1; i <= 3; i++)
		{
			MathUtils.random.setSeed(2);
			assertTrue(AdManager.showLocalAds2(game, menu(), true));
			tapOverlay(false);
			// Each tap beside the image adds one to the app's stored dismissals.
			assertEquals(i, store.getInt("battlehunger_dimiss", 0));
		}

		// No app is left: the interstitial is pending after the shows, and no video ad is loaded.
		MathUtils.random.setSeed(2);
		assertFalse(AdManager.showLocalAds2(game, menu(), true));
		// After AdReadiness.update the next call succeeds again, still adding no overlay.
		AdReadiness.update();
		MathUtils.random.setSeed(2);
		assertTrue(AdManager.showLocalAds2(game, menu(), true));
		assertEquals(children, menu().getChildCount());
	}

	@Test
	public void defaultPromoComesFirstWhileHasPromo() throws Exception
	{
		RGame game = GameHarness.start().get();
		GameHarness.completeTutorial();
		// hasPromo is static and not among the fields GameHarness.start clears; with it set, the
		// overlay links to the default promotion first.
		AdManager.hasPromo = true;
		assertTrue(AdManager.showLocalAds2(game, menu(), true));
		assertEquals("https://channel.example/promo", tapOverlay(true));
	}

	@Test
	public void storeLinksPerPlatform() throws Exception
	{
		// The index is the platform type; type 3 has neither link, and type 1 uses one link for
		// both.
		String[] store = { "com.a", "http://www.amazon.com/gp/mas/dl/android?p=com.a", "samsungapps://ProductDetail/com.a", null };
		String[] fallback = { "https://blog.examplecom.a", store[1], "http://www.samsungapps.com/appquery/appDetail.as?appId=com.a", null };
		for (int i = 0; i < 4; i++)
		{
			assertEquals(store[i], AdManager.buildStoreUrl(i, "com.a"));
			assertEquals(fallback[i], AdManager.buildFallbackUrl(i, "com.a"));
		}
		RGame game = GameHarness.start().get();
		assertFalse(AdManager.isAppInstalled("com.zensarel.game.panda", game));
		// isAppInstalled turns true once the package has a launcher activity.
		GameHarness.install("com.zensarel.game.panda");
		assertTrue(AdManager.isAppInstalled("com.zensarel.game.panda", game));
	}
}
