package com.zensarel.display;

/**
 * The menus are laid out for an 800x480 screen; sizes given in those units are divided by the
 * scale to fit the camera.
 */
public class ScreenUtils
{
	public static final float DESIGN_WIDTH = 800;
	public static final float DESIGN_HEIGHT = 480;

	private static float scale = 1;

	/**
	 * The scale that fits the whole design size inside the camera.
	 */
	public static void setCameraSize(float pWidth, float pHeight)
	{
		scale = Math.max(DESIGN_WIDTH / pWidth, DESIGN_HEIGHT / pHeight);
	}

	public static float getScale()
	{
		return scale;
	}
}
