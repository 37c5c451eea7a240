/*
 * Test that launches the game in an 800x480 landscape mdpi configuration and prints the engine's
 * scene tree at start, after the splash delay and after each of two leftward swipes on the
 * carousel, as indented lines of type, position, size, text and visibility.
 */
package com.zensarel.game.common.activity;

import com.zensarel.game.common.ui.list.GridScrollView;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game in its host (README: the start command) and prints what the engine shows: the
 * splash, then the menu and the first pages of the free-coin menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RGameLauncher
{
	private static void print(String pIndent, Entity pEntity)
	{
		// Anonymous subclasses have an empty simple name, so their superclass names the line.
		Class<?> type = pEntity.getClass().isAnonymousClass() ? pEntity.getClass().getSuperclass() : pEntity.getClass();
		StringBuilder line = new StringBuilder(pIndent).append(type.getSimpleName()).append(" at ").append(pEntity.getX()).append(',')
				.append(pEntity.getY());
		if (pEntity instanceof RectangularShape)
		{
			line.append(" size ").append(((RectangularShape) pEntity).getWidth()).append('x').append(((RectangularShape) pEntity).getHeight());
		}
		if (pEntity instanceof Text)
		{
			line.append(" \"").append(((Text) pEntity).getText()).append('"');
		}
		System.out.println(line.append(pEntity.isVisible() ? "" : " (hidden)"));
		for (int i = 0; i < pEntity.getChildCount(); i++)
		{
			print(pIndent + "  ", pEntity.getChildByIndex(i));
		}
		// The child scene is not among the entity children, so it is printed on its own, after
		// them and one level deeper.
		if (pEntity instanceof Scene && ((Scene) pEntity).getChildScene() != null)
		{
			System.out.println(pIndent + "  over it, the child scene:");
			print(pIndent + "    ", ((Scene) pEntity).getChildScene());
		}
	}

	@Test
	public void play() throws Exception
	{
		GameHarness.start();
		System.out.println("== Started: camera " + RGame.CAMERA_WIDTH + "x" + RGame.CAMERA_HEIGHT);
		print("", RGame.GAME.getEngine().getScene());
		// 2.5 seconds is past the splash's close, which RGameTest sees between 1 and 2.5 seconds.
		GameHarness.waitSeconds(2.5f);
		System.out.println("== After the splash's delay");
		print("", RGame.GAME.getEngine().getScene());
		for (int page = 1; page <= 2; page++)
		{
			// Each round swipes right to left across the first GridScrollView under the scene,
			// then lists every visible text.
			GameHarness.swipe(GameHarness.find(RGame.GAME.getEngine().getScene(), GridScrollView.class), true);
			System.out.println("== Free-coin menu, page " + page + ": " + GameHarness.texts(RGame.GAME.getEngine().getScene()));
		}
	}
}
