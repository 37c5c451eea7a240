package com.zensarel.game.roa.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zensarel.game.common.activity.RGame;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Texture regions for images in the assets, cached by their path.
 */
public class TextureUtils
{
	private static final HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	/**
	 * Reads the image's size; with pCache the region is kept for later lookups by its path.
	 */
	public static TextureRegion loadTexture(Context pContext, String pPath, boolean pCache)
	{
		TextureRegion region = regions.get(pPath);
		if (region != null)
		{
			return region;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pPath))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("TextureUtils::loadTexture() - no asset " + pPath, e);
		}
		region = new TextureRegion(options.outWidth, options.outHeight);
		if (pCache)
		{
			regions.put(pPath, region);
		}
		return region;
	}

	public static TextureRegion getTexture(String pPath)
	{
		return loadTexture(RGame.GAME, pPath, true);
	}

	public static TextureRegion getTextureRegion(String pName)
	{
		return getTexture(pName);
	}
}
