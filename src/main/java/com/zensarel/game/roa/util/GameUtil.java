/*
 * Static helpers for an AndEngine scene and its Android context: tinting entities from a fixed
 * ARGB palette, positioning shapes and texts by centring or spreading them, switching visibility
 * together with update skipping, reading UTF-8 text assets, checking connectivity, adding
 * thousands separators and comparing timestamps by calendar day. The class keeps no state of its
 * own. A few methods read RGame's static deviation offsets and its GAME instance, so those must be
 * set before these methods are called.
 */
package com.zensarel.game.roa.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.badlogic.gdx.math.MathUtils;
import com.zensarel.game.common.activity.RGame;

import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Locale;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;

public class GameUtil
{
    /**
     * All 18 entries are opaque ARGB colours. applyPaletteColor indexes this array directly, so
     * any index outside 0..17 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] colorPalette = new int[]{0xFF000000, 0xFFFF0000, 0xFFFF00FF, 0xFF00FF00, 0xFF0000FF,
            0xFF800000, 0xFF800080, 0xFF008000, 0xFF808000, 0xFF000080, 0xFF008080, 0xFFFF6600, 0xFFFF3300,
            0xFFFF0066, 0xFFFF9900, 0xFF009933, 0xFFC0C0C0, 0xFF808080};

    public static void setRandomColor(final Entity entity)
    {
        // libGDX's random(int, int) includes both bounds, so length - 1 keeps the index inside
        // the array.
        int index = MathUtils.random(0, colorPalette.length - 1);
        applyArgbColor(entity, colorPalette[index]);
    }

    public static void applyArgbColor(final Entity entity, int color)
    {
        // Color.red, green and blue extract 0..255 channels, which are scaled to the 0..1 range
        // setColor takes; the alpha byte of color is not used.
        entity.setColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
    }

    public static void applyPaletteColor(final Entity entity, final int index)
    {
        int color = colorPalette[index];
        entity.setColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
    }

    /**
     * Centres horizontally inside a span starting at offsetX and leaves Y unchanged; offsetX 10,
     * span 100, width 40 gives x = 40.
     */
    public static void offsetCenterShapeX(float offsetX, final RectangularShape shape, float rectWidth)
    {
        shape.setPosition(offsetX + (rectWidth - shape.getWidth()) / 2, shape.getY());
    }

    public static void offsetCenterTextX(float offsetX, final Text text, float rectWidth)
    {
        // Uses the same arithmetic as offsetCenterShapeX. A Text's width follows its current
        // string, so the result holds only until the text changes.
        text.setPosition(offsetX + (rectWidth - text.getWidth()) / 2, text.getY());
    }

    public static void centerShapeInWidth(final RectangularShape shape, float rectWidth)
    {
        offsetCenterShapeX(0, shape, rectWidth);
    }

    public static void centerTextInWidth(final Text text, float rectWidth)
    {
        offsetCenterTextX(0, text, rectWidth);
    }

    public static void centerShapeInBox(final RectangularShape shape, float rectWidth, float rectHeight)
    {
        // setPosition takes the shape's corner, so half the leftover space is added on each axis;
        // a 100x50 box and a 40x20 shape give (30, 15).
        shape.setPosition((rectWidth - shape.getWidth()) / 2, (rectHeight - shape.getHeight()) / 2);
    }

    public static void centerShapeOnPoint(final RectangularShape shape, float centerX, float centerY)
    {
        shape.setPosition(centerX - shape.getWidth() / 2, centerY - shape.getHeight() / 2);
    }

    public static void centerRectangleInBox(final Rectangle shape, int rectWidth, int rectHeight)
    {
        // The int box sizes are mixed with float widths, so the division is done in float and odd
        // sizes still centre exactly.
        shape.setPosition((rectWidth - shape.getWidth()) / 2, (rectHeight - shape.getHeight()) / 2);
    }

    public static void showEntities(int size, IEntity... entities)
    {
        // A size of zero or less means every entity. A positive size touches only the first size
        // entries and throws ArrayIndexOutOfBoundsException if it exceeds the array length.
        if (size <= 0)
        {
            size = entities.length;
        }

        for (int i = 0; i < size; i++)
        {
            entities[i].setVisible(true);
        }
    }

    public static void hideEntities(int size, IEntity... entities)
    {
        if (size <= 0)
        {
            size = entities.length;
        }
        for (int i = 0; i < size; i++)
        {
            entities[i].setVisible(false);
        }
    }

    public static void showEntity(IEntity entity)
    {
        showEntities(0, entity);
        // Besides being drawn again, the entity resumes its update pass, so its modifiers and
        // update handlers run again.
        entity.setIgnoreUpdate(false);
    }

    public static void hideEntity(IEntity entity)
    {
        hideEntities(0, entity);
        // Hidden entities also skip updates, so their modifiers and handlers stay frozen until
        // showEntity or setEntityVisible(true) is called.
        entity.setIgnoreUpdate(true);
    }

    public static void distributeShapesHorizontally(float leftX, float rightX, RectangularShape... shapes)
    {
        int count = shapes.length;
        if (count == 0)
        {
            return;
        }
        // A single shape is centred between leftX and rightX.
        if (count == 1)
        {
            offsetCenterShapeX(leftX, shapes[0], rightX - leftX);
            return;
        }
        int last = count - 1;
        // Left edges are spaced evenly so the first shape starts at leftX and the last ends at
        // rightX. With leftX 0, rightX 100 and three shapes, the last 20 wide, endX is 80 and
        // space is 40, giving x = 0, 40, 80. Every shape takes the first shape's Y.
        float endX = rightX - shapes[last].getWidth();

        float space = (endX - leftX) / last;
        float y = shapes[0].getY();
        for (int i = 0; i < count; i++)
        {
            shapes[i].setPosition(leftX + i * space, y);
        }
    }

    public static String readAssetText(Context game, String folder, String name) throws Exception
    {
        AssetManager assetManager = game.getAssets();

        // folder is joined to name without a separator, so it must end with one itself. A failure
        // to open propagates to the caller; a read failure is printed, and the text read so far is
        // returned.
        InputStreamReader inputReader = new InputStreamReader(assetManager.open(folder + name), "UTF-8");
        StringBuilder text = new StringBuilder();

        int ch;
        try
        {
            while ((ch = inputReader.read()) != -1)
            {
                text.append((char) ch);
            }
            inputReader.close();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }

        return text.toString();
    }

    public static float adjustDeviationX(float x)
    {
        // Shifts a design-space coordinate by the offset RGame keeps, for example to make up for
        // letterboxing.
        return x + RGame.deviationX;
    }

    public static float adjustDeviationY(float y)
    {
        return y + RGame.deviationY;
    }

    public static float centerXForWidth(float width)
    {
        // Gives the left X at which an item of this width is centred on the camera's current
        // centre.
        return RGame.GAME.getCamera().getCenterX() - width * 0.5f;
    }

    public static void setEntityVisible(IEntity entity, boolean visible)
    {
        entity.setVisible(visible);
        entity.setIgnoreUpdate(!visible);
    }

    public static boolean isNetworkAvailable(final Context context)
    {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which is reported as false.
        // A network that is still connecting counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static String formatWithThousands(int number)
    {
        // Values up to 999, including every negative number, are returned without separators.
        if (number > 999)
        {
            StringBuilder sb = new StringBuilder();
            // number of thousands groups after the leading one
            int digits = (int) Math.floor(Math.log10(number));
            digits = digits / 3;

            int base = (int) Math.pow(1000, digits);
            int multiplier = number / base;
            int sum = base * multiplier;

            sb.append(multiplier);

            // Each later group is formatted with %03d so zeros inside it are kept. For 1234567
            // there are two groups after the leading 1, giving 234 and 567 and so "1,234,567";
            // 1005 gives "1,005".
            for (int i = digits - 1; i >= 0; i--)
            {
                base = (int) Math.pow(1000, i);
                multiplier = (number - sum) / base;
                sum += multiplier * base;

                sb.append(",");
                sb.append(String.format(Locale.US, "%03d", multiplier));
            }

            return sb.toString();
        }
        return String.valueOf(number);
    }

    public static String getFacebookLink2(final String profileId)
    {
        PackageInfo packageInfo = null;
        try
        {
            // NameNotFoundException leaves packageInfo null, which selects the https form below.
            packageInfo = RGame.GAME.getPackageManager().getPackageInfo("com.facebook.katana",
                    0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Logger.error("MUtil::getFacebookLink() - error: ", e.getMessage());
        }

        // The app-scheme profile link is used only when that package is installed and its
        // application is enabled.
        if (packageInfo != null && packageInfo.applicationInfo.enabled)
        {

            return "fb://profile/" + profileId;
        }
        else
        {
            return "https://" + profileId;
        }
    }

    public static boolean isNewDay(long oldTime, long newTime)
    {
        // daysBetween truncates toward zero, so any gap shorter than 24 hours, in either
        // direction, gives 0.
        int days = daysBetween(oldTime, newTime);

        // A negative count means newTime is at least a full day before oldTime.
        if (days < 0)
        {
            return false;
        }

        if (days == 0)
        {
            // Within 24 hours the answer depends on calendar fields in the default time zone; old
            // 23:00 and new 01:00 the next day give a larger date, so the result is true.
            Calendar calendar = Calendar.getInstance();

            // old
            calendar.setTimeInMillis(oldTime);

            int oldYear = calendar.get(Calendar.YEAR);
            int oldMonth = calendar.get(Calendar.MONTH);
            int oldDate = calendar.get(Calendar.DATE);

            // new
            calendar.setTimeInMillis(newTime);

            int newYear = calendar.get(Calendar.YEAR);
            int newMonth = calendar.get(Calendar.MONTH);
            int newDate = calendar.get(Calendar.DATE);

            return newYear > oldYear || newMonth > oldMonth || newDate > oldDate;
        }

        // One or more full days apart always counts as a new day.
        if (days >= 2)
        {
            return true;
        }

        return true;
    }

    private static int daysBetween(long oldTime, long newTime)
    {
        // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int. The long difference is divided
        // before the cast, so the count is whole days rounded toward zero.
        return (int) ((newTime - oldTime) / (1000 * 60 * 60 * 24));
    }

    public static float absoluteDifference(float x, float y)
    {
        float delta = x - y;
        return delta < 0 ? -delta : delta;
    }
}
