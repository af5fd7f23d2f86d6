/*
 * Row showing a name, an animated money value and a unit. It is bound from the
 * module_result_item_number layout and uses the same name and value ids as the plain content row.
 */
package com.ixtetix.calc.lib.resultModules;

import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.views.MoneyTextView;

public class NumberResultModule extends BaseResultModule {

    protected TextView mTvName;
    protected MoneyTextView mTvValue;
    private TextView mTvUnit;

    @Override
    protected int getContentViewId() {
        return R.layout.module_result_item_number;
    }

    @Override
    protected void findViews() {
        mTvName = (TextView) findViewById(R.id.module_result_name_tv);
        mTvValue = (MoneyTextView) findViewById(R.id.module_result_value_tv);
        mTvUnit = (TextView) findViewById(R.id.module_result_value_unit_tv);
    }

    /**
     * Animation is switched on before setText on every call. Unlike the headline rows, zoom-in and
     * initial size are left unchanged.
     */
    public void setValue(final String value) {
        mTvValue.setUseAnim(true);
        mTvValue.setText(value);
    }

    public void setUnit(final String uint) {
        mTvUnit.setText(uint);
    }

    public void setName(final String name) {
        mTvName.setText(name);
    }
}
