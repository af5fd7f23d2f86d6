/*
 * Shows the message-center list of message categories. A refresh sends one request with task id 0,
 * and the JSON reply is parsed into a MsgCenterListResponse whose rows the base list activity
 * hands to MsgCenterAdapter. Load-more is off, so only that one response is ever shown. Tapping a
 * row clears its unread count and opens MsgDetailListActivity for that row's message type. The
 * right title-bar icon opens the settings screen through OpenSetupListener.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.MsgCenterAdapter;
import com.ixtetix.app.bean.Msg;
import com.ixtetix.app.bean.Msg.TMsg;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.MsgCenterListResponse;
import com.ixtetix.app.utils.Utils;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.TitleBarEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public class MsgCenterActivity extends BaseSRListActivity<Msg> {

    @Override
    public IAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        TitleBarEx titleBarEx = getTitleBar();
        titleBarEx.addTextViewMid(R.string.titlebar_msg_center);
        titleBarEx.addImageViewRight(R.mipmap.msg_center_setup, new OpenSetupListener(this));
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The list request carries no offset or limit, so paging is turned off and the first
        // response is the whole list.
        setLoadMoreEnabled(false);
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getMsgCenterList());
    }

    public AdapterEx<Msg, ?> createAdapter() {
        return new MsgCenterAdapter();
    }

    @Override
    public IListResponse<Msg> parseNetworkResponse(int taskId, String json) throws JSONException {
        MsgCenterListResponse response = new MsgCenterListResponse();
        JsonParser.parse(json, response);
        return response;
    }

    @Override
    public void onItemClick(View convertView, int position) {
        Msg msg = getItem(position);
        // The unread count is set to 0 on the item before leaving, so the notifyDataSetChanged at
        // the end redraws the row from the updated item.
        msg.save(TMsg.msg_unread_num, 0);

        Intent intent = new Intent(this, MsgDetailListActivity.class);
        // MsgDetailListActivity reads this "data" extra as its msgType, and uses 0 when it is
        // absent.
        intent.putExtra("data", msg.getInt(TMsg.msg_type));
        startActivity(intent);

        notifyDataSetChanged();
    }

    @Override
    public View createEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_msg_center);
    }
}
