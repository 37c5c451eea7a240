/*
 * Robolectric test that the game starts on the menu with the promotion splash as its child scene,
 * and that the splash keeps its loading sprite visible past one second and is gone by two and a
 * half, leaving the menu as the engine's scene.
 */
package com.zensarel.game.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zensarel.game.common.ads.PromoteSplashScene;
import com.zensarel.game.roa.scene.MenuScene;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RGameTest
{
	@Test
	public void startShowsTheSplashOverTheMenuThenClosesIt() throws Exception
	{
		GameHarness.start();
		Scene scene = RGame.GAME.getEngine().getScene();
		assertTrue(scene instanceof MenuScene);
		PromoteSplashScene splash = (PromoteSplashScene) scene.getChildScene();
		// Child 0 is the backdrop sprite spanning the camera width, child 1 the 64-pixel loading
		// sprite.
		Sprite loading = (Sprite) splash.getChildByIndex(1);
		assertEquals(64, loading.getWidth(), 0);
		assertTrue(loading.isVisible());
		assertEquals(RGame.CAMERA_WIDTH, ((Sprite) splash.getChildByIndex(0)).getWidth(), 0);

		GameHarness.waitSeconds(1);
		assertSame(splash, scene.getChildScene());

		GameHarness.waitSeconds(1.5f);
		assertFalse(loading.isVisible());
		assertNull(scene.getChildScene());
		assertSame(scene, RGame.GAME.getEngine().getScene());
	}
}
