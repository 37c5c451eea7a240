/*
 * Shows a full-screen menu background with a loading indicator in the bottom-right corner until
 * the scene is marked ready. Readiness comes either from a direct `setReady(true)` or from
 * `runAfterDelay`, whose delay modifier sets it when it finishes. Becoming ready hides the
 * indicator and fires the callback's `onClosed`, so `setCallback` must be called first.
 */
package com.zensarel.game.common.ads;

import com.zensarel.display.ScreenUtils;
import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.roa.ui.promote.PromoteCallback;
import com.zensarel.game.roa.scene.BaseScene;
import com.zensarel.game.roa.scene.SceneManager;
import com.zensarel.game.roa.util.TextureUtils;
import com.zensarel.game.roa.util.GameUtil;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;

public class PromoteSplashScene extends BaseScene {

	private PromoteCallback callback;
	private Sprite loadingSprite;
	

	/**
	 * False while loading. `setReady` keeps it in step with the loading sprite's visibility.
	 */
	private boolean ready;

	public PromoteSplashScene() {
		RGame context = RGame.getGameContext();

		loadingSprite = new Sprite(0, 0,
				TextureUtils.loadTexture(context, PromoteAssets.APP_PROMOTE_DIR + PromoteAssets.LOADING_GIF, true),
				RGame.vbo);

		float h = RGame.CAMERA_HEIGHT;
		float w = RGame.CAMERA_WIDTH;

		Sprite background = new Sprite(0, 0, w, h, TextureUtils.getTexture("pack/bg_menu.png"), RGame.vbo) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Dithering is switched on just for the background draw, before the normal sprite
				// drawing.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		};

		attachChild(background);
		// Registering the full-screen background as a touch area lets it receive touches across
		// the whole scene.
		registerTouchArea(background);
		
		// Sets a 25-unit margin from the right and bottom edges, divided by the screen scale so
		// the gap stays the same relative to the camera.
		loadingSprite.setPosition(w - loadingSprite.getWidth() - 25 / ScreenUtils.getScale(),
				h - loadingSprite.getHeight() - 25 / ScreenUtils.getScale());
		attachChild(loadingSprite);
	}

	public void setCallback(PromoteCallback pCallback) {
		this.callback = pCallback;
	}

	public void showScene(Scene pParentScene) {
		// Shows the scene over the parent, passing false to `show`, and then asks the scene
		// manager to show the menu.
		show(pParentScene, false);
		SceneManager.getInstance().showMenu();
	}

	/**
	 * The delay runs on the scene's own modifiers, so it counts time only while the scene is being
	 * updated.
	 */
	public void runAfterDelay(float pTime) {
		registerEntityModifier(new DelayModifier(pTime, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				setReady(true);		
			}
		}));
	}

	/**
	 * Setting ready hides the loading sprite, and clearing it shows the sprite again. Only `true`
	 * invokes `callback.onClosed`, which fails if no callback was set.
	 */
	public void setReady(boolean pReady) {
		this.ready = pReady;
		GameUtil.setEntityVisible(loadingSprite, !pReady);
		if (ready) {
			callback.onClosed(null);
		}

	}
}
