/*
 * Headline row with a plain name and a money-formatted value.
 */
package com.ixtetix.calc.lib.resultModules;

import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.views.MoneyTextView;

public class FirstHeadResultModule extends BaseResultModule {

    private TextView mTvName;
    private MoneyTextView mTvValue;

    @Override
    protected void findViews() {
        mTvName = (TextView) findViewById(R.id.calc_result_first_head_name);
        mTvValue = (MoneyTextView) findViewById(R.id.calc_result_first_head_value);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.calc_result_first_head;
    }

    public void setName(final String name) {
        mTvName.setText(name);
    }

    /**
     * Each call turns off zoom-in, passes the value to useInitSize and turns on animation, all
     * before setText, so the MoneyTextView is set up for this value before it is shown.
     */
    public void setValue(final String value) {
        mTvValue.setZoomInEnable(false);
        mTvValue.useInitSize(value);
        mTvValue.setUseAnim(true);
        mTvValue.setText(value);
    }
}
