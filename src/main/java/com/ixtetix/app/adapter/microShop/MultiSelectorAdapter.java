/*
 * Binds selectable options to rows that show a label and a check indicator driven by each option's
 * checked flag.
 */
package com.ixtetix.app.adapter.microShop;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.MultiSelectorPopupViewHolder;
import com.ixtetix.app.bean.microShop.MSCheck;
import com.ixtetix.app.bean.microShop.MSCheck.TMSCheck;

import lib.self.adapter.AdapterEx;

public class MultiSelectorAdapter extends AdapterEx<MSCheck, MultiSelectorPopupViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.ms_multi_selector_item;
    }

    @Override
    protected void refreshView(int position, MultiSelectorPopupViewHolder holder) {
        MSCheck model = getItem(position);

        holder.getTv().setText(model.getString(TMSCheck.val));
        // The indicator is driven through the selected state, not a checked state, so its drawable
        // must react to selection.
        holder.getCb().setSelected(model.getBoolean(TMSCheck.checked));
    }

    @Override
    protected MultiSelectorPopupViewHolder initViewHolder(View convertView) {
        return new MultiSelectorPopupViewHolder(convertView);
    }
}
