/*
 * Grid popup of options passed in the "car_full_list_options" extra, with a title from
 * "title_options". When a "单位" extra is present, each option is shown with a unit suffix. Tapping
 * a cell returns the raw, unsuffixed option string as "car_full_options" with RESULT_OK. The
 * cancel button finishes without setting a result, as does a tap outside through BaseDialog, so
 * the caller gets Android's default RESULT_CANCELED.
 */
package com.ixtetix.calc.lib.activity.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BasePopupActivity;
import com.ixtetix.calc.lib.adapter.CarFullOptionsGridAdapter;
import com.ixtetix.calc.lib.util.StringUtil;

import java.util.ArrayList;

import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.utils.ActAnimUtil;

public class CarFullOptionsActivity extends BasePopupActivity {

    private GridView mGvOptions;
    private CarFullOptionsGridAdapter mCarFullOptionsGridAdapter;
    private ArrayList<String> mListOptions;
    private View mBtnCancel;
    private TextView mTvTitle;
    private String mTitleName;
    private String mUnit;
    private ArrayList<String> mListOptionsPlusUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActAnimUtil.startActAnim(this, R.anim.push_bottom_in, R.anim.no_effct);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_full_options;
    }

    @Override
    public void initData() {
        mListOptions = (ArrayList<String>) getIntent().getSerializableExtra("car_full_list_options");
        mTitleName = getIntent().getStringExtra("title_options");
        mCarFullOptionsGridAdapter = new CarFullOptionsGridAdapter();

        // With a unit but no option list, mListOptionsPlusUnit stays empty, and setViewsValue
        // still shows it because it checks only mUnit.
        mUnit = getIntent().getStringExtra("单位");
        mListOptionsPlusUnit = new ArrayList<>();

        if (mUnit !=null && mListOptions != null){
            // In this mode, values under ten get the "千" suffix, and larger ones are divided by
            // ten and get "万". For example, "5" becomes "5千" and "20" becomes "2万". Integer
            // division drops the remainder, so "25" also becomes "2万".
            if (mUnit.equals("同时有千和万")){
                for (int i = 0; i < mListOptions.size(); i++){
                    int option = StringUtil.toInteger(mListOptions.get(i));
                    String unit;
                    if (option < 10){
                        unit  = "千";
                    }else {
                        unit = "万";
                    }
                    option = option < 10 ? option: option / 10;
                    mListOptionsPlusUnit.add(option+unit);
                }

            }else {
                // Any other unit is appended unchanged, so option "3" with unit "U" is shown as
                // "3U".
                for (int i = 0; i< mListOptions.size();i++){
                    mListOptionsPlusUnit.add(mListOptions.get(i) + mUnit);
                }
            }
        }

    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.car_full_options_tv);
        mGvOptions = (GridView) findViewById(R.id.car_full_options_gv);
        mBtnCancel = findViewById(R.id.car_full_options_btn_cancel);

    }

    @Override
    public void setViewsValue() {

        mTvTitle.setText(mTitleName);

        if (mUnit != null){
            mCarFullOptionsGridAdapter.setData(mListOptionsPlusUnit);
        }else{
            mCarFullOptionsGridAdapter.setData(mListOptions);
        }

        mCarFullOptionsGridAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v) {

                Intent data = new Intent();
                // This reads mListOptions, not the suffixed list, so the caller receives exactly
                // the string it passed in at this position.
                data.putExtra("car_full_options", mListOptions.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mGvOptions.setAdapter(mCarFullOptionsGridAdapter);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
