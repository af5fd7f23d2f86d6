/*
 * Shows a paged, pull-to-refresh list of payment records for one card type. initData reads the
 * card type from the intent before the first request, so every call to getDataFromNet sends it
 * along with the base list's current offset and limit. Each reply is parsed into a
 * PayRecordResponse and handed back to the base class as its ListResponse. A network error
 * switches the page to its failed state, from which a retry reloads.
 */
package com.ixtetix.app.activity.vip;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.vip.PayRecordAdapter;
import com.ixtetix.app.bean.vip.PayRecordItem;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.PayRecordResponse;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.ex.response.ListResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class PayRecordActivity extends BaseSRListActivity<PayRecordItem> {
    private String cardType;

    @Override
    public IAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {
        // getStringExtra yields null when the extra is absent; the value is passed to the request
        // unchanged.
        this.cardType = getIntent().getStringExtra("card_type");
        setViewState(TViewState.loading);
        getDataFromNet();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_my_record_record);
    }

    
    public AdapterEx<PayRecordItem, ?> createAdapter() {
        return new PayRecordAdapter();
    }

    @Override
    public void getDataFromNet() {
        // Task id 1 is the only request this screen makes, which is why parseNetworkResponse
        // ignores taskId.
        exeNetworkRequest(1, NetworkRequestFactory.getPayRecord(this.cardType, getOffset(), getLimit()));
    }

    @Override
    public ListResponse<PayRecordItem> parseNetworkResponse(int taskId, String data) throws JSONException {
        PayRecordResponse response = new PayRecordResponse();
        try {
            // On a parse failure the raw payload is logged and the exception rethrown, so the base
            // class handles the error.
            JsonParser.parse(data, response);
        } catch (JSONException e) {
            LogMgr.debug(this.TAG, data);
            throw e;
        }
        return response;
    }

    @Override
    public void onNetworkError(int taskId, NetError error) {
        super.onNetworkError(taskId, error);
        setViewState(TViewState.failed);
    }

    @Override
    public boolean onRetryClick() {
        // This screen reloads and shows its loading state only when the base class has not handled
        // the retry, and then returns true to mark it handled.
        if (!super.onRetryClick()) {
            getDataFromNet();
            setViewState(TViewState.loading);
            return true;
        }
        return false;
    }
}
