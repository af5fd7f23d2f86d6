/*
 * Offers a wheel of counts from 1 up to the "auto_order_numbers" extra and returns the one picked
 * as an int. initData builds the labels and the start index, and setViewsValue fills the wheel and
 * selects that index. Confirming parses the selected label and sends it back under
 * "auto_order_number" with RESULT_OK, while cancel finishes with no result.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.views.WheelLayout;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BasePopupActivity;

public class AutoOrderNumbersPopup extends BasePopupActivity {
    private WheelLayout mLayoutNumbers;
    private List<String> mDataOrderNumbers;
    private int mStartNumber;
    private int mStartIndex;
    private int mMaxOrderNumbers;
    @Override
    public int getContentViewId() {
        return R.layout.popup_auto_order_numbers;
    }

    @Override
    public void initData() {
        mDataOrderNumbers = new ArrayList<>();
        Intent i =  getIntent();
        mMaxOrderNumbers = i.getIntExtra("auto_order_numbers",1);
        mStartNumber = i.getIntExtra("auto_order_number",1);
        // Labels are 1-based while indexes are 0-based: with a maximum of 4 and a start of 3, the
        // list is "1" to "4" and mStartIndex is 2. A maximum of 0 or below gives an empty list,
        // and a start outside the range leaves the index at 0.
        for (int j = 0; j < mMaxOrderNumbers; j++) {
            mDataOrderNumbers.add(""+(j+1));
            if(j+1 == mStartNumber){
                mStartIndex = j;
            }
        }
    }

    @Override
    public void findViews() {
        mLayoutNumbers = (WheelLayout) findViewById(R.id.wheel_layout_auto_order_numbers);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.popup_auto_order_numbers_tv_cancel);
        setOnClickListener(R.id.popup_auto_order_numbers_tv_confirm);

        mLayoutNumbers.setStringData(mDataOrderNumbers);
        mLayoutNumbers.setCurrentItem(mStartIndex);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() ==  R.id.popup_auto_order_numbers_tv_confirm){
            Intent result = new Intent();
            result.putExtra("auto_order_number", getIntData(mLayoutNumbers));
            //设置返回数据
            this.setResult(RESULT_OK, result);
        }
        finish();
    }

    private int getIntData(WheelLayout wheelLayout) {
        return Integer.parseInt(wheelLayout.getStringData(wheelLayout.getCurrentItem()));
    }
}
