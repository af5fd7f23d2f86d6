/*
 * Pager host for the four order lists, with one header tab per page. The pages are added in
 * initData, and their order fixes the positions that the index constants refer to. Two paths keep
 * the header in step with the pager. A tab click selects that tab, clears the other three and
 * moves the pager. A swipe reaches onPageSelected, which applies the same selection.
 * initPageIndicator styles the underline indicator and relies on findViews having already stored
 * it in the indicator field.
 */
package com.ixtetix.app.fragment.customer.order;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.hd.fragment.base.BaseViewPagerFragment;
import lib.self.util.res.ResLoader;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

public class OrderMainFragment extends BaseViewPagerFragment {
    /**
     * These must equal the add order in initData: 0 all, 1 OrderListFragment, 2 TAOListFragment, 3
     * filing. They are final with constant initializers, which lets them serve as case labels in
     * onPageSelected.
     */
    private final int allIndex = 0;
    private final int memberIndex = 1;
    private final int taoIndex = 2;
    private final int filingIndex = 3;

    TextView allTab;
    TextView memberTab;
    TextView filingTab;
    TextView taoTab;
    private UnderlinePageIndicator indicator;

    @Override
    public void initData() {
        // The order of these add calls decides each page's position in the pager.
        add(new OrderListAllFragment());
        add(new OrderListFragment());
        add(new TAOListFragment());
        add(new OrderListFilingFragment());

    }


    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.customer_common_header;
    }

    @Override
    public void findViews() {
        super.findViews();
        allTab = (TextView) findViewById(R.id.customer_common_all);
        memberTab = (TextView) findViewById(R.id.customer_order_member);
        taoTab = (TextView) findViewById(R.id.customer_order_tao);
        filingTab = (TextView) findViewById(R.id.customer_common_filing);
        indicator = (UnderlinePageIndicator) findViewById(R.id.customer_common_indicator);
    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // Page 0 is shown first, so the "all" tab starts selected and the others start cleared.
        allTab.setSelected(true);

        setOnClickListener(R.id.customer_common_all);
        setOnClickListener(R.id.customer_order_member);
        setOnClickListener(R.id.customer_order_tao);
        setOnClickListener(R.id.customer_common_filing);
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // keep the header tabs in step with the swiped page
                switch (position) {
                    // Each case selects the page's own tab and passes the remaining three to
                    // unselectTabs, so exactly one tab stays selected. For example, swiping to
                    // position 2 selects taoTab and clears filingTab, allTab and memberTab.
                    case allIndex:
                        selectTab(allTab);
                        unselectTabs(filingTab, memberTab, taoTab);
                        break;

                    case memberIndex:
                        selectTab(memberTab);
                        unselectTabs(filingTab, allTab, taoTab);
                        break;

                    case taoIndex:
                        selectTab(taoTab);
                        unselectTabs(filingTab, allTab, memberTab);
                        break;

                    case filingIndex:
                        selectTab(filingTab);
                        unselectTabs(taoTab, allTab, memberTab);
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
        // The underline uses the blue colour and stays fully drawn instead of fading.
        indicator.setSelectedColor(ResLoader.getColor(R.color.blue));
        indicator.setFades(false);
        return indicator;
    }

    @Override
    public void onClick(View view) {
        // The parent sees the click first; the switch below then handles the four header tab ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.customer_common_all:
                selectTab(allTab);
                unselectTabs(filingTab, memberTab, taoTab);
                // Tab state is set before the pager moves. The swipe listener applies the same
                // state again, so the header ends up the same whichever path runs.
                setCurrentItem(allIndex);
                break;

            case R.id.customer_order_member:
                selectTab(memberTab);
                unselectTabs(filingTab, allTab, taoTab);

                setCurrentItem(memberIndex);
                break;

            case R.id.customer_order_tao:
                selectTab(taoTab);
                unselectTabs(filingTab, allTab, memberTab);

                setCurrentItem(taoIndex);
                break;

            case R.id.customer_common_filing:
                selectTab(filingTab);
                unselectTabs(taoTab, allTab, memberTab);

                setCurrentItem(filingIndex);
                break;
        }

    }

    private void selectTab(TextView tab) {
        tab.setSelected(true);
    }

    /**
     * Callers always pass the three tabs other than the one they select.
     */
    final void unselectTabs(TextView tab1, TextView tab2, TextView tab3) {
        tab1.setSelected(false);
        tab2.setSelected(false);
        tab3.setSelected(false);
    }
}
