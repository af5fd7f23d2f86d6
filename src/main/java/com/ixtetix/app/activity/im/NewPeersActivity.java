package com.ixtetix.app.activity.im;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.contact.NewPeersAdapter;
import com.ixtetix.app.bean.im.NewPeer;
import com.ixtetix.app.bean.im.NewPeer.TNewPeer;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.im.NewPeersResponse;
import com.ixtetix.app.utils.Utils;

import org.json.JSONException;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.IMNotifier;
import lib.self.LogMgr;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.response.IListResponse;
import lib.network.bean.NetworkResponse;

/**
 * 新的同行 (the chat list's header): peers who asked to add the user. 接受 (status 1) sends the
 * add back, which makes both peers; the contacts and the chat list's header are told to refresh.
 */
public class NewPeersActivity extends BaseSRListActivity<NewPeer> {

    private static final int KTaskList = 1;
    private static final int KTaskAccept = 2;
    private int mAccepting;

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_new_peers);
    }

    @Override
    public IAdapter initAdapter() {
        return new NewPeersAdapter();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v) {
                mAccepting = position;
                showLoadingDialog();
                exeNetworkRequest(KTaskAccept, NetworkRequestFactory.addFriend(getItem(position).getString(TNewPeer.uid)));
            }
        });
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KTaskList, NetworkRequestFactory.getNewPeers());
    }

    @Override
    public View createEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_new_peers);
    }

    @Override
    public IListResponse<NewPeer> parseNetworkResponse(int id, String text) throws JSONException {
        NewPeersResponse response = new NewPeersResponse();
        JsonParser.parse(text, response);
        return response;
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        if (id == KTaskAccept) {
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
        if (id == KTaskAccept) {
            dismissLoadingDialog();
            BaseResponse response = (BaseResponse) result;
            if (response.isSucceed()) {
                getItem(mAccepting).save(TNewPeer.status, 2);
                invalidate();
                IMNotifier.inst().notify(IMNotifier.TIMNotifyType.refresh_contact);
            } else {
                showToast(response.getError());
            }
        } else {
            super.onNetworkSuccess(id, result);
        }
    }
}
