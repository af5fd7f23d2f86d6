/*
 * Edits the remark name of one contact, given by the "c_uid" and "remark_name" intent extras, and
 * saves it with a single request. The save button in the title bar starts disabled, and the text
 * watcher enables it only while the trimmed text is non-empty, so the request goes out only after
 * an edit. On success the new name is broadcast through the IM notifier and the screen closes.
 */
package com.ixtetix.app.activity.peerCircle;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.IMNotifier;
import lib.self.LogMgr;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class RemarkNameActivity extends BaseActivity {
    // data
    EditText remarkEdit;
    TextView saveView;
    String remarkName;
    private String contactUid;
    /**
     * Holds the raw, untrimmed text from the last edit; it stays null until the user changes the
     * field.
     */
    String newRemarkName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_remark_name;
    }

    @Override
    public void initData() {
        remarkName = getIntent().getStringExtra("remark_name");
        contactUid = getIntent().getStringExtra("c_uid");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_remark);
        saveView = getTitleBar().addTextViewRight("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNet();
            }
        });
        saveView.setTextColor(Color.parseColor("#9f9ea8"));
        saveView.setEnabled(false);
    }

    @Override
    public void findViews() {
        remarkEdit = (EditText) findViewById(R.id.remark_name_et);
    }

    @Override
    public void setViewsValue() {
        // The initial text is set before the watcher is added, so it neither enables save nor
        // fills newRemarkName.
        remarkEdit.setText(remarkName);
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the trimmed length decides the button state: "  " keeps save disabled,
                // while " Tom " enables it and is sent with its spaces.
                if (s.toString().trim().length() > 0) {
                    saveView.setTextColor(Color.parseColor("#434345"));
                    saveView.setEnabled(true);
                } else {
                    saveView.setTextColor(Color.parseColor("#9f9ea8"));
                    saveView.setEnabled(false);
                }
                newRemarkName = s.toString();
            }
        });
    }

    @Override
    public void getDataFromNet() {
        showLoadingDialog();
        // The request id 1 is not checked in the response handlers, which treat every reply as the
        // remark update.
        exeNetworkRequest(1, NetworkRequestFactory.modifyRemark(contactUid, newRemarkName));
    }

    @Override
    public Object onNetworkResponse(int num, NetworkResponse networkResponse) {
        // The dialog is closed before parsing so that it also closes when the JSON is malformed;
        // such a failure is only logged and the default BaseResponse is returned.
        dismissLoadingDialog();
        LogMgr.debug(TAG, networkResponse.getText());
        BaseResponse response = new BaseResponse();
        try {
            JsonParser.parse(networkResponse.getText(), response);
        } catch (JSONException e) {
            LogMgr.debug(TAG, e);
        }
        return response;
    }

    @Override
    public void onNetworkError(int num, NetError error) {
        super.onNetworkError(num, error);
        // Debug builds append the error message to the toast, while other builds show only the
        // generic text.
        if (LogMgr.isDebug()) {
            showToast("修改备注出错，错误码" + error.getMessage());
        } else {
            showToast("修改备注出错");
        }
    }

    @Override
    public void onNetworkSuccess(int actionId, Object response) {
        BaseResponse resp = (BaseResponse) response;
        if (resp.isSucceed()) {
            showToast("修改成功");
            // The new name travels with the notification, and the screen closes only on success,
            // so a failed save leaves the edit in place to try again.
            IMNotifier.inst().notify(IMNotifier.TIMNotifyType.refresh_remark_name, newRemarkName);
            finish();
        } else {
            showToast(resp.getError());
        }
    }
}
