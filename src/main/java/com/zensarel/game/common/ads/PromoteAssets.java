/*
 * Names the asset folder and image files used by the promotion screens. Each path is built from
 * the folder plus a file name.
 */
package com.zensarel.game.common.ads;

public class PromoteAssets {
	public static final String APP_PROMOTE_DIR = "apppromote/";

	public static final String MOP_IMAGE = "mop_428x640.png";
	public static final String MORE_GAMES_IMAGE = "more_game640x50.png";
	public static final String LOADING_GIF = "loading.gif";
	public static final String PLAY_BUTTON_IMAGE = "b_play.png";

}
