/*
 * Lists the user's feedback records on top of BaseSRListActivity. getDataFromNet sends the list
 * request, parseNetworkResponse turns the reply text into a FeedBackListResponse for the base
 * class, and FeedBackAdapter draws each FeedBackInfo. Tapping an item opens FeedBackDetailActivity
 * with the record id and an unread flag. A refresh_feed_back_unread_msg global notification
 * reloads the whole list.
 */
package com.ixtetix.app.activity.setup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.setup.FeedBackAdapter;
import com.ixtetix.app.bean.setup.FeedBackInfo;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.setup.FeedBackListResponse;
import com.ixtetix.app.utils.Utils;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public class FeedBackListActivity extends BaseSRListActivity<FeedBackInfo> {
    /**
     * Request id used for the feedback list request sent from getDataFromNet.
     */
    private int KFeedbackList = 1109;

    @Override
    public void initData() {

    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new FeedBackAdapter();
    }

    @Override
    public void getDataFromNet() {
        // Called by the base list class and also by onGlobalNotify. Each call sends the same list
        // request again.
        exeNetworkRequest(KFeedbackList, NetworkRequestFactory.feedbackList());
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_feedback_record, getResources().getColor(R.color.text_333));
    }

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_bold_divider;
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // The base class handles the error first; the view state is then set to failed regardless
        // of the error type.
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
    }

    @Override
    public IListResponse<FeedBackInfo> parseNetworkResponse(int what, String text) throws JSONException {
        FeedBackListResponse feedBackListResponse = new FeedBackListResponse();
        JsonParser.parseFeedBackListResponse(text, feedBackListResponse);
        return feedBackListResponse;
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        return super.onNetworkResponse(id, nr);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        super.onItemClick(parent, v, position, id);
        // The clicked record supplies both the id and the isread value sent to the detail screen.
        FeedBackInfo feedBackInfo = getItem(position);
        Intent intent = new Intent(this, FeedBackDetailActivity.class);
        intent.putExtra("msg_id", feedBackInfo.getString(FeedBackInfo.TFeedBackInfo.id));
        // "msg_unRead" carries the inverse of the isread value; the detail screen lowers the unread count
        // only when it is true.
        if (feedBackInfo.getBoolean(FeedBackInfo.TFeedBackInfo.isread)) {
            intent.putExtra("msg_unRead", false);
        } else {
            intent.putExtra("msg_unRead", true);
        }
        startActivity(intent);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        if (type == GlobalNotifier.TNotifyType.refresh_feed_back_unread_msg) {
            // Any change to unread messages refetches the full list rather than updating a single
            // item.
            getDataFromNet();
        }
    }

    @Override
    public View getFooterEmptyView() {
        // Empty view built from the empty-feedback-record string through Utils.getSRListEmptyView.
        return Utils.getSRListEmptyView(R.string.empty_feed_back_record);
    }
}
