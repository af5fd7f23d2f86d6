/*
 * Collects a feedback title and content and submits them through a network task, closing the
 * screen once the submission succeeds. A submit click first validates: the title must pass the
 * mobile-number or email check and the content a length check. Validation also copies both texts
 * into mTitle and mContent, which the request then sends, so it must run before the task is built.
 * A failed check shows a toast, and so does each network outcome.
 */
package com.ixtetix.calc.lib.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.http.HttpTaskFactory;

import lib.network.bean.NetworkRequest;
import lib.network.error.NetError;
import lib.self.utils.RegexUtil;
import lib.self.utils.ToastUtil;

public class FeedbackActivity extends BaseActivity {

    private EditText mEtFeedbackTitle;
    private EditText mEtFeedbackContent;
    private Button mBtnFeedbackSubmit;

    private String mTitle;
    private String mContent;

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
        getTitleBar().addTextViewMid(R.string.titlebar_name_feedback);
    }

    @Override
    public void findViews() {
        mEtFeedbackTitle = (EditText) findViewById(R.id.feedback_title_et);
        mEtFeedbackContent = (EditText) findViewById(R.id.feedback_content_et);
        mBtnFeedbackSubmit = (Button) findViewById(R.id.feedback_submit_btn);

    }

    @Override
    public void setViewsValue() {
        mBtnFeedbackSubmit.setOnClickListener(this);
        // Caps typing at 200 characters; the content is checked again with below200Chars on
        // submit.
        mEtFeedbackContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });

    }

    @Override
    public void onClick(View v) {
        // && short-circuits, so validation and its warning toasts run only for the submit button.
        if (v.equals(mBtnFeedbackSubmit) && isTitleAndContentValid()) {
            NetworkRequest NetworkRequest = HttpTaskFactory.commentTask(mTitle, mContent);

            // Request id 3; neither network callback checks requestId, so any response here is
            // treated as the feedback result.
            exeNetworkRequest(3, NetworkRequest);
        }
    }

    private boolean isTitleAndContentValid() {

        // Stores the texts in fields so the request built in onClick sends exactly what was
        // validated.
        mTitle = mEtFeedbackTitle.getText().toString();
        mContent = mEtFeedbackContent.getText().toString();

        if (!isTitleValid(mTitle)) {
            ToastUtil.makeToast(R.string.feedback_invalid_title_warning);
            return false;
        }

        if (!isContentValid(mContent)) {
            ToastUtil.makeToast(R.string.feedback_invalid_content_warning);
            return false;
        }

        return true;
    }

    private boolean isTitleValid(String title) {
        // The title field serves as contact details: it is valid only as a mobile number or an
        // email address.
        return RegexUtil.checkMobile(title) || RegexUtil.checkEmail(title);
    }

    private boolean isContentValid(String content) {
        return RegexUtil.below200Chars(content);
    }

    @Override
    public void onNetworkSuccess(int requestId, Object data) {
        ToastUtil.makeToast("提交成功，感谢您的反馈和意见~");
        finish();
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        // The screen stays open on failure so the user can submit again.
        ToastUtil.makeToast("提交反馈失败");
    }

}
