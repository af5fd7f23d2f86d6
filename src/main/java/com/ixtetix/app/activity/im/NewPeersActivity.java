/*
 * Lists pending peer requests from getNewPeers and lets the user accept one. The row click,
 * loading dialog and response check live in PeerRequestListActivity. It calls rowRequest for the
 * clicked row and onRowDone only when the server reports success.
 */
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

import lib.hd.notify.IMNotifier;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.response.IListResponse;
import lib.network.bean.NetworkRequest;

/**
 * 新的同行 (the chat list's header): peers who asked to add the user. 接受 (status 1) sends the
 * add back, which makes both peers; the contacts and the chat list's header are told to refresh.
 */
public class NewPeersActivity extends PeerRequestListActivity<NewPeer> {

    /**
     * No extras are read; the list comes only from getDataFromNet.
     */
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
    protected NetworkRequest rowRequest(NewPeer item) {
        // Accepting is an addFriend request with the requester's uid.
        return NetworkRequestFactory.addFriend(item.getString(TNewPeer.uid));
    }

    @Override
    public void getDataFromNet() {
        // KTaskList keeps the list response apart from row requests (KTaskAdd) in the base class.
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
    protected void onRowDone(NewPeer item) {
        // Status 2 marks the row accepted locally, and invalidate redraws it without reloading the
        // list.
        item.save(TNewPeer.status, 2);
        invalidate();
        IMNotifier.inst().notify(IMNotifier.TIMNotifyType.refresh_contact);
    }
}
