/*
 * Shows billing records on a pager of three fragments (all, recharge and buy) with swiping turned
 * off, so a drop-down popup in the title bar is the only way to change page. The start page comes
 * from the intent extra "record_type" (default 0). setViewsValue applies it through
 * onRecordTypeChanged, the same callback the popup calls, which switches the page and updates the
 * title text.
 */
package com.ixtetix.app.activity.vip;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.ConsumeRecordPopup;
import com.ixtetix.app.fragment.Record.AllRecordFragment;
import com.ixtetix.app.fragment.Record.BuyRecordFragment;
import com.ixtetix.app.fragment.Record.RechargeRecordFragment;

import lib.hd.activity.base.BaseViewPagerActivity;

/**
 * VIP  消费Act
 */
public class AllRecordActicity extends BaseViewPagerActivity implements ConsumeRecordPopup.OnRecordTypeListener{

    /**
     * These values are the pager positions of the fragments added in initData, so the add order
     * there must stay all, recharge, buy.
     */
    private final int KAllRecord = 0;
    private final int KRechargeRecord = 1;
    private final int KBuyRecord = 2;

    private ConsumeRecordPopup mPopup;
    private TextView mTvTitleContent;
    private View mViewTitleMid;

    private int mInitType = 0;

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        View viewMid = getLayoutInflater().inflate(R.layout.activity_vip_allrecord, null);
        getTitleBar().addViewMid(viewMid, null);
        mTvTitleContent = (TextView) viewMid.findViewById(R.id.record_title_tv);
        mViewTitleMid = viewMid.findViewById(R.id.record_title_layout);
        mViewTitleMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopup is created in initData, and the popup opens below the whole title bar.
                mPopup.showAsDropDown(getTitleBar());
            }

        });
    }

    @Override
    public void initData() {
        add(new AllRecordFragment());
        add(new RechargeRecordFragment());
        add(new BuyRecordFragment());
        mInitType = getIntent().getIntExtra("record_type", 0);
        mPopup = new ConsumeRecordPopup(this, this, mInitType);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setScrollable(false);
        onRecordTypeChanged(mInitType);
    }

    @Override
    public void onRecordTypeChanged(int type) {
        setCurrentItem(type,false);
        switch (type) {
            case KAllRecord:
                mTvTitleContent.setText("全部账单");
                mInitType = KAllRecord;
                break;
            case KRechargeRecord:
                mTvTitleContent.setText("收入账单");
                mInitType = KRechargeRecord;
                break;
            case KBuyRecord:
                mTvTitleContent.setText("支出账单");
                mInitType = KBuyRecord;
                break;
        }
    }
}
