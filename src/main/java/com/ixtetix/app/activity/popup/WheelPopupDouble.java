/*
 * Picks a numeric range with two wheels, the left as the lower bound and the right as the upper,
 * for one of a few condition types, and returns it as strings with a readable description. In
 * setViewsValue, the int extra under Extra.KType decides which values fill both wheels and whether
 * the unlimited toggle is shown. In onClick it decides again how the picked items are scaled and
 * described. Selecting the toggle dims the wheel container and makes the result -1 to -1.
 * Otherwise the complete view rejects any range whose left value is not below the right, or whose
 * right value is zero.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.views.WheelLayout;

import java.util.ArrayList;

import lib.hd.activity.base.BasePopupActivity;
import lib.self.views.CustomLinearLayout;

public class WheelPopupDouble extends BasePopupActivity {
    /**
     * Shown when the left value is not strictly less than the right; the text says the left value
     * must be smaller.
     */
    private static final String KWarning = "左边的值必须小于右边的值";
    private TextView mTvTitle;
    private String mTitle;
    private WheelLayout mWeelLayoutLeft;
    private WheelLayout mWeelLayoutRight;
    private TextView mTvNoCation;
    private View mLayoutNoCation;
    /**
     * Condition type from the caller, -1 when absent; only types 2, 3, 5, 11, 12 and 13 get wheel
     * data and a result mapping.
     */
    private int mType;
    private CustomLinearLayout mLayoutContainer;

    @Override
    public int getContentViewId() {
        return R.layout.popup_wheel_double;
    }

    @Override
    public void initData() {
        mTitle = getIntent().getStringExtra("title");
        mType = getIntent().getIntExtra(Extra.KType, -1);
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.wheel_tv_double_title);
        mWeelLayoutLeft = (WheelLayout) findViewById(R.id.wheel_double_left);
        mWeelLayoutRight = (WheelLayout) findViewById(R.id.wheel_double_right);
        mLayoutNoCation = findViewById(R.id.wheel_double_layout_noCondition);
        mTvNoCation = (TextView) findViewById(R.id.wheel_double_tv_noCondition);
        mLayoutContainer = (CustomLinearLayout) findViewById(R.id.wheel_double_layout_Container);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setOnClickListener(R.id.wheel_tv_double_cancel);
        setOnClickListener(R.id.wheel_tv_double_complete);
        setOnClickListener(R.id.wheel_double_tv_noCondition);
        // The toggle starts unselected with its unchecked icon; onClick reads its selected state,
        // not its icon.
        mTvNoCation.setBackgroundResource(R.mipmap.ms_icon_check_false);

        mTvTitle.setText(mTitle);
        switch (mType) {
            case 5: {
                // Ages run from 18 to 70 in steps of one on both wheels, and these types can also
                // choose unlimited.
                addDouble(18, 70, "岁");
                showView(mLayoutNoCation);
                break;
            }
            case 2:
            case 11:
            case 12: {
                // Amounts use the stepped list from addInt, shown with the 万 unit and multiplied
                // by 10000 on completion; these types hide the unlimited option.
                addInt(0, 9, "万");
                goneView(mLayoutNoCation);
                break;
            }
            case 3:
            case 13: {
                addDouble(0, 360, "个月");
                showView(mLayoutNoCation);
                break;
            }
            // Other types leave both wheels without data, so on completion both values stay 0 and
            // the order check shows KWarning.
            default: {
                goneView(mLayoutNoCation);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent data = new Intent();
        int leftValue = 0;
        int rightValue = 0;
        String descValue = null;
        switch (v.getId()) {
            // Each tap flips four things together: the selection, the icon, the container alpha
            // between 1 and 0.5, and the container's intercept flag.
            case R.id.wheel_double_tv_noCondition: {    //不限
                if (mTvNoCation.isSelected()) {
                    mTvNoCation.setSelected(false);
                    mTvNoCation.setBackgroundResource(R.mipmap.ms_icon_check_false);
                    mLayoutContainer.setAlpha(1);
                    mLayoutContainer.setInterceptEvent(false);
                } else {
                    mTvNoCation.setSelected(true);
                    mTvNoCation.setBackgroundResource(R.mipmap.ms_icon_check_true);
                    mLayoutContainer.setAlpha(0.5f);
                    mLayoutContainer.setInterceptEvent(true);
                }
                break;
            }
            case R.id.wheel_tv_double_cancel: {  //取消
                finish();
                break;
            }
            case R.id.wheel_tv_double_complete: {
                switch (mType) {
                    case 2:
                    case 11:
                    case 12: {
                        // Example: a left item of 5 and a right item of 20 give 50000 and 200000,
                        // described as 5万～20万.
                        leftValue = mWeelLayoutLeft.getIntegerData(mWeelLayoutLeft.getCurrentItem()) * 10000;
                        rightValue = mWeelLayoutRight.getIntegerData(mWeelLayoutRight.getCurrentItem()) * 10000;
                        descValue = String.format("%s万～%s万", mWeelLayoutLeft.getIntegerData(mWeelLayoutLeft.getCurrentItem()), mWeelLayoutRight.getIntegerData(mWeelLayoutRight.getCurrentItem()));
                        break;
                    }
                    case 3:
                    case 13: {
                        leftValue = mWeelLayoutLeft.getIntegerData(mWeelLayoutLeft.getCurrentItem());
                        rightValue = mWeelLayoutRight.getIntegerData(mWeelLayoutRight.getCurrentItem());
                        descValue = String.format("%s～%s个月", mWeelLayoutLeft.getIntegerData(mWeelLayoutLeft.getCurrentItem()), mWeelLayoutRight.getIntegerData(mWeelLayoutRight.getCurrentItem()));
                        break;
                    }
                    case 5: {
                        leftValue = mWeelLayoutLeft.getIntegerData(mWeelLayoutLeft.getCurrentItem());
                        rightValue = mWeelLayoutRight.getIntegerData(mWeelLayoutRight.getCurrentItem());
                        descValue = String.format("%s～%s岁", mWeelLayoutLeft.getIntegerData(mWeelLayoutLeft.getCurrentItem()), mWeelLayoutRight.getIntegerData(mWeelLayoutRight.getCurrentItem()));
                        break;
                    }
                }

                // Unlimited overrides whatever the wheels show and skips both checks, returning -1
                // for both bounds with the description 不限.
                if (mTvNoCation.isSelected()) {
                    descValue = "不限";
                    leftValue = -1;
                    rightValue = -1;
                } else {
                    // Equal bounds are rejected as well; returning here keeps the popup open so
                    // the user can adjust the wheels.
                    if (leftValue >= rightValue) {
                        showToast(KWarning);
                        return;
                    }
                    // A zero upper bound shows the title followed by a message saying it cannot be
                    // 0, and keeps the popup open.
                    if (!checkNotZero(rightValue)) {
                        return;
                    }
                }

                // The bounds go back as strings rather than ints, along with the description and
                // the title that was passed in.
                data.putExtra("left_value", String.valueOf(leftValue));
                data.putExtra("right_value", String.valueOf(rightValue));
                data.putExtra("desc_value", descValue);
                data.putExtra("title", mTitle);
                setResult(RESULT_OK, data);
                finish();
                break;
            }
        }
    }

    /**
     * Builds min..max, then max multiples of ten starting at 10, then max multiples of a hundred
     * starting at 100; for addInt(0, 9, ...) that gives 0 to 9, then 10 to 90, then 100 to 900, 28
     * ascending items. The two step loops start at 1 whatever min is.
     */
    private void addInt(int min, int max, String symbolMulti) {
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            data.add(i);
        }

        for (int i = 1; i <= max; i++) {
            data.add(i * 10);
        }

        for (int i = 1; i <= max; i++) {
            data.add(i * 100);
        }

        mWeelLayoutLeft.setMultiSymbol(symbolMulti);
        mWeelLayoutRight.setMultiSymbol(symbolMulti);
        mWeelLayoutLeft.setIntegerData(data);
        mWeelLayoutRight.setIntegerData(data);
    }

    /**
     * Fills both wheels with every integer from min to max inclusive, in steps of one;
     * addDouble(0, 360, ...) gives 361 items.
     */
    private void addDouble(int min, int max, String symbolMulti) {
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            data.add(i);
        }
        mWeelLayoutLeft.setMultiSymbol(symbolMulti);
        mWeelLayoutRight.setMultiSymbol(symbolMulti);
        mWeelLayoutLeft.setIntegerData(data);
        mWeelLayoutRight.setIntegerData(data);
    }

    /**
     * The parameter is a float, so the int bound is widened before it is compared with 0.
     */
    private boolean checkNotZero(float value) {
        if (value == 0) {  //不能为0
            showToast(mTitle + "不能为0");
            return false;
        }
        return true;
    }
}
