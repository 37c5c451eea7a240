/*
 * Lays out a paged grid of cells inside a rectangle and turns pages on horizontal swipes. The
 * constructor calls initLayout, which subclasses override to set padding, spacing, columns and
 * rows, then derives the cell size from them. refresh clears the children, clamps the page, and
 * fills each slot with either the adapter's header for that position or a reused cell bound to the
 * item index. setAdapter must be called before refresh, and setGame sets the swipe threshold.
 */
package com.zensarel.game.common.ui.list;

import android.content.Context;
import android.view.ViewConfiguration;

import com.badlogic.gdx.utils.Array;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A paged grid of columns x rows cells; a horizontal swipe moves one page.
 */
public class GridScrollView<T extends RectangularShape> extends Rectangle {
	protected int paddingTop;
	protected int paddingBottom;
	protected int paddingLeft;
	protected int paddingRight;
	protected int spacingX;
	protected int spacingY;
	protected int columns = 1;
	protected int rows = 1;

	private final Array<T> cells = new Array<T>();
	private ItemAdapter<T> adapter;
	private int page;
	private float cellWidth;
	private float cellHeight;
	private float touchSlop;
	private float downX;

	public GridScrollView(float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pWidth, pHeight, pVertexBufferObjectManager);
		// This runs before the subclass's field initialisers and constructor body, so an override
		// can only use values it sets itself.
		initLayout();
		// For example, width 800, padding 10 on each side, 3 columns and spacing 20 give (800 - 20
		// - 40) / 3 ≈ 246.7 per cell.
		cellWidth = (pWidth - paddingLeft - paddingRight - (columns - 1) * spacingX) / columns;
		cellHeight = (pHeight - paddingTop - paddingBottom - (rows - 1) * spacingY) / rows;
	}

	/**
	 * Sets the padding, the spacing, the columns and the rows.
	 */
	public void initLayout() {
	}

	public void setScene(Scene pScene) {
		pScene.registerTouchArea(this);
	}

	public void setAdapter(ItemAdapter<T> pAdapter) {
		adapter = pAdapter;
	}

	/**
	 * A move shorter than the game's touch slop is not a swipe.
	 */
	public void setGame(Context pGame) {
		// Until this is called touchSlop is 0, so any sideways move counts as a swipe.
		touchSlop = ViewConfiguration.get(pGame).getScaledTouchSlop();
	}

	/**
	 * Shows the headers and binds the item cells of the current page.
	 */
	public void refresh() {
		// Clears the previous page's headers and cells; reused cells are attached again by
		// placeItem.
		while (getChildCount() > 0) {
			getChildByIndex(0).detachSelf();
		}
		final int perPage = columns * rows;
		final int positions = adapter.getPositionCount();
		// (positions - 1) / perPage is the last page. With 14 positions and 6 per page that is 2,
		// so page 5 becomes 2 and -1 becomes 0; with no positions it is 0.
		page = Math.max(0, Math.min(page, (positions - 1) / perPage));
		for (int slot = 0; slot < perPage && page * perPage + slot < positions; slot++) {
			final int position = page * perPage + slot;
			// Slots fill row by row: with 3 columns, slot 4 is column 1 of row 1.
			final float left = paddingLeft + (slot % columns) * (cellWidth + spacingX);
			final float top = paddingTop + (slot / columns) * (cellHeight + spacingY);
			final Entity header = adapter.getHeader(position);
			if (header != null) {
				header.setPosition(left, top);
				attachChild(header);
				// A header takes the whole slot, so the cell at that slot index stays detached on
				// this page.
				continue;
			}
			// Cells are kept per slot and created only when a page first needs that many, so at
			// most columns x rows are ever made.
			while (cells.size <= slot) {
				cells.add(adapter.createItem());
			}
			placeItem(left, top, slot, cells.get(slot));
			adapter.bindItem(cells.get(slot), adapter.getItemIndex(position));
		}
	}

	protected void placeItem(float pLeft, float pTop, int pTag, T pItem) {
		pItem.setPosition(pLeft, pTop);
		pItem.setSize(cellWidth, cellHeight);
		attachChild(pItem);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			downX = pSceneTouchEvent.getX();
		} else if (pSceneTouchEvent.isActionUp() && Math.abs(pSceneTouchEvent.getX() - downX) > touchSlop) {
			// Ending left of the touch-down goes to the next page; refresh clamps the new page, so
			// swiping past either end stays on the first or last page.
			page += pSceneTouchEvent.getX() < downX ? 1 : -1;
			refresh();
		}
		return true;
	}
}
