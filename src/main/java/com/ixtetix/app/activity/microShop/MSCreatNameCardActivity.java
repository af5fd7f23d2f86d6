/*
 * Lets the user fill in and submit a name card with a name, mobile, weixin and infor text. Fields
 * are prefilled from intent extras, or from the stored user profile, and three empty-flags are
 * shared between the text watchers and changBtnStatus. Submit becomes available only while name,
 * mobile and infor are all non-blank. The name watcher strips disallowed characters as the user
 * types. A submit sends the four values, the reply is parsed into an ErrorCodeResponse, and on
 * success the screen either returns a result to its caller or publishes refresh notices and opens
 * the preview.
 */
package com.ixtetix.app.activity.microShop;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.sp.SpUser;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class MSCreatNameCardActivity extends BaseActivity {

    private EditText mEtUserName;
    private EditText mEtMobile;
    private EditText mEtWeiXin;
    private EditText mEtInfor;
    private TextView mTvSubmitBtn;
    private TextView mTvInForNum;
    /**
     * Each flag is true while its field is blank, and all three must be false for submit to be
     * enabled. The weixin field has no flag and never blocks submission.
     */
    private boolean isNameEmpty, isInfoEmpty, isMobileEmpty;
    private String mInvalidNameCharRegex;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_creat_name_card;
    }

    @Override
    public void initData() {
        mInvalidNameCharRegex = "[^a-zA-Z\u4e00-\u9fa5]";
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("设置名片");
    }

    @Override
    public void findViews() {
        mEtUserName = (EditText) findViewById(R.id.activity_ms_name_card_username);
        mEtMobile = (EditText) findViewById(R.id.activity_ms_name_card_mobile);
        mEtWeiXin = (EditText) findViewById(R.id.activity_ms_name_card_weixin);
        mEtInfor = (EditText) findViewById(R.id.activity_ms_name_card_infor);

        mTvSubmitBtn = (TextView) findViewById(R.id.activity_ms_et_name_card_submit);
        mTvInForNum = (TextView) findViewById(R.id.activity_ms_name_card_info_num);
    }

    @Override
    public void setViewsValue() {
        UserModel userModel = SpUser.getInstance().getUserModel();
        // The intent extra takes precedence. Stored profile data is used only when the extra is
        // empty and the user's status equals 2; with any other status the field stays blank unless
        // the extra supplies it.
        if (!TextUtil.isEmpty(getIntent().getStringExtra("name"))) {
            mEtUserName.setText(getIntent().getStringExtra("name"));
        } else {
            if (userModel.getStatus() == 2) {
                if (!TextUtil.isEmpty(userModel.getZone_id().getVal())) {
                    mEtUserName.setText(userModel.getZone_id().getVal());
                }
            }
        }
        // Same precedence as the name: it reads the extra under the key "moblie" and falls back to
        // the stored mobile number.
        if (!TextUtil.isEmpty(getIntent().getStringExtra("moblie"))) {
            mEtMobile.setText(getIntent().getStringExtra("moblie"));
        } else {
            if (userModel.getStatus() == 2) {
                if (!TextUtil.isEmpty(userModel.getMobile())) {
                    mEtMobile.setText(userModel.getMobile());
                }
            }
        }
        // Places the cursor after any prefilled name.
        mEtUserName.setSelection(mEtUserName.getText().length());
        mEtWeiXin.setText(getIntent().getStringExtra("weixin"));
        mEtInfor.setText(getIntent().getStringExtra("infor"));
        // Shows the current length over 140, e.g. a 12-character infor extra shows "12/140". The
        // infor watcher refreshes it on each edit.
        mTvInForNum.setText(mEtInfor.getText().length() + "/140");
        // Seeding the flags from the prefilled text lets the button start enabled when all three
        // required fields arrive filled.
        if (!TextUtil.isEmpty(mEtUserName.getText().toString())) {
            isNameEmpty = false;
        } else {
            isNameEmpty = true;
        }
        if (!TextUtil.isEmpty(mEtMobile.getText().toString())) {
            isMobileEmpty = false;
        } else {
            isMobileEmpty = true;
        }
        if (!TextUtil.isEmpty(mEtInfor.getText().toString())) {
            isInfoEmpty = false;
        } else {
            isInfoEmpty = true;
        }
        changBtnStatus(isNameEmpty, isInfoEmpty, isMobileEmpty);
        mEtUserName.addTextChangedListener(new TextWatcher() {
            private String changeStr, checkAfterStr;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStr = s.toString();
                // Computes the filtered text on every change, and afterTextChanged compares it
                // with the raw text.
                checkAfterStr = changeStr.replaceAll(mInvalidNameCharRegex, "");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtil.isEmpty(s)) {
                    isNameEmpty = false;
                } else {
                    isNameEmpty = true;
                }
                changBtnStatus(isNameEmpty, isInfoEmpty, isMobileEmpty);
                // Only rewrites when something was stripped. setText fires this watcher again with
                // the filtered text, where both strings match, so the loop ends after one extra
                // pass. Example: typing "Li3" gives changeStr "Li3" and checkAfterStr "Li"; the
                // field is reset to "Li", and the second pass sees equal strings and stops. The
                // empty flag is recomputed in that second pass, so a name made only of stripped
                // characters ends blank and disables submit.
                if (!changeStr.equals(checkAfterStr)) {
                    mEtUserName.setText(checkAfterStr);
                }
            }
        });
        mEtMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtil.isEmpty(s)) {
                    isMobileEmpty = false;
                } else {
                    isMobileEmpty = true;
                }
                changBtnStatus(isNameEmpty, isInfoEmpty, isMobileEmpty);
            }
        });
        mEtInfor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtil.isEmpty(s)) {
                    isInfoEmpty = false;
                } else {
                    isInfoEmpty = true;
                }
                mTvInForNum.setText(s.length() + "/140");
                changBtnStatus(isNameEmpty, isInfoEmpty, isMobileEmpty);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_ms_et_name_card_submit:
                getDataFromNet();
                break;
        }
    }

    @Override
    public void getDataFromNet() {
        // Sends the raw text of all four fields. Request id 0 is not checked in the callbacks,
        // because this is the only request this screen issues.
        exeNetworkRequest(0, NetworkRequestFactory.msCreatNameCard(mEtUserName.getText().toString(), mEtMobile.getText().toString()
                , mEtWeiXin.getText().toString(), mEtInfor.getText().toString()));
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse nr) {
        ErrorCodeResponse errorResponse = new ErrorCodeResponse();
        // A JSON parse failure is only logged. The ErrorCodeResponse is still returned in whatever
        // state parsing left it, and onNetworkSuccess decides from its isSucceed().
        try {
            JsonParser.parseErrorCode(nr.getText(), errorResponse);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return errorResponse;
    }

    @Override
    public void onNetworkSuccess(int what, Object response) {
        ErrorCodeResponse errorCodeResponse = (ErrorCodeResponse) response;
        if (errorCodeResponse.isSucceed()) {
            // With the "from_preview" extra, the caller receives RESULT_OK and this screen closes.
            // Otherwise the main and barcode screens are told to refresh, and the preview screen
            // replaces this one.
            if (getIntent().getBooleanExtra("from_preview", false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                //刷新首页
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.ms_main_refresh);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.ms_marketing_barcode_refresh);

                startActivity(MSNameCardPreViewActivity.class);
                finish();
            }
        } else {
            // On failure the screen stays open with the inputs intact and shows the server's error
            // text.
            showToast(errorCodeResponse.getError());
        }
    }

    /**
     * 改变按钮状态，有一项输入框为空，按钮为不可点击状态
     *
     * @param isNameEmpty
     * @param isInforEmpty
     * @param isMobileEmpty
     */
    private void changBtnStatus(boolean isNameEmpty, boolean isInforEmpty, boolean isMobileEmpty) {
        // Any blank required field disables the button. The click listener is registered only once
        // all three fields are filled, so the button has no handler before that. Each later call
        // with all fields filled registers it again.
        if (isNameEmpty || isInforEmpty || isMobileEmpty) {
            mTvSubmitBtn.setEnabled(false);
        } else {
            mTvSubmitBtn.setEnabled(true);
            setOnClickListener(R.id.activity_ms_et_name_card_submit);
        }
    }
}
