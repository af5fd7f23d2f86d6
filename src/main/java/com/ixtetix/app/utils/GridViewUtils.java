/*
 * Sets a GridView's height to fit all of its rows, typically so the grid can sit inside a
 * scrolling parent without scrolling itself.
 */
package com.ixtetix.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ixtetix.app.App;

import lib.self.utils.UiUtil;

public class GridViewUtils {
	private static GridViewUtils INSTANCE;

	public static final GridViewUtils getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GridViewUtils();
		}
		return INSTANCE;
	}

	public void setListViewHeightBasedOnChildren(GridView grGridView, int number, int mHeight, BaseAdapter mAdapter) {
		BaseAdapter baseAdapter = (BaseAdapter) grGridView.getAdapter();
		if (baseAdapter == null) {
			return;
		}

		int totalHeight = 0;
		// Measures one item per row: with 7 items and number 3, i takes 0, 3 and 6, giving 3 rows.
		// number must be positive, since 0 would never advance i.
		for (int i = 0; i < baseAdapter.getCount(); i += number) {
			View listItem = baseAdapter.getView(i, null, grGridView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight() + mHeight;
		}

		ViewGroup.LayoutParams params = grGridView.getLayoutParams();
		int margin = 13;
		// The total includes the grid's top and bottom padding minus a fixed 13dp.
		params.height = totalHeight + grGridView.getPaddingBottom() + grGridView.getPaddingTop() - UiUtil.dpToPx(margin, App.ct());
		grGridView.setLayoutParams(params);
	}
}
