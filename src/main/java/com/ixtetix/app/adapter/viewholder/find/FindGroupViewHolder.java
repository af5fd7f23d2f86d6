/*
 * Exposes a find-section group row: a title, a GridView, a NoCacheListView and a more label, each
 * fetched with the inherited findViewById and cast to its type.
 */
package com.ixtetix.app.adapter.viewholder.find;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.views.NoCacheListView;

/**
 * 发现--groupItem 的ViewHolder
 */
public class FindGroupViewHolder extends ViewHolderEx {
    public FindGroupViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getFindTvTitle() {
        return (TextView) findViewById(R.id.find_item_title_tv_title);
    }
    public GridView getFindGridView() {
        return (GridView) findViewById(R.id.find_item_gridView);
    }

    /**
     * The row carries both a grid and a list container; this holder only hands them out and
     * chooses neither.
     */
    public NoCacheListView getFindListView() {
        return (NoCacheListView) findViewById(R.id.find_item_listView);
    }
    public TextView getFindTvMore() {
        return (TextView) findViewById(R.id.find_item_more);
    }
}
