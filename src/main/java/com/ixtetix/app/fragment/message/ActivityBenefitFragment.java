/*
 * Shows server messages of kind "2" merged with the ones stored locally under "1", with unexpired
 * messages first. The request starts as soon as initData runs. A successful response stores the
 * list in messageBeans, and sortData moves the merge, save and sort to an executor thread. The
 * worker posts the finished list through mHandler as message 1, so the adapter and footer change
 * only on the main thread. onDestroyView drops pending posts and nulls mHandler, which the worker
 * checks before posting.
 */
package com.ixtetix.app.fragment.message;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixtetix.app.adapter.message.ActBenefitAdapter;
import com.ixtetix.app.db.MyDbManager;
import com.ixtetix.app.model.MessageModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.ExecutorServiceUtils;
import com.ixtetix.app.utils.GsonQuick;

import java.util.ArrayList;
import java.util.Collections;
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

public class ActivityBenefitFragment extends BaseListFragment<MessageModel.ListModel> {
    private ActBenefitAdapter mAdapter;
    /**
     * Volatile because it is assigned on the main thread in onNetworkSuccess and is reassigned and
     * changed on the worker thread in sortData.
     */
    private volatile List<MessageModel.ListModel> messageBeans;
    private TextView mFooterTv;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<MessageModel.ListModel> mMessage = (List<MessageModel.ListModel>) msg.obj;
                    // An empty or null result only hides the footer and leaves whatever the
                    // adapter already holds.
                    if (mMessage != null && mMessage.size() > 0) {
                        mAdapter.setData(mMessage);
                        mAdapter.notifyDataSetChanged();
                        showView(mFooterTv);
                    } else {
                        goneView(mFooterTv);
                    }
                    break;
            }
        }
    };

    @Override
    public void setDividerHeight(int dividerHeight) {
        // Ignores the requested height so rows never get a divider.
        super.setDividerHeight(0);
    }

    @Override
    public void initData() {
        getDataFromNet();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public MultiAdapterEx<MessageModel.ListModel, ? extends ViewHolderEx> initAdapter() {
        mAdapter = new ActBenefitAdapter();
        return mAdapter;
    }

    @Override
    public void getDataFromNet() {
        // Calls the base first, then shows the loading state until onNetworkSuccess or
        // onNetworkError replaces it.
        super.getDataFromNet();
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(REQ_ACTIVITY
                , NetworkRequestUtils.getMessageList("2"));
    }

    @Override
    public boolean onRetryClick() {
        // Reloads only when the base did not handle the retry, and always reports the click as
        // handled.
        if (!super.onRetryClick()) {
            getDataFromNet();
        }
        return true;
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    private static final int REQ_ACTIVITY = 0x12;

    @Override
    public Object onNetworkResponse(int what, NetworkResponse result) {
        LogMgr.d(TAG, result.getText());
        if (REQ_ACTIVITY == what) {
            BaseListModel<MessageModel.ListModel> baseModel = new BaseListModel<MessageModel.ListModel>();
            try {
                // Fills baseModel and returns a string that Gson maps to MessageModel, whose list
                // becomes the data. On a JSONException, baseModel is still returned, without data
                // from this response.
                String list = JsonParserUtil.getGlobalListAndObject(result.getText(), baseModel);
                MessageModel messageModel = GsonQuick.toObject(list, MessageModel.class);
                baseModel.setData(messageModel.getList());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }
        // Other request ids produce no parsed result.
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object data) {
        if (what == REQ_ACTIVITY) {
            BaseListModel<MessageModel.ListModel> baseListModel = ((BaseListModel<MessageModel.ListModel>) data);
            if (baseListModel.isSucceed()) {
                setViewState(DecorViewEx.TViewState.normal);
                // Stored before sortData runs so the worker reads this list. The view is already
                // marked normal before the sort finishes.
                messageBeans = baseListModel.getData();
                sortData();
            } else {
                showToast(baseListModel.getError());
                setViewState(DecorViewEx.TViewState.failed);
            }
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        MessageModel.ListModel messageModel = getItem(position);
        // Marks the item read in the database and in the adapter's list so the row redraws at
        // once.
        messageModel.setIs_read("1");
        MyDbManager.getInstance().updateMessage(messageModel);
        mAdapter.getData().set(position, messageModel);
        mAdapter.notifyDataSetChanged();
        //activity 跳转
        if ("2".equals(messageModel.getType())) {
            // Only kind "2" items open a screen from their url. A JSONException from that call is
            // only logged.
            try {
                ActivityUtil.getInstance().startActivityByUrl(getActivity(), messageModel.getUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void sortData() {
        //创建线程排序
        ExecutorServiceUtils.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                //获取本地的数据
                List<MessageModel.ListModel> localMessage = MyDbManager.getInstance().getMessageList("1");

                // The server list is saved before the local items are appended, so only server
                // items are written. With no server items, the stored list alone is used.
                if (messageBeans != null && messageBeans.size() > 0) {
                    //先保存
                    MyDbManager.getInstance().saveMessageList(messageBeans, "1");
                    //添加本地数据
                    messageBeans.addAll(localMessage);
                } else {
                    messageBeans = localMessage;
                }
                //防止出错
                if (messageBeans != null && messageBeans.size() > 0) {
                    List<MessageModel.ListModel> subMessage1 = new ArrayList<>();
                    List<MessageModel.ListModel> subMessage2 = new ArrayList<>();
                    // Whole seconds, to match end_time. For example, with now at 1000, end times
                    // 1500, 900 and "abc" give an unexpired group of 1500 and an expired group of
                    // 900 and "abc", and each group is then sorted by the items' own ordering.
                    long mill = System.currentTimeMillis() / 1000;
                    for (int i = 0; i < messageBeans.size(); i++) {
                        MessageModel.ListModel messageModel = messageBeans.get(i);
                        // end_time should be a whole number of seconds; anything Long.parseLong
                        // rejects, including null, counts as expired. An end_time equal to now still
                        // counts as unexpired, for example 1000 against a clock of 1000.
                        long endTime;
                        try {
                            endTime = Long.parseLong(messageModel.getEnd_time());
                        } catch (NumberFormatException e) {
                            subMessage2.add(messageModel);
                            continue;
                        }
                        if (endTime >= mill) {
                            subMessage1.add(messageModel);
                        } else {
                            subMessage2.add(messageModel);
                        }
                    }
                    //排序
                    Collections.sort(subMessage1);
                    Collections.sort(subMessage2);
                    //归类整理数据
                    messageBeans.clear();
                    messageBeans.addAll(subMessage1);
                    messageBeans.addAll(subMessage2);
                }
                // 页面已销毁时不再回传结果
                Handler handler = mHandler;
                if (handler == null) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = messageBeans;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Drops a result that is already queued. Nulling the field makes a worker that reads
            // it afterwards skip its post.
            mHandler.removeMessages(1);
        }
        mHandler = null;
    }

    @Override
    public View getFooterView() {
        // Kept in mFooterTv so the result handling can show or hide it.
        mFooterTv = new TextView(getContext());
        mFooterTv.setText("已全部加载完毕");
        mFooterTv.setGravity(Gravity.CENTER);
        return mFooterTv;
    }
}
