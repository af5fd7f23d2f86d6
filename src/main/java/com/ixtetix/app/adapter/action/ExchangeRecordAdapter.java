/*
 * Declares the row layout and the view holder type for showing Exchange items in a list, wrapping
 * each inflated row view in an ExchangeRecordVH.
 */
package com.ixtetix.app.adapter.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.action.ExchangeRecordVH;
import com.ixtetix.app.bean.action.Exchange;

import lib.self.adapter.AdapterEx;

public class ExchangeRecordAdapter extends AdapterEx<Exchange, ExchangeRecordVH> {

    @Override
    public int getConvertViewResId() {
        return R.layout.exchange_record_item;
    }

    @Override
    protected void refreshView(int position, ExchangeRecordVH holder) {


    }

    @Override
    protected ExchangeRecordVH initViewHolder(View v) {
        return new ExchangeRecordVH(v);
    }
}
