/*
 * Lets the user pick a provident-fund loan rate on a wheel, or type a custom rate, and returns the
 * choice as a RateWheelResult. initData reads the loan length in months from "LoanMonths" and
 * keeps the first fund rate config whose section contains it. From that config it builds the wheel
 * labels (each rate's date string) and a map from each label to the value of that rate's first
 * discount config. setViewsValue shows the value for the wheel's current label, first at start and
 * then each time a scroll stops. finish sends back either the selected label or the typed rate,
 * under "loan_year_rate".
 */
package com.ixtetix.calc.lib.activity.popup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BasePopupActivity;
import com.ixtetix.calc.lib.adapter.WheelAdapter;
import com.ixtetix.calc.lib.bean.RateWheelResult;
import com.ixtetix.calc.lib.bean.config.DiscountValueConfig;
import com.ixtetix.calc.lib.bean.config.Rate;
import com.ixtetix.calc.lib.bean.config.RateConfig;
import com.ixtetix.calc.lib.util.ConfigUtil;

import java.util.ArrayList;
import java.util.HashMap;

import lib.self.util.view.ViewUtil;
import lib.self.utils.ActAnimUtil;
import lib.self.utils.TextUtil;
import lib.self.view.wheel.OnWheelChangedListener;
import lib.self.view.wheel.OnWheelClickedListener;
import lib.self.view.wheel.OnWheelScrollListener;
import lib.self.view.wheel.WheelView;

public class LoanFundRateWheelPopup extends BasePopupActivity {

    private WheelView               mWheelViewTitle;
    private WheelAdapter            mAdapterTitle;
    private ArrayList<RateConfig>   mRateConfigs;
    private RateConfig              mChosedRate;
    private ArrayList<String>       mLoanRates;
    /**
     * Maps a wheel label (a rate's date string) to the rate value shown under the wheel. If two
     * rates share a date string, the later one's value is stored under it.
     */
    private HashMap<String, String> mRateKeeper;
    private TextView                mTvValue;
    private Button                  mConfirmBtn;
    private int                     mLoanMonth;
    /**
     * Used both as the wheel's first selected row and as the index of the discount config whose
     * value is shown for each rate.
     */
    private static final int        KStartPosition = 0;
    /**
     * Index into mLoanRates of the selected row; it is updated only when a scroll finishes and is
     * read by finish.
     */
    private int                     mPosition;
    private View                    mTopShadow;
    private View                    mBottomShadow;
    private boolean                 mScrolling     = false;
    /**
     * Used by both shadow gradients, mirrored, so each gradient starts with the first colour at
     * its outer edge and ends with the second toward the wheel's middle.
     */
    private final int[]             KShadowColors  = new int[]{
            0xfff7f7f8, 0x16D6D6DA
    };
    private EditText                mEtText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActAnimUtil.startActAnim(this, R.anim.push_bottom_in, R.anim.no_effct);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_loan_rate_wheel;
    }

    @Override
    public void initData() {
        // Defaults to -1 when the extra is absent; that value is then matched against each
        // config's section like any other month count.
        this.mLoanMonth = this.getIntent().getIntExtra("LoanMonths", -1);
        this.mRateKeeper = new HashMap<String, String>();
        this.mLoanRates = new ArrayList<String>();
        mRateConfigs = ConfigUtil.getInstance().getRateConfigFunds();
        // Configs are checked in list order and the loop stops at the first match, so if sections
        // overlap, the earlier config wins.
        for (RateConfig cg : mRateConfigs) {
            if (cg.inSection(this.mLoanMonth)) {
                this.mChosedRate = cg;
                break;
            }
        }
        for (Rate rate : mChosedRate.getRateConfigs()) {
            // The date string is both the visible wheel label and the key into mRateKeeper.
            this.mLoanRates.add(rate.getString(Rate.TRate.date));
            this.mRateKeeper.put(rate.getString(Rate.TRate.date),
                                 rate.getDiscountValueConfigs().get(KStartPosition).getString(DiscountValueConfig.TDiscountValueConfig.value));
        }
        this.mAdapterTitle = new WheelAdapter(R.layout.wheel_item);
    }

    @Override
    public void findViews() {
        this.mWheelViewTitle = (WheelView) this.findViewById(R.id.loan_rate_wheel_view_title);
        this.mTvValue = (TextView) this.findViewById(R.id.loan_rate_wheel_tv_value);
        this.mConfirmBtn = (Button) this.findViewById(R.id.confirm_btn_activity_loan_rate_wheel);
        this.mTopShadow = findViewById(R.id.loan_rate_wheel_view_top_shadow);
        this.mBottomShadow = findViewById(R.id.loan_rate_wheel_view_bottom_shadow);
        this.mEtText = (EditText) this.findViewById(R.id.commercial_rate_wheel_et);
    }

    @Override
    public void setViewsValue() {
        this.setFinishClicker(mConfirmBtn);

        Drawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, KShadowColors);
        setBackground(mTopShadow, topShadow);

        Drawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, KShadowColors);
        setBackground(mBottomShadow, bottomShadow);

        this.mAdapterTitle.setData(mLoanRates);
        // Seven rows of the wheel are visible at once.
        this.mWheelViewTitle.setVisibleItems(7);
        this.mWheelViewTitle.setViewAdapter(mAdapterTitle);
        this.mWheelViewTitle.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!mScrolling) {
                }
            }
        });

        this.mWheelViewTitle.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
                mScrolling = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                mScrolling = false;
                // The current item is read only once scrolling stops, so the value label changes
                // once per gesture rather than on every row passed.
                mPosition = wheel.getCurrentItem();
                mTvValue.setText(mRateKeeper.get(mLoanRates.get(mPosition)));
            }
        });

        // The value label is set here by hand because the scroll listener fires only after the
        // user scrolls.
        this.mPosition = KStartPosition;
        this.mWheelViewTitle.setCurrentItem(mPosition);
        this.mTvValue.setText(mRateKeeper.get(mLoanRates.get(mPosition)));
        this.mWheelViewTitle.addClickingListener(new OnWheelClickedListener() {

            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                mWheelViewTitle.setCurrentItem(itemIndex, true);
            }
        });
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        RateWheelResult result;
        // Empty input means the wheel choice stands. For example, with "4.5" typed, the label
        // becomes the fixed custom-rate text and the last argument becomes "4.5%".
        if (TextUtil.isEmpty(mEtText.getText().toString())) {
            result = new RateWheelResult(mRateConfigs, this.mLoanMonth, mLoanRates.get(mPosition), "", "");
        } else {
            result = new RateWheelResult(mRateConfigs, this.mLoanMonth, "自定义利率", "", this.mEtText.getText().toString() + "%");
        }
        data.putExtra("loan_year_rate", result);
        setResult(RESULT_OK, data);
        // The result is set before super.finish(), so the caller receives it together with the
        // close.
        super.finish();
        startActSwitchAnim(R.anim.no_effct, R.anim.push_bottom_out);
    }

    @SuppressWarnings("deprecation")
    private void setBackground(View v, Drawable drawable) {
        ViewUtil.setBackground(v, drawable);
    }
}
