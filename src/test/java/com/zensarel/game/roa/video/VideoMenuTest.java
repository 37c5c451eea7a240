/*
 * Robolectric tests of the free-coin carousel in the menu: which entry each leftward swipe shows,
 * how tapping an entry's button opens a link or updates the video ad, and how coins are paid when
 * the game resumes, once per entry and kept across restarts. Helpers reach the carousel and the
 * first entry's button by depth-first search from the menu scene.
 */
package com.zensarel.game.roa.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

import android.content.Intent;

import com.badlogic.gdx.utils.Array;
import com.zensarel.game.common.activity.GameHarness;
import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.common.ads.AdReadiness;
import com.zensarel.game.common.ui.list.GridScrollView;
import com.zensarel.game.roa.data.GameData;
import com.zensarel.game.roa.freecoin.FreeCoinData;
import com.zensarel.game.roa.scene.MenuScene;
import com.zensarel.game.roa.ui.freecoin.FreeCoinItem;
import com.zensarel.game.roa.util.PreferenceStore;
import com.zensarel.game.roa.util.TextureUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoMenuTest
{
	private static MenuScene menu()
	{
		return (MenuScene) RGame.GAME.getEngine().getScene();
	}

	private static GridScrollView<?> carousel()
	{
		return GameHarness.find(menu(), GridScrollView.class);
	}

	/**
	 * Swipes right to left pSwipes times and returns the visible texts of the carousel; 0 just
	 * reads the current page.
	 */
	private static List<String> page(int pSwipes)
	{
		for (int i = 0; i < pSwipes; i++)
		{
			GameHarness.swipe(carousel(), true);
		}
		return GameHarness.texts(carousel());
	}

	/**
	 * Taps the button of the entry shown and returns the link that opened, if any.
	 */
	private static String tapEntry()
	{
		GameHarness.tap(button());
		Intent link = shadowOf(RGame.GAME).getNextStartedActivity();
		// getNextStartedActivity returns null when the tap opened nothing.
		return link == null ? null : link.getDataString();
	}

	private static Rectangle button()
	{
		// The first Rectangle inside the first FreeCoinItem; its first child is the button's
		// sprite.
		return GameHarness.find(GameHarness.find(carousel(), FreeCoinItem.class), Rectangle.class);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void carouselShowsTheInfoPanelThenOneVisibleEntryAtATime() throws Exception
	{
		GameHarness.start();
		assertEquals(List.of("DINAR RAYEGAN...", "0"), page(0));

		VideoMenu videoMenu = GameHarness.find(menu(), VideoMenu.class);
		// The items field is private, so the entry list is reached by reflection, and refresh()
		// rebuilds the carousel from it.
		Field items = VideoMenu.class.getDeclaredField("items");
		items.setAccessible(true);
		// A claimed entry with the last flag true, inserted at index 2; its name does not appear
		// on the pages below.
		FreeCoinData hidden = FreeCoinData.create(1, "key_hidden", "HIDDEN", "%d", "i_zensarel.png", 1, 500, "https://a.example", null, null,
				"b_like", "b_liked", true);
		hidden.claim();
		((Array<FreeCoinData>) items.get(videoMenu)).insert(2, hidden);
		videoMenu.refresh();

		assertTrue(page(1).get(0).startsWith("https://aspb27"));
		assertEquals(List.of("FATEHE", "MOSHAHEDE TA PAYAN       500"), page(1));
		assertEquals("AYATALKORSI", page(1).get(0));
		// A swipe left to right returns to FATEHE; forty more leftward swipes reach MOGHABELE BA
		// DAESH.
		GameHarness.swipe(carousel(), false);
		assertEquals("FATEHE", page(0).get(0));
		assertEquals("MOGHABELE BA DAESH", page(40).get(0));
	}

	@Test
	public void linkEntryPaysOnceBackInTheGame() throws Exception
	{
		ActivityController<RGame> game = GameHarness.start();
		page(2);
		String link = tapEntry();
		assertTrue(link.startsWith("https://aspb22.cdn.asset.aparat.com/"));

		// Coins are paid on resume, not on tap: 500 after the first, nothing more after the
		// second.
		game.pause().resume();
		assertEquals("500", menu().getCoinText().getText());
		assertEquals(500, GameData.getInstance().getCoins());
		game.pause().resume();
		assertEquals(500, GameData.getInstance().getCoins());
		Sprite button = (Sprite) button().getChildByIndex(0);
		// TextureUtils caches by path, so assertSame shows the button switched to the b_liked
		// image.
		assertSame(TextureUtils.getTextureRegion("b_liked.png"), button.getTextureRegion());

		// A restart keeps the 500 coins and the claimed button, while KAFERON, seven pages on,
		// still shows b_like.
		GameHarness.start();
		assertEquals(List.of("DINAR RAYEGAN...", "500"), page(0));
		page(2);
		button = (Sprite) button().getChildByIndex(0);
		assertSame(TextureUtils.getTextureRegion("b_liked.png"), button.getTextureRegion());
		// Another entry keeps its own claimed state.
		assertEquals("KAFERON", page(7).get(0));
		button = (Sprite) button().getChildByIndex(0);
		assertSame(TextureUtils.getTextureRegion("b_like.png"), button.getTextureRegion());
	}

	@Test
	public void watchEntryUpdatesTheVideoAd() throws Exception
	{
		GameHarness.start();
		page(1);
		// Tapping this entry opens no activity and leaves AdReadiness ready.
		assertFalse(AdReadiness.isReady());
		assertNull(tapEntry());
		assertTrue(AdReadiness.isReady());
	}

	@Test
	public void purchaseEntryPaysOnceItsAppIsInstalled() throws Exception
	{
		ActivityController<RGame> game = GameHarness.start();
		FreeCoinData app = FreeCoinData.create(2, "key_app", "APP", "%d", "i_ninja.png", FreeCoinData.ACTION_PURCHASE, 300, "&referrer=menu",
				"com.example.app", null, "b_like", "b_liked", false);
		// The purchase link is the package name followed by the entry's referrer text.
		app.execute();
		assertEquals("com.example.app&referrer=menu", shadowOf(RGame.GAME).getNextStartedActivity().getDataString());
		game.pause().resume();
		// Before the package is installed, resuming pays nothing.
		assertEquals("0", menu().getCoinText().getText());

		GameHarness.install("com.example.app");
		game.pause().resume();
		game.pause().resume();
		// After install and two resumes, 300 coins are paid and key_app holds 1.
		assertEquals("300", menu().getCoinText().getText());
		assertEquals("1", PreferenceStore.getInstance().get("key_app", null));
	}
}
