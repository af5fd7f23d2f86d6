/*
 * Shows exchange records in a list, using ExchangeRecordAdapter for rows and a dedicated layout
 * when the list is empty.
 */
package com.ixtetix.app.activity.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.action.ExchangeRecordAdapter;
import com.ixtetix.app.bean.action.Exchange;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.adapter.AdapterEx;

public class ExchangeRecordActivity extends BaseSRListActivity<Exchange> {

    @Override
    public AdapterEx initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_exchange_record);
    }

    @Override
    public void getDataFromNet() {
    }

    /**
     * initAdapter delegates here, so a subclass can change the row adapter by overriding this
     * method.
     */
    public AdapterEx<Exchange, ?> createAdapter() {
        return new ExchangeRecordAdapter();
    }

    @Override
    public View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.list_empty_view_exchange_record, null);
    }

}
