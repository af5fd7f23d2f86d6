/*
 * Shows server messages of kind "1" followed by the ones stored locally under "0", without
 * sorting. initData reads the stored list once and then starts the request, so loads started by
 * getDataFromNet alone reuse that snapshot. Parsing follows the same steps as the activity benefit
 * list, but the merge runs directly on the main thread in onNetworkSuccess. Tapping a row marks it
 * read in the database and, for kind "2", opens its url.
 */
package com.ixtetix.app.fragment.message;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixtetix.app.adapter.message.SysMsgAdapter;
import com.ixtetix.app.db.MyDbManager;
import com.ixtetix.app.model.MessageModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;

import java.util.List;

import lib.hd.fragment.base.BaseListFragment;
import lib.hd.model.BaseListModel;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.adapter.ViewHolderEx;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;

public class SystemMsgFragment extends BaseListFragment<MessageModel.ListModel> {
    private SysMsgAdapter mAdapter;
    private TextView mFooterTv;
    /**
     * Snapshot taken in initData. The success handler both checks its size and appends it.
     */
    private List<MessageModel.ListModel> localMessage;

    @Override
    public void initData() {
        localMessage = MyDbManager.getInstance().getMessageList("0");
        getDataFromNet();
    }

    @Override
    public void setDividerHeight(int dividerHeight) {
        super.setDividerHeight(0);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public MultiAdapterEx<MessageModel.ListModel, ? extends ViewHolderEx> initAdapter() {
        mAdapter = new SysMsgAdapter();
        return mAdapter;
    }

    @Override
    public void getDataFromNet() {
        setViewState(DecorViewEx.TViewState.loading);
        // The loading state lasts until onNetworkSuccess or onNetworkError replaces it.
        exeNetworkRequest(REQ_MESSAGE, NetworkRequestUtils.getMessageList("1"));
    }

    @Override
    public boolean onRetryClick() {
        if (!super.onRetryClick()) {
            getDataFromNet();
        }
        return true;
    }

    private static final int REQ_MESSAGE = 0x13;

    @Override
    public Object onNetworkResponse(int what, NetworkResponse result) {
        LogMgr.d(TAG, result.getText());
        if (REQ_MESSAGE == what) {
            BaseListModel<MessageModel.ListModel> baseModel = new BaseListModel<MessageModel.ListModel>();
            try {
                String list = JsonParserUtil.getGlobalListAndObject(result.getText(), baseModel);
                MessageModel messageModel = GsonQuick.toObject(list, MessageModel.class);
                baseModel.setData(messageModel.getList());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object data) {
        if (what == REQ_MESSAGE) {
            BaseListModel<MessageModel.ListModel> listModel = ((BaseListModel<MessageModel.ListModel>) data);
            if (listModel.isSucceed()) {
                setViewState(DecorViewEx.TViewState.normal);
                List<MessageModel.ListModel> messageBeans = listModel.getData();
                // && binds tighter than ||, so the footer shows when the server list is non-empty
                // or when the stored list is non-empty.
                if (messageBeans != null && messageBeans.size() > 0 || localMessage.size() > 0) {
                    showView(mFooterTv);
                } else {
                    goneView(mFooterTv);
                }
                // Server items are saved before the stored ones are appended, so only server items
                // are written. For example, 2 server items and 3 stored items show 5 rows, with
                // the server items first.
                if (messageBeans != null && messageBeans.size() > 0) {
                    MyDbManager.getInstance().saveMessageList(messageBeans, "0");
                    messageBeans.addAll(localMessage);
                    mAdapter.setData(messageBeans);
                } else {
                    // With no server items, the stored list is shown if it has any entries.
                    // Otherwise the adapter keeps its old data.
                    if (localMessage != null && localMessage.size() > 0) {
                        mAdapter.setData(localMessage);
                    }

                }
                mAdapter.notifyDataSetChanged();
            } else {
                // A failed status shows the server error and the failed state, and leaves the list
                // untouched.
                showToast(listModel.getError());
                setViewState(DecorViewEx.TViewState.failed);
            }
        }
    }

    @Override
    public View getFooterView() {
        mFooterTv = new TextView(getContext());
        mFooterTv.setText("已全部加载完毕");
        mFooterTv.setGravity(Gravity.CENTER);
        return mFooterTv;
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        // Sets the failed state after the base handling runs.
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        MessageModel.ListModel messageModel = getItem(position);
        // The read state is written to both the database and the adapter's list, so the change is
        // kept and shows at once.
        messageModel.setIs_read("1");
        MyDbManager.getInstance().updateMessage(messageModel);
        mAdapter.getData().set(position, messageModel);
        mAdapter.notifyDataSetChanged();
        //activity 跳转
        if ("2".equals(messageModel.getType())) {
            try {
                ActivityUtil.getInstance().startActivityByUrl(getActivity(), messageModel.getUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
