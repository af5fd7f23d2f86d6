/*
 * Opens the newcomer-task rules page in WebViewActivity, with the address taken from
 * NewcomerTaskActivity.TASK_URL.
 */
package com.ixtetix.app.activity.action;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.activity.webview.WebViewActivity;

/**
 * 新手任务 title bar "说明": the task rules page (NewcomerTaskActivity.TASK_URL).
 */
class NewcomerTaskRulesClickListener implements View.OnClickListener {
    private final NewcomerTaskActivity mActivity;

    NewcomerTaskRulesClickListener(NewcomerTaskActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        // WebViewActivity is given the address under the key "url". TASK_URL is static, so the
        // page opened does not depend on the screen's state.
        intent.putExtra("url", NewcomerTaskActivity.TASK_URL);
        mActivity.startActivity(intent);
    }
}
