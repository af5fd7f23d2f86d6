/*
 * Shows a pager of guide pages in a dialog-style activity, driven by intent extras: the page list,
 * whether this is the order guide, and whether the close button appears. A finish_guide global
 * notification closes it. Pressing back publishes finish_order_in_time_list before closing.
 */
package com.ixtetix.app.activity;

import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.homePage.GuideAdapter;
import com.ixtetix.app.model.Extra;

import java.util.ArrayList;

import lib.hd.notify.GlobalNotifier;
import lib.self.ex.activity.DialogActivityEx;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

public class GuideActivity extends DialogActivityEx implements GlobalNotifier.OnGlobalNotifier {

    private IconPageIndicator mIndicator;
    private AutoScrollViewPager mViewPage;
    private View mDelete;
    private GuideAdapter mGuideAdapter;
    private ArrayList<Integer> mData;
    private boolean mIsShowDelete;

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        GlobalNotifier.getInstance().subscribe(this);

        // The adapter is built here because setViewsValue later hands it to the pager. The
        // show-delete flag defaults to true when the extra is absent.
        mGuideAdapter = new GuideAdapter(getIntent().getBooleanExtra("is_order_guide",false));
        mData = (ArrayList<Integer>) getIntent().getSerializableExtra(Extra.KGuideData);
        mIsShowDelete = getIntent().getBooleanExtra(Extra.KShowDelete, true);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {

        mIndicator = (IconPageIndicator) findViewById(R.id.guide_indicator);
        mViewPage = (AutoScrollViewPager) findViewById(R.id.guide_viewpage);
        mDelete = findViewById(R.id.guide_delete);
    }

    @Override
    public void setViewsValue() {

        // Without a page list, the adapter is attached without setData being called.
        if (mData != null) {
            mGuideAdapter.setData(mData);
        }

        mDelete.setOnClickListener(this);

        mViewPage.setAdapter(mGuideAdapter);
        mIndicator.setIndicatorSpace(FitDpUtil.dpToPx(8.0F, App.ct()));
        mIndicator.setViewPager(mViewPage);
        // Auto-scrolling is stopped so pages do not advance on their own.
        mViewPage.stopAutoScroll();

        if (!mIsShowDelete) {
            goneView(mDelete);
        }
    }

    /**
     * Back-key handling is requested from the base class only when the close button is shown,
     * tying both to the same flag.
     */
    @Override
    protected boolean needHandleKeyBackEvent() {
        return mIsShowDelete;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_delete:
                finish();
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        switch (type) {
            case finish_guide:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The notification goes out before super.onBackPressed, so subscribers hear it before this
        // activity finishes.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.finish_order_in_time_list);
        super.onBackPressed();
    }
}
