/*
 * Lists the user's evaluations page by page on a white background, with a separate layout when
 * there are none. initData starts the first request itself, and the base class pages through
 * getOffset and getLimit. Each reply is parsed by parseNetworkResponse into a MyEvaluateResponse
 * and then reaches onNetworkSuccess, which casts it back.
 */
package com.ixtetix.app.activity.action;

import android.graphics.Color;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.action.MyEvaluateAdapter;
import com.ixtetix.app.bean.action.MyEvaluateData;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.action.MyEvaluateResponse;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.adapter.AdapterEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.response.ListResponseEx;
import lib.network.error.NetError;

import org.json.JSONException;

public class MyEvaluateActivity extends BaseSRListActivity<MyEvaluateData> {

    @Override
    public AdapterEx initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {
        getDataFromNet();
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("我的评价");
    }

    @Override
    public View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.activity_my_evalaute, null);
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getMyEvaluates(getOffset(), getLimit()));
    }

    @Override
    public void onNetworkError(int taskId, NetError error) {
        super.onNetworkError(taskId, error);
        // Sets the failed state after the base class has handled the error.
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void onNetworkSuccess(int taskId, Object result) {
        // The cast holds because parseNetworkResponse always builds a MyEvaluateResponse.
        MyEvaluateResponse response = (MyEvaluateResponse)result;

        // An unsuccessful reply marks the view failed, and the result is still handed to the base
        // class afterwards.
        if (!response.isSucceed()) {
            setViewState(DecorViewEx.TViewState.failed);
        }

        super.onNetworkSuccess(taskId, result);
    }

    @Override
    public ListResponseEx<MyEvaluateData, ?> parseNetworkResponse(int taskId, String content) throws JSONException {
        MyEvaluateResponse response = new MyEvaluateResponse();
        JsonParser.parse(content, response);

        return response;
    }

    public AdapterEx<MyEvaluateData, ?> createAdapter() {
        return new MyEvaluateAdapter();
    }
}
