/*
 * Lets the user pick one of two kinds of car and reports the choice to the caller. Tapping the
 * person view returns choose_type 1 and the company view returns 2, both with RESULT_OK. Cancel
 * finishes without setting a result, so the caller gets the default RESULT_CANCELED.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;

import lib.hd.activity.base.BasePopupActivity;

public class AutoTypePopupActivity extends BasePopupActivity {
    @Override
    public int getContentViewId() {
        return R.layout.popup_choose_auto_type;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.popup_auto_tv_person);
        setOnClickListener(R.id.popup_auto_tv_company);
        setOnClickListener(R.id.popup_auto_tv_cancel);
    }

    @Override
    public void onClick(View view) {
        // The intent is built on every click but is attached only for the two choices.
        Intent result = new Intent();
        if (view.getId() ==  R.id.popup_auto_tv_person){
            result.putExtra("choose_type",1);//个人车
            //设置返回数据
            this.setResult(RESULT_OK, result);
        }else  if (view.getId() ==  R.id.popup_auto_tv_company){
            result.putExtra("choose_type",2);//企业车
            //设置返回数据
            this.setResult(RESULT_OK, result);
        }
        finish();
    }
}
