/*
 * Second-level headline row, built like the first headline but from the calc_result_second_head
 * layout and its ids.
 */
package com.ixtetix.calc.lib.resultModules;

import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.views.MoneyTextView;

public class SecondHeadResultModule extends BaseResultModule {

    private TextView mTvName;
    private MoneyTextView mTvValue;

    @Override
    protected int getContentViewId() {
        return R.layout.calc_result_second_head;
    }

    @Override
    protected void findViews() {
        mTvName = (TextView) findViewById(R.id.calc_result_second_head_name);
        mTvValue = (MoneyTextView) findViewById(R.id.calc_result_second_head_value);
    }

    public void setName(final String value) {
        mTvName.setText(value);
    }

    /**
     * Same order as the first headline: zoom-in off, initial size from the value, animation on,
     * then setText.
     */
    public void setValue(final String value) {
        mTvValue.setZoomInEnable(false);
        mTvValue.useInitSize(value);
        mTvValue.setUseAnim(true);
        mTvValue.setText(value);
    }
}
