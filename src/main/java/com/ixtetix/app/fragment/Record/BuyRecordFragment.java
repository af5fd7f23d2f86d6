/*
 * Hosts four buy-record sub-lists in a view pager, under a header with four text tabs and an
 * underline indicator. initData adds the pages in the order all, VIP, withdraw, other, and both
 * the K constants and the literal positions in onPageSelected rely on that order, so all three
 * must stay in step. The tab highlight follows the pager from both sides: a tab click highlights
 * the tab and moves the pager, and a swipe reaches onPageSelected, which highlights the matching
 * tab. setViewsValue and initPageIndicator dereference the views that findViews stores, so they
 * rely on it having run first.
 */
package com.ixtetix.app.fragment.Record;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.Record.buySecond.BuyAllRecordFragment;
import com.ixtetix.app.fragment.Record.buySecond.BuyOtherRecordFragment;
import com.ixtetix.app.fragment.Record.buySecond.BuyVipRecordFragment;
import com.ixtetix.app.fragment.Record.buySecond.BuyWithdrawRecordFragment;

import lib.hd.fragment.base.BaseViewPagerFragment;
import lib.self.util.res.ResLoader;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

public class BuyRecordFragment extends BaseViewPagerFragment {
    /**
     * Page indexes used by onClick. Each value must equal the position at which initData adds the
     * matching page.
     */
    private final int KALL = 0;
    private final int KVip = 1;
    private final int KWithdraw = 2;
    private final int KOther = 3;

    /**
     * Header tabs found in findViews; exactly one is kept selected at a time.
     */
    private TextView mTvAll;
    private TextView mTvVip;
    private TextView mTvWithdraw;
    private TextView mTvOther;
    /**
     * Underline indicator from the header, returned to the base class as the pager's indicator.
     */
    private UnderlinePageIndicator mIndicatorContent;

    @Override
    public void initData() {
        // The add order fixes each page's index: all is 0, VIP is 1, withdraw is 2 and other is 3.
        add(new BuyAllRecordFragment());
        add(new BuyVipRecordFragment());
        add(new BuyWithdrawRecordFragment());
        add(new BuyOtherRecordFragment());
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.record_buy_header;
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvAll = (TextView) findViewById(R.id.record_buy_all);
        mTvVip = (TextView) findViewById(R.id.record_buy_vip);
        mTvWithdraw = (TextView) findViewById(R.id.record_buy_withdraw);
        mTvOther = (TextView) findViewById(R.id.record_buy_other);
        // The cast requires the record_buy_indicator view in the header layout to be an
        // UnderlinePageIndicator.
        mIndicatorContent = (UnderlinePageIndicator) findViewById(R.id.record_buy_indicator);

    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The all tab starts highlighted to match the first page. Nothing else changes it until a
        // swipe or a tab click.
        mTvAll.setSelected(true);
        setOnClickListener(R.id.record_buy_all);
        setOnClickListener(R.id.record_buy_vip);
        setOnClickListener(R.id.record_buy_withdraw);
        setOnClickListener(R.id.record_buy_other);

        // The listener only acts in onPageSelected; the scroll callbacks are left empty.
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses literal positions that mirror the K constants. For example, swiping to page
                // 2 highlights the withdraw tab and clears the other three. Any other position
                // leaves the tabs unchanged.
                switch (position) {
                    case 0:
                        defaultTab(mTvAll, mTvVip, mTvWithdraw, mTvOther);
                        break;
                    case 1:
                        defaultTab(mTvVip, mTvAll, mTvWithdraw, mTvOther);
                        break;
                    case 2:
                        defaultTab(mTvWithdraw, mTvAll, mTvVip, mTvOther);
                        break;
                    case 3:
                        defaultTab(mTvOther, mTvAll, mTvVip, mTvWithdraw);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected PageIndicator initPageIndicator() {
        // Sets the indicator underline to the blue color resource and turns fading off, then hands
        // the indicator back to the base class.
        mIndicatorContent.setSelectedColor(ResLoader.getColor(R.color.blue));
        mIndicatorContent.setFades(false);
        return mIndicatorContent;
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first. Ids that match no case fall through the switch
        // unchanged.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.record_buy_all:
                defaultTab(mTvAll, mTvVip, mTvWithdraw, mTvOther);
                // The highlight is set before the pager moves. For example, a click on VIP selects
                // mTvVip and then shows page 1.
                setCurrentItem(KALL);
                break;
            case R.id.record_buy_vip:
                defaultTab(mTvVip, mTvAll, mTvWithdraw, mTvOther);
                setCurrentItem(KVip);
                break;
            case R.id.record_buy_withdraw:
                defaultTab(mTvWithdraw, mTvAll, mTvVip, mTvOther);
                setCurrentItem(KWithdraw);
                break;
            case R.id.record_buy_other:
                defaultTab(mTvOther, mTvAll, mTvVip, mTvWithdraw);
                setCurrentItem(KOther);
                break;
        }
    }


    // Marks the first tab as selected and the other three as unselected
    private void defaultTab(TextView selected, TextView unselected1, TextView unselected2, TextView unselected3) {
        selected.setSelected(true);
        unselected1.setSelected(false);
        unselected2.setSelected(false);
        unselected3.setSelected(false);

    }

}
