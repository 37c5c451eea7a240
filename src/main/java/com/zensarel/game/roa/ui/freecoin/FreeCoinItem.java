/*
 * Draws one free-coin entry on a background sprite and runs the entry when its button is released.
 * The constructor attaches empty title and description texts and a zero-sized button. bind fills
 * these from the entry's data, replaces the icon and button image, and sizes everything from the
 * cell's height. setScene must register the button for touches, and bind must run before the first
 * touch.
 */
package com.zensarel.game.roa.ui.freecoin;

import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.roa.freecoin.FreeCoinData;
import com.zensarel.game.roa.util.TextureUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.call.Callback;

/**
 * One free-coin entry: its icon, title and description, and a button that runs it.
 */
public class FreeCoinItem extends Sprite
{
	private final Text title;
	private final Text description;
	private final Rectangle button;
	private Sprite icon;
	private Sprite buttonImage;

	private FreeCoinData data;
	private Callback<Void> onChanged;

	public FreeCoinItem(TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		title = new Text(0, 0, "", pVertexBufferObjectManager);
		description = new Text(0, 0, "", pVertexBufferObjectManager);
		button = new Rectangle(0, 0, 0, 0, pVertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionUp())
				{
					// execute runs first, so the callback sees the entry after it has run.
					data.execute();
					onChanged.onCallback(null);
				}
				return true;
			}
		};
		attachChild(title);
		attachChild(description);
		attachChild(button);
	}

	public void setScene(Scene pScene)
	{
		pScene.registerTouchArea(button);
	}

	/**
	 * The icon is the entry's icon path, and the button image its button name, or its claimed
	 * button name once claimed.
	 */
	public void bind(FreeCoinData pData, Callback<Void> pOnChanged)
	{
		data = pData;
		onChanged = pOnChanged;

		// The cell is laid out in quarters of its height.
		final float unit = getHeight() / 4;
		// The icon and button image from an earlier bind are detached before new ones are made, so
		// rebinding a reused cell does not stack them.
		if (icon != null)
		{
			icon.detachSelf();
		}
		// With a cell 120 high, unit is 30: the icon is 45x45 at (15, 15), and the texts start at
		// x = 75. The 90x30 button has its corner at (width - 105, 75), leaving 15 to the right
		// and below.
		icon = new Sprite(unit / 2, unit / 2, unit * 1.5f, unit * 1.5f, TextureUtils.getTextureRegion(pData.getIconPath()), RGame.vbo);
		attachChild(icon);

		title.setText(pData.getTitle());
		title.setPosition(unit * 2.5f, unit / 2);
		// The description is a format string filled with the amount, e.g. "Get %d coins" with 50
		// gives "Get 50 coins".
		description.setText(String.format(pData.getDescription(), pData.getAmount()));
		description.setPosition(unit * 2.5f, unit * 1.5f);

		button.setSize(unit * 3, unit);
		button.setPosition(getWidth() - unit * 3.5f, getHeight() - unit * 1.5f);
		if (buttonImage != null)
		{
			buttonImage.detachSelf();
		}
		buttonImage = new Sprite(0, 0, unit * 3, unit,
				TextureUtils.getTextureRegion((pData.isClaimed() ? pData.getClaimedButtonName() : pData.getButtonName()) + ".png"), RGame.vbo);
		button.attachChild(buttonImage);
	}
}
