package com.zensarel.game.roa.freecoin;

/**
 * What a free-coin entry shows: its title, its description and its icon.
 */
public class CoinOffer
{
	protected String iconPath;

	private String title;
	private String description;

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String pTitle)
	{
		title = pTitle;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String pDescription)
	{
		description = pDescription;
	}

	public String getIconPath()
	{
		return iconPath;
	}
}
