/*
 * A coin offer whose action is a callback, a link or a purchase, built through create. execute
 * performs the action. tryComplete later grants coins for link and purchase offers, writes the
 * result into a text, marks the offer claimed and stores it. The claimed state is stored as "1" or
 * "0" under prefsKey by save2 and read back by load2; with hideOnClaim, a claimed offer also
 * becomes hidden.
 */
package com.zensarel.game.roa.freecoin;

import android.util.Log;

import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.common.ads.AdManager;
import com.zensarel.game.roa.data.GameData;
import com.zensarel.game.roa.video.VideoMenu;
import com.zensarel.game.roa.util.Logger;
import com.zensarel.game.roa.util.PreferenceStore;

import org.andengine.entity.text.Text;
import org.andengine.util.call.Callback;

public class FreeCoinData extends CoinOffer
{
	/**
	 * The action types tested by execute, save2 and tryComplete.
	 */
	public static final int ACTION_CALLBACK = 0;
	public static final int ACTION_LINK = 1;
	public static final int ACTION_PURCHASE = 2;

	private int actionType;
	private int amount;
	private int rewardId;

	private String url;
	private String packageName;
	private String buttonName;
	private String claimedButtonName;

	private Callback<FreeCoinData> callback;

	private String prefsKey;
	private boolean claimed = false;

	/**
	 * Set by claim or load2 only when hideOnClaim is true.
	 */
	private boolean hidden;
	private boolean hideOnClaim;

	protected FreeCoinData()
	{
	}

	public boolean isClaimed()
	{
		return claimed;
	}

	public int getAmount()
	{
		return amount;
	}

	private FreeCoinData setAmount(int amount)
	{
		this.amount = amount;
		return this;
	}

	private FreeCoinData setActionType(int actionType)
	{
		this.actionType = actionType;
		return this;
	}

	public int getActionType()
	{
		return actionType;
	}

	public String getUrl()
	{
		return url;
	}

	public String getPackageName()
	{
		return packageName;
	}
	
	public String getButtonName()
	{
		return buttonName;
	}
	
	public String getClaimedButtonName()
	{
		return claimedButtonName;
	}
	
	public boolean isHidden()
	{
		return hidden;
	}

	public void save2()
	{
		// Callback offers are never stored, so their claimed state lasts only in memory.
		if (actionType == ACTION_CALLBACK)
		{
			return;
		}
		Log.i("TAG", "FreeCoinData::save() " + prefsKey + "  mIsAquireReward " + claimed);
		if (prefsKey != null)
		{
			// Writes "1" or "0", which load2 reads back with Integer.parseInt.
			PreferenceStore.getInstance().put(prefsKey, String.valueOf(claimed ? 1 : 0), true);
		}
	}

	public void load2()
	{
		// Resetting first means a null key or a missing entry leaves the offer unclaimed and
		// visible.
		claimed = false;
		hidden = false;
		if (prefsKey != null)
		{
			String lResult = PreferenceStore.getInstance().get(prefsKey, null);
			if (lResult != null)
			{
				// Any nonzero number counts as claimed; a value that is not a number throws
				// NumberFormatException.
				claimed = Integer.parseInt(lResult) != 0;
				if (claimed && hideOnClaim)
				{
					hidden = true;
				}
			}
			Log.i("TAG", "FreeCoinData::load() " + prefsKey + "  mIsAquireReward " + claimed + "  mHide " + hidden);
		}
	}

	/**
	 * This changes only memory; callers store the result with save2, as tryComplete does.
	 */
	public void claim()
	{
		if (hideOnClaim)
		{
			hidden = true;
		}
		claimed = true;
	}

	public static FreeCoinData create(
		int rewardId,
		String prefsKey, String title, String desc, String iconPath,
		int actionType, int amount, String url, String packageName,
		Callback<FreeCoinData> callback, String buttonName, String claimedButtonName, boolean hideOnClaim)
	{
		FreeCoinData data = new FreeCoinData();
		data.rewardId = rewardId;
		data.prefsKey = prefsKey;
		data.setTitle(title);
		data.setDescription(desc);
		data.setActionType(actionType);
		data.setAmount(amount);
		data.callback = callback;
		data.buttonName = buttonName;
		data.claimedButtonName = claimedButtonName;
		data.hidden = false;
		data.hideOnClaim = hideOnClaim;

		if (packageName != null)
		{
			// With a package name, the URL is the store URL from AdManager with url, if given,
			// appended; without one, url is used as it is.
			data.url = AdManager.buildStoreUrl(0, packageName) + (url == null ? "" : url);
		}
		else
		{
			data.url = url;
		}
		data.packageName = packageName;
		data.iconPath = iconPath;

		return data;
	}

	public boolean execute()
	{
		switch (getActionType())
		{
		// A callback offer only runs its callback here; it is neither claimed nor paid.
		case FreeCoinData.ACTION_CALLBACK:
			if (callback != null)
			{
				callback.onCallback(this);
			}
			break;
		case FreeCoinData.ACTION_LINK:
			VideoMenu.setSelectedItem(this);
			RGame.GAME.gotoLink(getUrl());
			break;
		case FreeCoinData.ACTION_PURCHASE:
			// The offer is recorded in VideoMenu only while unclaimed, but the link opens in
			// either case.
			if (!isClaimed())
			{
				VideoMenu.setSelectedItem(this);
				Logger.info("FreeCoinData::doPurchase()", getPackageName(), "NOT Installed");
			}
			RGame.GAME.gotoLink(getUrl());
			break;
		}

		// Returns false for every action type.
		return false;
	}

	public boolean tryComplete(Text pCoinText)
	{
		boolean isDone = false;

		if (getActionType() == FreeCoinData.ACTION_PURCHASE)
		{
			// Pays only when the offer is unclaimed and AdManager finds the package installed, so
			// a claimed purchase cannot pay twice.
			if (!isClaimed() && AdManager.isAppInstalled(getPackageName(), RGame.GAME))
			{
				Logger.info("FreeCoinData::checkPurchase()", getPackageName(), "hasInstalled");
				// The text shows whatever addCoins returns.
				pCoinText.setText(String.valueOf(GameData.getInstance().addCoins(getAmount(), true)));
				claim();
				save2();
				isDone = true;
			}
		}
		else if (getActionType() == FreeCoinData.ACTION_LINK)
		{
			// A link offer completes at its first check, with nothing verified; an amount of zero
			// or less pays nothing but still claims.
			if (!isClaimed())
			{
				if (getAmount() > 0)
				{
					pCoinText.setText(String.valueOf(GameData.getInstance().addCoins(getAmount(), true)));
				}

				claim();
				save2();
				isDone = true;
			}
		}

		// True only when this call claimed the offer; callback offers always give false.
		return isDone;
	}
}
