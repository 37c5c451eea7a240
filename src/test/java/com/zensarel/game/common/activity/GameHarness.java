/*
 * Test helpers that reset the game's static singletons, launch RGame through Robolectric and then
 * drive it like a player. Time passes by idling the main looper. Taps and swipes go through
 * centreOf, which turns a shape into a point, and touch, which sends each event to RGame.GAME, so
 * start() must run before any of them. texts and find walk an entity tree depth first to read what
 * is on screen.
 */
package com.zensarel.game.common.activity;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;

import com.zensarel.game.roa.data.GameData;
import com.zensarel.game.roa.util.PreferenceStore;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Starts RGame as Android does and plays it as a user would: time passes, taps, swipes.
 */
public final class GameHarness
{
	/**
	 * Class name and static field pairs that start() sets to null; a renamed class or field makes
	 * start() throw, and a final field cannot be set this way.
	 */
	private static final String[][] SINGLETONS = {
			{ "com.zensarel.game.roa.util.PreferenceStore", "instance" },
			{ "com.zensarel.game.roa.data.GameData", "instance" },
			{ "com.zensarel.game.roa.review.ReviewManager", "instance" },
			{ "com.zensarel.game.roa.config.GameConfig", "instance" },
			{ "com.zensarel.game.roa.scene.SceneManager", "instance" },
			{ "com.zensarel.game.roa.ui.freecoin.InfoPanel", "instance" },
			{ "com.zensarel.game.common.ads.PromoteOverlay", "instance" },
			{ "com.zensarel.game.common.ads.AdReadiness", "videoAd" } };

	private GameHarness()
	{
	}

	/**
	 * Robolectric gives each test a new application but keeps static fields, so the game's
	 * singletons are cleared first, as a new process would have them.
	 */
	public static ActivityController<RGame> start() throws Exception
	{
		for (String[] singleton : SINGLETONS)
		{
			Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		// setup() takes the activity through create, start and resume, so the returned controller
		// holds a running game.
		return Robolectric.buildActivity(RGame.class).setup();
	}

	public static void completeTutorial()
	{
		PreferenceStore.getInstance().putInt(GameData.KEY_TUTORIAL, 1, true);
	}

	/**
	 * Installs an app with a launcher activity.
	 */
	public static void install(String pPackage) throws Exception
	{
		ComponentName main = new ComponentName(pPackage, pPackage + ".Main");
		ShadowPackageManager packages = shadowOf(RGame.GAME.getPackageManager());
		packages.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, filter);
	}

	public static void waitSeconds(float pSeconds)
	{
		// The main looper runs every task due within the span, so 2.5 seconds runs everything
		// posted up to 2500 ms ahead; fractions of a millisecond are dropped by the cast.
		ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
	}

	public static void tap(RectangularShape pShape)
	{
		float[] centre = centreOf(pShape);
		tap(centre[0], centre[1]);
	}

	public static void tap(float pX, float pY)
	{
		// A down and an up at one point, both stamped with time 0.
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/**
	 * A horizontal swipe across the shape's middle: right to left when pToLeft.
	 */
	public static void swipe(RectangularShape pShape, boolean pToLeft)
	{
		float[] centre = centreOf(pShape);
		// A third of the width, negated for a leftward swipe: for width 300 the finger goes down
		// at centre + 100 and lifts at centre − 100.
		float reach = pShape.getWidth() / 3 * (pToLeft ? -1 : 1);
		touch(MotionEvent.ACTION_DOWN, centre[0] - reach, centre[1]);
		touch(MotionEvent.ACTION_MOVE, centre[0], centre[1]);
		touch(MotionEvent.ACTION_UP, centre[0] + reach, centre[1]);
	}

	/**
	 * The strings of the texts shown under pRoot, leaving out hidden ones.
	 */
	public static List<String> texts(Entity pRoot)
	{
		List<String> texts = new ArrayList<String>();
		// A hidden entity hides its whole subtree, even children that are themselves visible.
		if (pRoot.isVisible())
		{
			if (pRoot instanceof Text)
			{
				texts.add(((Text) pRoot).getText().toString());
			}
			for (int i = 0; i < pRoot.getChildCount(); i++)
			{
				texts.addAll(texts(pRoot.getChildByIndex(i)));
			}
		}
		return texts;
	}

	/**
	 * The first entity of pType under pRoot, depth first.
	 */
	public static <T> T find(Entity pRoot, Class<T> pType)
	{
		// Checks the root itself before its children and ignores visibility; null when nothing
		// matches.
		if (pType.isInstance(pRoot))
		{
			return pType.cast(pRoot);
		}
		for (int i = 0; i < pRoot.getChildCount(); i++)
		{
			T found = find(pRoot.getChildByIndex(i), pType);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private static float[] centreOf(RectangularShape pShape)
	{
		float x = pShape.getWidth() / 2;
		float y = pShape.getHeight() / 2;
		// Adds the offsets of the shape and every ancestor, the scene included, with no rotation
		// or scale: a 40x30 shape at 10,20 in a parent at 100,0 gives 130,35.
		for (Entity entity = pShape; entity != null; entity = entity.getParent())
		{
			x += entity.getX();
			y += entity.getY();
		}
		return new float[] { x, y };
	}

	private static void touch(int pAction, float pX, float pY)
	{
		MotionEvent event = MotionEvent.obtain(0, 0, pAction, pX, pY, 0);
		RGame.GAME.dispatchTouchEvent(event);
		// The event goes back to the pool, so nothing may keep it after dispatch.
		event.recycle();
	}
}
