/*
 * Row with a plain name text and a plain value text, both bound from the module_result_item layout
 * during construction and set directly by the setters.
 */
package com.ixtetix.calc.lib.resultModules;

import android.widget.TextView;

import com.ixtetix.calc.lib.R;

public class ContentResultModule extends BaseResultModule {

    protected TextView mTvName;
    protected TextView mTvValue;

    @Override
    protected void findViews() {
        mTvName = (TextView) findViewById(R.id.module_result_name_tv);
        mTvValue = (TextView) findViewById(R.id.module_result_value_tv);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.module_result_item;
    }

    public void setName(final String name) {
        mTvName.setText(name);
    }

    public void setValue(final String value) {
        mTvValue.setText(value);
    }
}
