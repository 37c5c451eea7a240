/*
 * Starts the game and keeps it running. onCreate sizes a camera to the display's pixels and works
 * out the scale and margins against the 800x480 design. It then builds the engine and the vertex
 * buffer manager, starts ads and quests, and shows the menu under a splash scene. onResume starts
 * a frame loop that reposts itself on the main looper and passes the elapsed seconds to the
 * engine; onPause removes it. The static fields give the rest of the game the running activity,
 * the camera size and the buffer manager, and MenuScene reads them while it is built.
 */
package com.zensarel.game.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.zensarel.display.ScreenUtils;
import com.zensarel.game.common.ads.AdManager;
import com.zensarel.game.common.ads.PromoteSplashScene;
import com.zensarel.game.roa.quest.GameQuestManager;
import com.zensarel.game.roa.scene.MenuScene;
import com.zensarel.game.roa.scene.SceneManager;
import com.zensarel.game.roa.ui.promote.PromoteCallback;
import com.zensarel.game.roa.video.VideoMenu;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The launcher activity: sizes the camera to the screen, starts ads, quests and the menu behind
 * the splash, and drives the engine with a frame loop on the main looper.
 */
public class RGame extends Activity {
	private static final float SPLASH_SECONDS = 2;
	/**
	 * 16 ms allows at most about 62 frames a second; each frame measures its real delta, so a late
	 * frame still advances the engine by the time that actually passed.
	 */
	private static final long FRAME_MILLIS = 16;

	/**
	 * Set in onCreate; PreferenceStore and AdReadiness reach the activity through this field, so
	 * they cannot be used before onCreate has run.
	 */
	public static RGame GAME;
	public static VertexBufferObjectManager vbo;
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	public static float deviationX;
	public static float deviationY;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Engine engine;
	private GameQuestManager questManager;
	/**
	 * Uptime in milliseconds of the last frame; onResume resets it so the first frame after a
	 * pause does not get the paused time as its delta.
	 */
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			// Dividing by 1000f turns milliseconds into seconds, e.g. a 17 ms gap gives 0.017.
			engine.onUpdate((now - lastFrame) / 1000f);
			lastFrame = now;
			// The delay counts from this point, so the time spent in onUpdate adds to the interval
			// between frames.
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Set before anything else, because building the menu scene below reads the coins through
		// PreferenceStore, which opens the preferences through GAME.
		GAME = this;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		CAMERA_WIDTH = metrics.widthPixels;
		CAMERA_HEIGHT = metrics.heightPixels;
		// For a 1280x720 display the scale is max(800/1280, 480/720) = max(0.625, 0.667) = 0.667,
		// so the design spans 1200x720 pixels, giving deviationX = (1280 - 1200) / 2 = 40 and
		// deviationY = 0.
		ScreenUtils.setCameraSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		// What is left of the camera around the design size, on each side.
		deviationX = (CAMERA_WIDTH - ScreenUtils.DESIGN_WIDTH / ScreenUtils.getScale()) / 2;
		deviationY = (CAMERA_HEIGHT - ScreenUtils.DESIGN_HEIGHT / ScreenUtils.getScale()) / 2;
		// The camera starts at the corner and spans the whole display in pixels, which is what
		// lets onTouchEvent pass screen coordinates through unchanged.
		engine = new Engine(new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
		vbo = new VertexBufferObjectManager();

		AdManager.init(this);
		AdManager.loadIds2(true);
		questManager = new GameQuestManager(this);

		// The menu is built before the splash so the splash can be shown over it, and the same
		// menu scene receives the local ads once the splash closes.
		final MenuScene menuScene = SceneManager.getInstance().createMenuScene();
		final PromoteSplashScene splash = new PromoteSplashScene();
		splash.setCallback(new PromoteCallback() {
			@Override
			public void onClosed(Object pValue) {
				splash.close();
				AdManager.showLocalAds2(RGame.this, menuScene, false);
			}
		});
		splash.showScene(menuScene);
		splash.runAfterDelay(SPLASH_SECONDS);
	}

	@Override
	protected void onResume() {
		super.onResume();
		VideoMenu.checkSelectedItem();
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		// Removing the pending frame stops the loop until onResume posts it again.
		handler.removeCallbacks(frame);
		super.onPause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		final int action;
		switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_UP:
				action = TouchEvent.ACTION_UP;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			// Other actions, such as a second finger going down or up or a cancelled gesture, go
			// to the default handling and never reach the engine.
			default:
				return super.onTouchEvent(pEvent);
		}
		// The camera covers the screen from its corner, so screen pixels are scene coordinates.
		return engine.onTouch(new TouchEvent(pEvent.getX(), pEvent.getY(), action));
	}

	public static RGame getGameContext() {
		return GAME;
	}

	public Camera getCamera() {
		return engine.getCamera();
	}

	public Engine getEngine() {
		return engine;
	}

	public GameQuestManager getQuestManager() {
		return questManager;
	}

	/**
	 * 0 is Google Play; AdManager also knows 1 (Amazon) and 2 (Samsung).
	 */
	public int getPlatformType() {
		return 0;
	}

	public void gotoLink(String pUrl) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl)));
	}
}
