/*
 * Shows a wheel picker of cities passed in through the launching intent and returns the chosen
 * one. initData copies the "auto_order_cities" array into a list and finds the position of
 * "auto_order_city". setViewsValue needs both that list and the wheel found by findViews; it loads
 * the wheel and scrolls it to that position. On confirm, the wheel's current string goes back
 * under "auto_order_city" with RESULT_OK, and any other click just closes.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.views.WheelLayout;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BasePopupActivity;

public class AutoOrderCitiesPopup extends BasePopupActivity {

    private WheelLayout mLayoutCities;
    private List<String> mDataOrderCities;

    private String mStartCity;//开始的租车城市
    private int mStartIndex;//开始的城市位置



    private String[]  mOrderCities;//所有的城市
    @Override
    public int getContentViewId() {
        return R.layout.popup_auto_order_cities;
    }

    @Override
    public void initData() {
        mDataOrderCities = new ArrayList<>();
        Intent i =  getIntent();
        mOrderCities = i.getStringArrayExtra("auto_order_cities");
        mStartCity = i.getStringExtra("auto_order_city");
        // If the start city is absent or null, mStartIndex stays 0, so the wheel opens at the
        // first city; if a city appears twice, the last match wins.
        for (int j = 0; j < mOrderCities.length; j++) {
            mDataOrderCities.add(mOrderCities[j]);
            if(mOrderCities[j].equals(mStartCity)){
                mStartIndex = j;
            }
        }
    }

    @Override
    public void findViews() {
        mLayoutCities = (WheelLayout) findViewById(R.id.wheel_layout_auto_order_cities);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.popup_auto_order_cities_tv_cancel);
        setOnClickListener(R.id.popup_auto_order_cities_tv_confirm);

        mLayoutCities.setStringData(mDataOrderCities);
        mLayoutCities.setCurrentItem(mStartIndex);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() ==  R.id.popup_auto_order_cities_tv_confirm){
            Intent result = new Intent();
            result.putExtra("auto_order_city", getStringData(mLayoutCities));
            //设置返回数据
            this.setResult(RESULT_OK, result);
        }
        finish();
    }

    private String getStringData(WheelLayout wheelLayout) {
        return wheelLayout.getStringData(wheelLayout.getCurrentItem());
    }
}
