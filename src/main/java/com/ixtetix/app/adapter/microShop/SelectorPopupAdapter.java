/*
 * Binds option values to single-line rows in a selector popup. Only each option's val text is
 * shown, and its checked flag is not read.
 */
package com.ixtetix.app.adapter.microShop;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.SelectorPopupViewHolder;
import com.ixtetix.app.bean.microShop.MSCheck;

import lib.self.adapter.AdapterEx;

public class SelectorPopupAdapter extends AdapterEx<MSCheck, SelectorPopupViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.popup_selector_item;
    }

    @Override
    protected void refreshView(int position, SelectorPopupViewHolder holder) {
        // This is the same val field that MultiSelectorAdapter shows, so both take MSCheck items
        // of one shape.
        holder.getTv().setText(getItem(position).getString(MSCheck.TMSCheck.val));
    }

    @Override
    protected SelectorPopupViewHolder initViewHolder(View convertView) {
        return new SelectorPopupViewHolder(convertView);
    }
}
