/*
 * One page of a new-feature introduction: it hides the title bar and shows the image set by
 * setImageResId. When showBtn was called before setViewsValue, it also shows a button and its
 * label, and a click on that button publishes the global notice to finish the tip activity.
 */
package com.ixtetix.app.fragment;

import android.view.View;
import android.widget.ImageView;

import com.ixtetix.app.R;

import lib.hd.fragment.base.BaseFragment;
import lib.hd.notify.GlobalNotifier;

/**
 *  新功能介绍页面
 */
public class NewTipFragment extends BaseFragment {
    private ImageView mIv, mIvNow;
    /**
     * Stays 0 until setImageResId is called, and it must be set before setViewsValue runs.
     */
    private int mResId;
    /**
     * Read only in setViewsValue, so calling showBtn afterwards does not show the button.
     */
    private boolean mShowBtn;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_tip;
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
        mIv = (ImageView) findViewById(R.id.new_tip_iv);
        mIvNow = (ImageView) findViewById(R.id.new_tip_now);
    }

    @Override
    public void setViewsValue() {
        mIv.setImageResource(mResId);
        if (mShowBtn) {
            showView(mIvNow);
            showView(findViewById(R.id.new_tip_now_text));
            mIvNow.setOnClickListener(this);
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return false;
    }

    public void setImageResId(int resId) {
        mResId = resId;
    }

    public void showBtn() {
        mShowBtn = true;

    }

    @Override
    public void onClick(View v) {
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.finsh_tip_activity);
    }
}
