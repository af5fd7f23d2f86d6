package com.ixtetix.app.fragment.im;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MsgDetailListActivity;
import com.ixtetix.app.adapter.MsgCenterAdapter;
import com.ixtetix.app.bean.Msg;
import com.ixtetix.app.bean.Msg.TMsg;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.MsgCenterListResponse;
import com.ixtetix.app.utils.Utils;

import java.util.List;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public class MsgCenterFragment extends BaseSRListFragment<Msg> {

    @Override
    public IAdapter initAdapter() {
        return newAdapter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setAutoLoadEnable(false);
    }

    /**
     * 加载消息数据
     */
    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getMsgCenterList());
    }


    public AdapterEx<Msg, ?> newAdapter() {
        return new MsgCenterAdapter();
    }

    @Override
    public IListResponse<Msg> parseNetworkResponse(int id, String content) throws JSONException {
        MsgCenterListResponse response = new MsgCenterListResponse();
        com.ixtetix.app.network.JsonParser.parse(content, response);

        List<Msg> list = response.getData();

        int n = EMChatManager.getInstance().getUnreadMsgsCount();
        if (list != null && list.size() >= 5) {
            list.get(4).save(TMsg.msg_unread_num, n);
        }
        return response;
    }


    @Override
    public void onItemClick(View view, int position) {
        final Msg msg = getItem(position);
        msg.save(TMsg.msg_unread_num, 0);

        Intent intent = new Intent(getActivity(), MsgDetailListActivity.class);
        intent.putExtra("data", msg.getInt(TMsg.msg_type));
        startActivity(intent);

        invalidate();
    }

    @Override
    public View getEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_msg_center);
    }


}
