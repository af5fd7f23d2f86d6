package com.ixtetix.app.activity.im;

import android.view.View;

import com.ixtetix.app.network.JsonParser;

import org.json.JSONException;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.adapter.interfaces.OnAdapterClickListener;

/**
 * A list of peers whose rows each send one request (添加 / 接受) behind the loading dialog: on
 * success the row is marked done, otherwise the server's error shows.
 */
abstract class PeerRequestListActivity<T> extends BaseSRListActivity<T> {

    static final int KTaskList = 1;
    static final int KTaskAdd = 2;
    private int mRow;

    /** The request a click on the row sends. */
    protected abstract NetworkRequest rowRequest(T item);

    /** The row's request succeeded. */
    protected abstract void onRowDone(T item);

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v) {
                mRow = position;
                showLoadingDialog();
                exeNetworkRequest(KTaskAdd, rowRequest(getItem(position)));
            }
        });
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        if (id == KTaskAdd) {
            BaseResponse response = new BaseResponse();
            try {
                JsonParser.parse(nr.getText(), response);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return response;
        }
        return super.onNetworkResponse(id, nr);
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        if (id == KTaskAdd) {
            dismissLoadingDialog();
            BaseResponse response = (BaseResponse) result;
            if (response.isSucceed()) {
                onRowDone(getItem(mRow));
            } else {
                showToast(response.getError());
            }
        } else {
            super.onNetworkSuccess(id, result);
        }
    }
}
