/*
 * Shows a plain list of values in the same popup row layout as SelectorPopupAdapter. It takes
 * ValueModel items and shows each item's getValue text.
 */
package com.ixtetix.app.adapter.microShop;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.SelectorPopupViewHolder;
import com.ixtetix.app.model.ValueModel;

import lib.self.adapter.AdapterEx;

public class SingleSelectorAdapter extends AdapterEx<ValueModel, SelectorPopupViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.popup_selector_item;
    }

    @Override
    protected void refreshView(int position, SelectorPopupViewHolder holder) {
        holder.getTv().setText(getItem(position).getValue());
    }

    @Override
    protected SelectorPopupViewHolder initViewHolder(View convertView) {
        return new SelectorPopupViewHolder(convertView);
    }
}
