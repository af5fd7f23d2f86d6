/*
 * Shows a feedback form and sends its text to the server as a feedback request. The title bar gets
 * a centred title and a commit button that is handled by CommitClickListener. loadData sends the
 * request with code 0. onNetworkResponse turns the reply into a BaseResponse. onNetworkSuccess
 * then closes the screen with a thank-you toast, or shows the server's error text and keeps the
 * form open.
 */
package com.ixtetix.app.activity.setup;

import android.widget.EditText;

import com.ixtetix.app.R;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.BaseResponse;
import lib.self.LogMgr;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class FeedbackActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_feedback);
        // The trailing true and the colour selector are passed to the title bar. Commit clicks go
        // to a CommitClickListener that holds this activity.
        getTitleBar().addTextViewRight(R.string.titlebar_commit, R.color.titlebar_text_selector, true, new CommitClickListener(this));
    }

    EditText contentEditText;
    @Override
    public void findViews() {
        contentEditText = (EditText) findViewById(R.id.feed_back_et_content);
    }

    @Override
    public void setViewsValue() {

    }

    /**
     * 发表
     */
    public void loadData() {
        // Reads the field when called, so findViews must have run first. The two trailing request
        // arguments are passed as null.
        exeNetworkRequest(0, NetworkRequestFactory.newFeedback(contentEditText.getText().toString(), null, null));
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse result) {
        LogMgr.d(TAG, result.getText());
        BaseResponse response = new BaseResponse();
        // A JSON failure is only logged. The empty or partly filled response is still returned, so
        // onNetworkSuccess decides by its isSucceed.
        try {
            JsonParser.parse(result.getText(), response);
        } catch (JSONException e) {
            LogMgr.d(TAG, e);
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int what, Object data) {
        dismissLoadingDialog();
        BaseResponse response = (BaseResponse) data;
        if (response.isSucceed()) {
            finish();
            showToast("感谢您的关注与支持");
        } else {
            showToast(response.getError());
        }
    }
}
