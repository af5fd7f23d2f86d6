/*
 * Fills a card with image, icon, title and content from one item. An optional description is
 * parsed as HTML and shown only when it is not empty.
 */
package com.ixtetix.app.adapter.find;

import android.text.Html;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.find.FindChildViewHolder;
import com.ixtetix.app.model.FindListModel.InfoModel;

import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

public class FindChildFreeOrderAdapter extends AdapterEx<InfoModel, FindChildViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.item_find_child_free_order;
    }

    @Override
    protected void refreshView(int position, FindChildViewHolder holder) {
        final InfoModel model = getItem(position);
        // The main image falls back to the app logo resource; the icon load passes no fallback.
        holder.getFindChildIvImage().load(model.getImg(), R.mipmap.app_logo);
        holder.getFindChildIvIcon().load(model.getIcon());
        holder.getFindChildTvTitle().setText(model.getTitle());
        holder.getFindChildTvContent().setText(model.getContent());
        // An empty description hides its view. The else branch is needed so a holder bound earlier
        // with text does not keep showing it.
        if (!TextUtil.isEmpty(model.getDesc())) {
            showView(holder.getFindChildTvDesc());
            holder.getFindChildTvDesc().setText(Html.fromHtml(model.getDesc()));
        } else {
            goneView(holder.getFindChildTvDesc());
        }
    }

    @Override
    protected FindChildViewHolder initViewHolder(View convertView) {
        return new FindChildViewHolder(convertView);
    }
}
