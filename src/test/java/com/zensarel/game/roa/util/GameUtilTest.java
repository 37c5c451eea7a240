/*
 * Robolectric tests of GameUtil's number formatting, day-change check, shape placement and
 * colouring, asset reading, network check and Facebook links, each against worked values.
 */
package com.zensarel.game.roa.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.zensarel.game.common.activity.GameHarness;
import com.zensarel.game.common.activity.RGame;

import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest
{
	/**
	 * clear() zeroes every field first, so seconds and milliseconds are 0; months are the
	 * zero-based Calendar constants and the default time zone applies.
	 */
	private static long time(int pYear, int pMonth, int pDay, int pHour, int pMinute)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(pYear, pMonth, pDay, pHour, pMinute);
		return calendar.getTimeInMillis();
	}

	private static Rectangle shape(float pY, float pWidth)
	{
		// Each test shape sits at x 5 and is 10 high.
		return new Rectangle(5, pY, pWidth, 10, null);
	}

	@Test
	public void groupsThousands()
	{
		assertEquals("999", GameUtil.formatWithThousands(999));
		assertEquals("1,000", GameUtil.formatWithThousands(1000));
		assertEquals("1,234,567", GameUtil.formatWithThousands(1234567));
		assertEquals("2,000,045", GameUtil.formatWithThousands(2000045));
		// Negative numbers are not grouped, and the fa locale still yields ASCII digits with
		// commas.
		assertEquals("-1500", GameUtil.formatWithThousands(-1500));
		Locale.setDefault(new Locale("fa"));
		assertEquals("1,234,567", GameUtil.formatWithThousands(1234567));
	}

	@Test
	public void newDayAfterMidnightOrMonthEndButNotBefore()
	{
		// The first argument is the earlier time: same-day times give false, crossing midnight, a
		// month end or a year end gives true, and times in reverse order give false.
		assertFalse(GameUtil.isNewDay(time(2026, Calendar.MARCH, 10, 0, 5), time(2026, Calendar.MARCH, 10, 23, 55)));
		assertTrue(GameUtil.isNewDay(time(2026, Calendar.MARCH, 10, 23, 55), time(2026, Calendar.MARCH, 11, 0, 5)));
		assertTrue(GameUtil.isNewDay(time(2026, Calendar.JANUARY, 31, 23, 0), time(2026, Calendar.FEBRUARY, 1, 1, 0)));
		assertTrue(GameUtil.isNewDay(time(2026, Calendar.DECEMBER, 31, 23, 0), time(2027, Calendar.JANUARY, 1, 1, 0)));
		assertTrue(GameUtil.isNewDay(time(2026, Calendar.MARCH, 1, 12, 0), time(2026, Calendar.MARCH, 4, 11, 0)));
		assertFalse(GameUtil.isNewDay(time(2026, Calendar.MARCH, 4, 12, 0), time(2026, Calendar.MARCH, 1, 11, 0)));
	}

	@Test
	public void coloursCentresAndSpreadsShapes()
	{
		Rectangle a = shape(7, 20);
		Rectangle b = shape(30, 20);
		Rectangle c = shape(50, 20);
		GameUtil.distributeShapesHorizontally(0, 100, a, b, c);
		// Widths 20 in 0..100: the first starts at 0, the last ends at 100, and the 40 left over
		// makes gaps of 20, so x is 0, 40, 80; all three end at the first shape's y of 7.
		assertEquals(List.of(0f, 40f, 80f, 7f, 7f, 7f), List.of(a.getX(), b.getX(), c.getX(), a.getY(), b.getY(), c.getY()));
		GameUtil.distributeShapesHorizontally(50, 150, a);
		// One shape is centred: 50 + (100 − 20) / 2 = 90.
		assertEquals(90, a.getX(), 0);

		GameUtil.offsetCenterShapeX(10, b, 100);
		// 10 + (100 − 20) / 2 = 50, with y unchanged.
		assertEquals(List.of(50f, 7f), List.of(b.getX(), b.getY()));
		GameUtil.centerShapeInBox(c, 100, 50);
		// (100 − 20) / 2 = 40 and (50 − 10) / 2 = 20.
		assertEquals(List.of(40f, 20f), List.of(c.getX(), c.getY()));
		GameUtil.centerShapeOnPoint(c, 100, 50);
		// The point becomes the centre: 100 − 10 = 90 and 50 − 5 = 45.
		assertEquals(List.of(90f, 45f), List.of(c.getX(), c.getY()));

		GameUtil.applyArgbColor(a, 0xFF800000);
		// Only red, green and blue are checked; the red byte 0x80 becomes 128/255.
		assertEquals(List.of(128 / 255f, 0f, 0f), List.of(a.getRed(), a.getGreen(), a.getBlue()));
		GameUtil.applyPaletteColor(a, 16);
		// Palette index 16 sets 192/255 on each channel.
		assertEquals(List.of(192 / 255f, 192 / 255f, 192 / 255f), List.of(a.getRed(), a.getGreen(), a.getBlue()));
	}

	@Test
	public void readsAssetsNetworkAndFacebookLinks() throws Exception
	{
		RGame game = GameHarness.start().get();
		// Folder and file name are joined, and the text keeps its trailing newline.
		assertTrue(GameUtil.readAssetText(game, "config/", "game.properties").contains("ads_enabled=true"));
		assertEquals("دینار رایگان\n", GameUtil.readAssetText(game, "text/", "fa.txt"));

		assertTrue(GameUtil.isNetworkAvailable(game));
		// Robolectric reports a network by default; clearing the active network makes the check
		// fail.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(GameUtil.isNetworkAvailable(game));

		assertEquals("https://zensarel", GameUtil.getFacebookLink2("zensarel"));
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		facebook.applicationInfo = new ApplicationInfo();
		facebook.applicationInfo.packageName = facebook.packageName;
		facebook.applicationInfo.enabled = true;
		shadowOf(game.getPackageManager()).installPackage(facebook);
		assertEquals("fb://profile/zensarel", GameUtil.getFacebookLink2("zensarel"));
	}
}
