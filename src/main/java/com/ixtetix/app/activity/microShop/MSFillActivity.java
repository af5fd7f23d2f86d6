/*
 * Edits a single text value. The field label, current value, character limit, tip text and field
 * type all come from the intent. When the user taps the complete button, the input is checked: it
 * must not be empty, and for the mail type it must pass the email regex. Valid input is returned
 * under "fill_content" with RESULT_OK and the screen closes. The field type also sets the keyboard
 * type.
 */
package com.ixtetix.app.activity.microShop;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.utils.Utils;

import lib.hd.activity.base.BaseActivity;
import lib.self.util.view.ViewUtil;
import lib.self.utils.RegexUtil;
import lib.self.utils.TextUtil;

public class MSFillActivity extends BaseActivity {

    /**
     * mKey serves as the title and as the label in both the hint and the empty-input toast; mVal
     * is the value to prefill, and mTip is the text shown under the field.
     */
    private String           mKey, mVal, mTip;

    /**
     * The maximum number of characters allowed in the field; it is 30 when the intent has no
     * "limit" extra.
     */
    private int              mLimit;

    /**
     * Read from Extra.KType; setViewsValue switches on it, and a switch on a null enum throws, so
     * callers must supply it.
     */
    private CCItem.TCCItemType mType;

    private EditText         mEtContent;

    private TextView         mTvTip;

    private static final String KStrInput = "请输入";


    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_fill;
    }

    @Override
    public void initData() {
        mKey = getIntent().getStringExtra("key");
        mType = (CCItem.TCCItemType) getIntent().getSerializableExtra(Extra.KType);
        mVal = getIntent().getStringExtra("value");
        mLimit = getIntent().getIntExtra("limit", 30);
        mTip = getIntent().getStringExtra("tip");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(mKey);

        Utils.addTitleTextViewRight(getTitleBar(), R.string.titlebar_complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtContent.getText().toString();

                // The checks run in order. Empty text shows "请输入" followed by the label, so the
                // key "Email" gives the toast "请输入Email". Only the text_mail type gets the email
                // check. Anything that passes is returned.
                if (TextUtil.isEmpty(content)) {
                    showToast(KStrInput + mKey);
                } else if (mType == CCItem.TCCItemType.text_mail && !RegexUtil.isEmail(content)) {
                    showToast("请输入有效的邮箱");
                } else {
                    Intent i = new Intent();
                    i.putExtra("fill_content", content);

                    // The result is set before finish so it travels back with the closing
                    // activity.
                    setResult(RESULT_OK, i);

                    finish();
                }
            }
        });
    }

    @Override
    public void findViews() {
        mEtContent = (EditText) findViewById(R.id.ms_fill_et_content);
        mTvTip = (TextView) findViewById(R.id.ms_fill_tv_tip);
    }

    @Override
    public void setViewsValue() {

        // Only the number and mail types change the keyboard; any other type keeps the input type
        // from the layout.
        switch (mType) {
        case text_number:
            mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            break;
        case text_mail:
            mEtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            break;

        default:
            break;
        }

        // 修改则填写原来的信息
        if (!TextUtil.isEmpty(mVal)) {
            mEtContent.setText(mVal);
            // Puts the caret after the prefilled text, so the value "abc" leaves the caret at
            // index 3.
            mEtContent.setSelection(mVal.length());
        }

        // The hint shows only while the field is empty, for example after the user clears a
        // prefilled value.
        mEtContent.setHint(KStrInput + mKey);

        // Limits typed input to mLimit characters through ViewUtil.
        ViewUtil.limitInputCount(mEtContent, mLimit);

        mTvTip.setText(mTip);
    }
}
