/*
 * Shows one promo image over a scene. show attaches a full-camera backdrop rectangle with the
 * fitted, centred image as its child, and registers both as touch areas. close undoes that and
 * clears the scene field, which show also checks in order to refuse a second overlay. Releasing a
 * touch on the backdrop closes it and calls the dismiss callback; releasing on the image closes it
 * and opens the link through the game activity.
 */
package com.zensarel.game.common.ads;

import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.roa.util.TextureUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.call.Callback;

/**
 * A promo image over the whole scene: a tap on the image opens its link, a tap beside it
 * dismisses it. Only one is shown at a time.
 */
public class PromoteOverlay {
	/**
	 * Fraction of the camera the image may fill when no scale is given.
	 */
	private static final float DEFAULT_SCALE = 0.9f;

	/**
	 * Created on the first getInstance and shared after that, so the one-at-a-time check spans
	 * every caller.
	 */
	private static PromoteOverlay instance;

	private Scene scene;
	private Rectangle backdrop;
	private Sprite image;

	public static PromoteOverlay getInstance() {
		if (instance == null) {
			instance = new PromoteOverlay();
		}
		return instance;
	}

	public boolean show(Scene pScene, String pImage, String pLink, Callback<Void> pDismissCallback) {
		return show(DEFAULT_SCALE, pScene, pImage, pLink, pDismissCallback);
	}

	/**
	 * The image is fitted into pScale of the camera and centred. Returns false while another is
	 * shown.
	 */
	public boolean show(float pScale, Scene pScene, String pImage, final String pLink, final Callback<Void> pDismissCallback) {
		if (scene != null) {
			return false;
		}
		scene = pScene;
		final TextureRegion region = TextureUtils.getTexture(pImage);
		// The smaller ratio keeps the whole image inside the camera. For example, a 400x300 image
		// on a 1280x720 camera gives min(3.2, 2.4) = 2.4, times 0.9 = 2.16, so it is drawn at
		// 864x648.
		final float fit = pScale * Math.min(RGame.CAMERA_WIDTH / region.getWidth(), RGame.CAMERA_HEIGHT / region.getHeight());
		final float width = region.getWidth() * fit;
		final float height = region.getHeight() * fit;

		backdrop = new Rectangle(0, 0, RGame.CAMERA_WIDTH, RGame.CAMERA_HEIGHT, RGame.vbo) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					close();
					if (pDismissCallback != null) {
						pDismissCallback.onCallback(null);
					}
				}
				// Reports every touch on the backdrop as handled, not only the release.
				return true;
			}
		};
		// Centred on the camera: with the example above, x = (1280 - 864) / 2 = 208 and y = (720 -
		// 648) / 2 = 36.
		image = new Sprite((RGame.CAMERA_WIDTH - width) / 2, (RGame.CAMERA_HEIGHT - height) / 2, width, height, region, RGame.vbo) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					close();
					RGame.GAME.gotoLink(pLink);
				}
				return true;
			}
		};
		backdrop.attachChild(image);
		scene.attachChild(backdrop);
		scene.registerTouchArea(backdrop);
		scene.registerTouchArea(image);
		return true;
	}

	private void close() {
		scene.unregisterTouchArea(backdrop);
		scene.unregisterTouchArea(image);
		// Detaching the backdrop also removes the image, its child; scene is cleared last so that
		// the next show is accepted.
		backdrop.detachSelf();
		scene = null;
	}
}
