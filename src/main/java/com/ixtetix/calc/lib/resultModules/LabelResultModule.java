/*
 * Row holding one label text bound from its layout. setLabel takes a CharSequence, so a Spannable
 * such as the one built by NoteResultModule keeps its styling.
 */
package com.ixtetix.calc.lib.resultModules;

import android.widget.TextView;

import com.ixtetix.calc.lib.R;

public class LabelResultModule extends BaseResultModule{

    private TextView mTvLabel;

    @Override
    protected void findViews() {
        mTvLabel = (TextView) findViewById(R.id.result_content_label_tv);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.result_content_label_module;
    }

    public void setLabel(final CharSequence text) {
        mTvLabel.setText(text);
    }
}
