/*
 * Binds question summaries to faqs_item through FAQsViewHolder: title, body, field and an
 * asked-count label. No click wiring happens here, so taps are handled by whoever owns the list.
 */
package com.ixtetix.app.adapter.faqs;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.faqs.FAQsViewHolder;
import com.ixtetix.app.bean.faqs.FAQsMain;
import com.ixtetix.app.bean.faqs.FAQsMain.TFAQsMain;

import lib.self.adapter.AdapterEx;

/**
 * 问答列表
 */
public class FAQsAdapter extends AdapterEx<FAQsMain, FAQsViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.faqs_item;
    }

    @Override
    protected void refreshView(int position, FAQsViewHolder holder) {
        FAQsMain item = getItem(position);
        holder.getTvTitle().setText(item.getString(TFAQsMain.ask_title));
        holder.getTvContent().setText(item.getString(TFAQsMain.ask_content));
        holder.getTvZone().setText(item.getString(TFAQsMain.zone_name));
        // The count is concatenated as text, so an ask_census of 12 shows 12人提问.
        holder.getTvCensus().setText(item.getString(TFAQsMain.ask_census) + "人提问");
    }

    @Override
    protected FAQsViewHolder initViewHolder(View v) {
        return new FAQsViewHolder(v);
    }
}
