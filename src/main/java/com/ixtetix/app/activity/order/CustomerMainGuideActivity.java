/*
 * Shows a guide image in a dialog-style activity with no title bar and closes when the image is
 * tapped.
 */
package com.ixtetix.app.activity.order;

import android.view.View;
import android.widget.ImageView;

import com.ixtetix.app.R;
import com.ixtetix.app.model.Extra;

import lib.hd.activity.base.BaseDialogActivity;

public class CustomerMainGuideActivity extends BaseDialogActivity{
    private ImageView mIvGuide;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_list_guide;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        mIvGuide = (ImageView) findViewById(R.id.order_iv_guide);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.order_iv_guide);
        // Callers may pass an image resource id under Extra.KMipmapR; without it, the order-list
        // guide image is shown.
        int resId = getIntent().getIntExtra(Extra.KMipmapR, R.mipmap.order_list_guide);
        mIvGuide.setImageResource(resId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_iv_guide:
                finish();
                break;
        }
    }
}
