/*
 * Builds a menu that shows a fixed list of reward entries in a scrolling grid, with an info panel
 * as the grid's header, and keeps the grid in step with which entries are hidden. The constructor
 * creates the FreeCoinData list and loads each entry. It then wires an ItemAdapter, which maps
 * each visible slot to the matching non-hidden entry, into a one-column, one-row GridScrollView. A
 * shared onChanged callback recounts visible entries and refreshes the carousel and the panel;
 * refresh, onShow and a successful checkSelectedItem run it, and every bound FreeCoinItem receives
 * it. The last constructed menu is kept in a static field so the static setSelectedItem and
 * checkSelectedItem can reach it, and both return early while no menu exists.
 */
package com.zensarel.game.roa.video;

import com.badlogic.gdx.utils.Array;
import com.zensarel.display.ScreenUtils;
import com.zensarel.game.common.activity.RGame;
import com.zensarel.game.common.ads.AdReadiness;
import com.zensarel.game.common.ui.list.GridScrollView;
import com.zensarel.game.common.ui.list.ItemAdapter;
import com.zensarel.game.roa.freecoin.FreeCoinData;
import com.zensarel.game.roa.scene.MenuScene;
import com.zensarel.game.roa.ui.freecoin.FreeCoinItem;
import com.zensarel.game.roa.ui.freecoin.InfoPanel;
import com.zensarel.game.roa.util.GameUtil;
import com.zensarel.game.roa.util.TextureUtils;

import org.andengine.util.call.Callback;

/**
 * Extends BaseMenu and overrides its onShow and onHide hooks below; the menu itself is the parent
 * node that the carousel is attached to.
 */
public class VideoMenu extends BaseMenu
{
	/**
	 * The eleven constants hold the distinct values 0 through 10 in declaration order; only
	 * TAG_FIRST, TAG_SECOND and TAG_CAROUSEL are public.
	 */
	public static final int TAG_FIRST = 0;
	public static final int TAG_SECOND = 1;
	private static final int TAG_ITEM = 2;
	private static final int LAYER_MIN = 3;
	private static final int LAYER_HEADER = 4;
	private static final int LAYER_FOOTER = 5;
	public static final int TAG_CAROUSEL = 6;
	private static final int LAYER_OVERLAY = 7;
	private static final int STATE_LOCKED = 8;
	private static final int STATE_PLAYING = 9;
	private static final int STATE_DONE = 10;

	/**
	 * Assigned at the end of the constructor, so it points at the most recently built menu; the
	 * static setSelectedItem and checkSelectedItem read it and return early while it is null.
	 */
	private static VideoMenu instance;

	/**
	 * Turns a visible slot index into a bound FreeCoinItem by skipping hidden entries; the count
	 * set on it decides how many slots the carousel has.
	 */
	private ItemAdapter<FreeCoinItem> grid;
	private GridScrollView<FreeCoinItem> carousel;
	private MenuScene host;
	/**
	 * Obtained from InfoPanel.getInstance rather than created here, and added to the adapter as
	 * header 0.
	 */
	private InfoPanel infoPanel;
	/**
	 * Every entry in display order, hidden ones included; once any entry is hidden, an index into
	 * this array and a slot index in the adapter no longer match.
	 */
	private Array<FreeCoinData> items;

	/**
	 * Reads grid, carousel and infoPanel, which the constructor assigns only after this callback
	 * is created, so it must not run until construction has finished assigning them.
	 */
	private Callback<Void> onChanged;

	/**
	 * Written only through the static setSelectedItem and read by checkSelectedItem; no code here
	 * clears it.
	 */
	private FreeCoinData selectedItem;

	/**
	 * Order matters: entries are created and loaded first, then onChanged and the adapter, then
	 * the carousel and the header, and instance is published last, so a static call made during
	 * construction still sees the previous menu or null.
	 */
	public VideoMenu(MenuScene host)
	{
        this.host = host;

		// List order is display order, because bindItem walks this array from front to back;
		// inserting an entry here shifts every later slot by one.
		items = new Array<FreeCoinData>();

        // This first entry uses different arguments from the rest: 7 instead of 1, a null key,
        // ACTION_CALLBACK and 0 where the others pass ACTION_LINK and 500, and "b_watch" for both
        // button names.
        items.add(FreeCoinData.create(7, null, "https://aspb27.cdn.asset.aparat.com/aparat-video/34c499532fdb0e39a4298323fe29106029330186-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN", "https://aspb27.cdn.asset.aparat.com/aparat-video/34c499532fdb0e39a4298323fe29106029330186-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN",
                                              "i_watch.png", FreeCoinData.ACTION_CALLBACK, 0, null, null, new VideoMenuCallback(this), "b_watch", "b_watch", false));

		// The remaining entries share one shape: 1, a key, a title, a description with a %d
		// placeholder, an icon, ACTION_LINK and 500, a link built by GameUtil.getFacebookLink2,
		// and the "b_like"/"b_liked" button names.
		items.add(FreeCoinData.create(1,
                "key_006",
                "FATEHE",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("aspb22.cdn.asset.aparat.com/aparat-video/72f4c36bff11d48126754db508a100aa28593025-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));

        // From here on each entry differs from the one above only in its key, title and link
        // argument, except for the last entry.
        items.add(FreeCoinData.create(1,
                "key_007",
                "AYATALKORSI",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("as2.cdn.asset.aparat.com/aparat-video/15869a7c7d96c04b763258ae572461f419214655-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));

        items.add(FreeCoinData.create(1,
                "key_008",
                "TAREGH",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("as4.cdn.asset.aparat.com/aparat-video/d59f194371a4e81ad048f4ab83006bf017225055-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_002",
                "NAS",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw13.cdn.asset.aparat.com/aparat-video/783d6d53c2bc8442a293acc7f200d93e17097615-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_003",
                "FALAGH",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw15.cdn.asset.aparat.com/aparat-video/b53d97b4085fa35732853116c4b8615b17097578-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_004",
                "MASAD",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw2.cdn.asset.aparat.com/aparat-video/f6e81f8dc4989128b8b94405121e1e7517097546-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_005",
                "NASR",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw20.cdn.asset.aparat.com/aparat-video/6ba930c1c29aebd374a3b204c99ec37517097518-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_009",
                "KAFERON",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("as6.cdn.asset.aparat.com/aparat-video/9d71aa5b75c0e7045ec61bd4c55a10cc17097462-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_011",
                "KOSAR",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("aspb1.cdn.asset.aparat.com/aparat-video/9c1dae270a9679f607431cf22f5f1eae17097397-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        // This key does not follow the numbered pattern of its neighbours, and the list is not
        // sorted by key, so position, not key, decides where an entry appears.
        items.add(FreeCoinData.create(1,
                "key_fb_reward",
                "MAUON",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw17.cdn.asset.aparat.com/aparat-video/944cdecc2f572fd887d5ac5d04df972817097366-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));

        items.add(FreeCoinData.create(1,
                "key_012",
                "GHORASH",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("as8.cdn.asset.aparat.com/aparat-video/45e667026c5154f3785aa540b7bc026917097317-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_013",
                "FIL",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw18.cdn.asset.aparat.com/aparat-video/a8aed4ecf13ebd459bc45ec912ce5e3617097297-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_014",
                "HOMAZAT",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw1.cdn.asset.aparat.com/aparat-video/db7af81040802eb39dbc769991fcd01217097045-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_015",
                "ASR",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw4.cdn.asset.aparat.com/aparat-video/5b127395e10e95c8d4aaef556a97a18f17097009-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_016",
                "TAKASOR",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw3.cdn.asset.aparat.com/aparat-video/e6ce14a69d0a2b540fdb1f4d03fbe11017096989-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_027",
                "GHAREAT",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw4.cdn.asset.aparat.com/aparat-video/7c8b40d61dc19ef4102a76c8c4a4d01017096951-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));

        items.add(FreeCoinData.create(1,
                "key_028",
                "ADIYAT",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw5.cdn.asset.aparat.com/aparat-video/b47956d087c6bdac2f534dda27ac4e6117096911-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_029",
                "ZELZELE",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw6.cdn.asset.aparat.com/aparat-video/200292718fce781a5a0b6bbca5e952d617096872-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_030",
                "BAYENAT",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("as11.cdn.asset.aparat.com/aparat-video/8c873436679b24b2d0bbd0c40b77bbf117096826-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_031",
                "GHADR",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("as7.cdn.asset.aparat.com/aparat-video/bfd2eb4bbeba64327ef2949470f9a70917096738-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_032",
                "TIN",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw13.cdn.asset.aparat.com/aparat-video/f33e817bd1087706303841e11166794117096633-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_033",
                "SHAMS",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("aspb1.cdn.asset.aparat.com/aparat-video/71c3dfd4c458b9889c2bc83bf492093317096419-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_034",
                "LAYL",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw3.cdn.asset.aparat.com/aparat-video/488d2f8ef22bc5a0ea465b62aa36664317096490-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_035",
                "BALAD",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("aspb1.cdn.asset.aparat.com/aparat-video/ea12d9fbd216ca161f511153accb20d717096317-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_036",
                "GHASHIYE",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("aspb3.cdn.asset.aparat.com/aparat-video/adbe589eb2586c90f00a081a4a1580eb17027136-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_037",
                "EKHLAS",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("as2.cdn.asset.aparat.com/aparat-video/6a1f29b8d971c830c3deebcdeb1b334c17025351-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_038",
                "ALAGH",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw20.cdn.asset.aparat.com/aparat-video/74c7f2ffd632419f1252555602c43aaf17025304-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));
        items.add(FreeCoinData.create(1,
                "key_039",
                "AALA",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("hw19.cdn.asset.aparat.com/aparat-video/0111e60541b457ae3a797761b708588616884308-360p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));

        // Shares its title with key_033 but has its own key, so these are two separate entries and
        // both take a slot unless hidden.
        items.add(FreeCoinData.create(1,
                "key_040",
                "SHAMS",
                "MOSHAHEDE TA PAYAN       %d",
                "i_zensarel.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("aspb27.cdn.asset.aparat.com/aparat-video/34c499532fdb0e39a4298323fe29106029330186-240p.mp4?wmsAuthSign=YOUR_WMS_AUTH_SIGN"),
                null,
                null,
                "b_like",
                "b_liked", false));

        // Last entry, and the only one with a different description text and icon; it still uses
        // ACTION_LINK and 500 like the entries before it.
        items.add(FreeCoinData.create(1,
                "key_041",
                "MOGHABELE BA DAESH",
                "DOWNLOAD BAZI       %d",
                "i_ninja.png",
                FreeCoinData.ACTION_LINK,
                500,
                GameUtil.getFacebookLink2("idpay.ir/sampleshop/file/194882"),
                null,
                null,
                "b_like",
                "b_liked", false));
		

		// load2 runs once per entry here, before onChanged, bindItem or the first count reads any
		// entry.
		for (int i = 0, n = items.size; i < n; i++)
		{
			items.get(i).load2();
		}

		// Recounts visible entries and pushes that count to the adapter, then refreshes the
		// carousel and the info panel; bound items can trigger it because each one receives it in
		// bind.
		onChanged = new Callback<Void>()
		{

			@Override
			public void onCallback(Void pObject)
			{
				// Example: if 3 of the 31 entries report isHidden, the loop ends with 28, so the
				// adapter is told there are 28 slots.
				int countOfItems = 0;
				for (int i = 0, n = items.size; i < n; i++)
				{
					FreeCoinData fd = items.get(i);
					if (!fd.isHidden())
					{
						countOfItems++;
					}
				}

				// The adapter count is updated before carousel.refresh, so the refresh works with
				// the new count.
				grid.setCount(countOfItems);

				carousel.refresh();

				infoPanel.refresh();
			}

		};
		// Builds and fills the cells the carousel shows; createItem only makes an empty cell, and
		// bindItem supplies its contents for a given slot.
		grid = new ItemAdapter<FreeCoinItem>()
		{

			@Override
			public void bindItem(final FreeCoinItem pItem, final int pIndex)
			{

				// Finds the entry for visible slot pIndex by counting the hidden entries passed so
				// far and binding the first visible entry at or beyond pIndex plus that count.
				// Example: with A hidden and B and C visible, slot 1 passes A (offset 1), skips B
				// because 1 < 2, and binds C because 2 >= 2. A slot beyond the last visible entry
				// leaves pItem unbound.
				int hiddenOffset = 0;
				for (int i = 0, n = items.size; i < n; i++)
				{
					FreeCoinData fd = items.get(i);
					if (fd.isHidden())
					{
						// offset for all hidden items
						hiddenOffset++;
					}
					else if (!fd.isHidden() && i >= pIndex + hiddenOffset)
					{
						// The break ends the walk after one bind, so each call binds at most one
						// entry, and hidden entries after the match do not add to the offset.
						pItem.bind(fd, onChanged);
						break;
					}
				}
			}

			@Override
			public FreeCoinItem createItem()
			{
				// Each cell uses the rec_normal1.png region and is tied to the host scene; its
				// data arrives later through bindItem.
				final FreeCoinItem item = new FreeCoinItem(TextureUtils.getTextureRegion("rec_normal1.png"), RGame.vbo);
				item.setScene(host);
				return item;
			}

		};

		// The 600 by 400 size, like every size and offset below, is divided by
		// ScreenUtils.getScale, so a larger scale gives a smaller view; with scale 2 the view is
		// 300 by 200.
		carousel = new GridScrollView<FreeCoinItem>(600f / ScreenUtils.getScale(), 400f / ScreenUtils.getScale(), RGame.vbo)
		{
			@Override
			public void initLayout()
			{
				// The (int) casts truncate toward zero: with scale 2, paddingTop becomes 2 and
				// paddingBottom, the only negative value, becomes -7.
				paddingTop = (int) (5f / ScreenUtils.getScale());
				paddingBottom = (int) (-15f / ScreenUtils.getScale());
				paddingLeft = (int) (18f / ScreenUtils.getScale());
				paddingRight = paddingLeft;

				spacingX = (int) (25f / ScreenUtils.getScale());
				spacingY = (int) (25f / ScreenUtils.getScale());

				// Columns and rows are both 1, so the grid lays out a single cell.
				columns = 1;
				rows = 1;
			}

			@Override
			protected void placeItem(float pLeft, float pTop, int pTag, FreeCoinItem pItem)
			{
				// Behaves exactly as the parent's placeItem.
				super.placeItem(pLeft, pTop, pTag, pItem);
			}
		};
		// Offset by 10 and 40 divided by scale; with scale 2 the carousel sits at 5, 20.
		carousel.setPosition(10f / ScreenUtils.getScale(), 40f / ScreenUtils.getScale());
		carousel.setScene(host);
		// The adapter, scene and game are set before the carousel is attached and first refreshed,
		// so that refresh already has an adapter to read.
		carousel.setAdapter(grid);
		carousel.setGame(RGame.GAME);
		attachChild(carousel);

		infoPanel = InfoPanel.getInstance();
		infoPanel.setScene(host);
		// The panel is added as header 0 after the adapter is attached to the carousel and before
		// the first count and refresh.
		grid.addHeader(0, infoPanel);

		// This first count is items.size, hidden entries included; the visible-only count replaces
		// it the first time onChanged runs, for example from onShow.
		grid.setCount(items.size);
		carousel.refresh();

		// Published only after every field has been assigned.
		instance = this;
	}

	/**
	 * Runs onChanged directly, giving the same recount and refresh that a bound item can trigger.
	 */
	public void refresh()
	{
		if (onChanged != null)
		{
			onChanged.onCallback(null);
		}
	}

	/**
	 * Stores the entry on the latest menu; the call is dropped when no menu has been built, and a
	 * newly built menu starts with no selection.
	 */
	public static void setSelectedItem(final FreeCoinData pItem)
	{
		if (instance != null)
		{
			instance.selectedItem = pItem;
		}
	}

	/**
	 * Nothing is released or saved when the menu hides.
	 */
	@Override
	public void onHide()
	{
	}

	/**
	 * Every show recounts hidden entries, so visibility changes made while the menu was hidden
	 * appear when it returns. The info panel is then refreshed a second time, after onChanged has
	 * already refreshed it, and the AdReadiness listener is cleared.
	 */
	@Override
	public void onShow()
	{
		refresh();
		infoPanel.refresh();
		AdReadiness.setListener(null);
	}

	/**
	 * Passes the host's coin text to the selected entry. The menu is redrawn only when
	 * tryComplete returns true. Nothing happens if no menu exists or no entry is selected.
	 */
	public static void checkSelectedItem()
	{
		if (instance != null)
		{
			// selectedItem is not cleared after a success, so a second call passes the same entry
			// and the current coin text to tryComplete again.
			FreeCoinData selectedItem = instance.selectedItem;
			if (selectedItem != null)
			{
				if (selectedItem.tryComplete(instance.host.getCoinText()))
				{
					instance.refresh();
				}
			}
		}
	}
}
