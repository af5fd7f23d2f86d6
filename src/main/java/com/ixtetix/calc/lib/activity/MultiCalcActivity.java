/*
 * Reads a Calculator from the launching intent, adds one CalcFragment page per SubCalc and puts
 * the calculator's name in the title bar. With two or more SubCalcs it builds a row of equal-width
 * tabs above the pager. Tapping a tab and changing the page both end in selectTab. On each page
 * change, the selected page's fragment shows its alert and every other fragment hides its own.
 * mHeader is set only when the tab row is built.
 */
package com.ixtetix.calc.lib.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseMultiActivity;
import com.ixtetix.calc.lib.bean.Calculator;
import com.ixtetix.calc.lib.bean.SubCalc;
import com.ixtetix.calc.lib.fragment.CalcFragment;

import java.util.ArrayList;

import lib.self.util.res.ResLoader;
import lib.self.util.view.LayoutUtil;

/**
 * Hosts one calculator tile (extra "MultiCalcParam", a Calculator): one CalcFragment page per
 * SubCalc, with a tab header when there is more than one.
 */
public class MultiCalcActivity extends BaseMultiActivity<CalcFragment> {
    private Calculator mCalculator;
    private ArrayList<SubCalc> mSubCalcs;
    private LinearLayout mHeader;

    @Override
    public int getContentViewId() {
        return R.layout.activity_multi_result;
    }

    @Override
    public void initData() {
        // Precondition: the intent carries a Calculator under "MultiCalcParam". Its SubCalc list
        // drives both the pages and the tabs.
        mCalculator = (Calculator) getIntent().getSerializableExtra("MultiCalcParam");
        mSubCalcs = mCalculator.getSubCalcs();
        // Pages are added in SubCalc order, which is also the tab order.
        for (int i = 0; i < mSubCalcs.size(); i++) {
            add(CalcFragment.newInstance(mSubCalcs.get(i).getClz()));
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(mCalculator.getName());
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // An alert left open on one page must not float over another page.
                for (int i = 0; i < getCount(); i++) {
                    // Page i is the fragment added for SubCalc i in initData, so the cast holds.
                    CalcFragment f = (CalcFragment) getItem(i);
                    if (i == position) {
                        f.showAlert();
                    } else {
                        f.hideAlert();
                    }
                }
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public View getHeaderView() {
        // With zero or one SubCalc there is no header and mHeader stays null, so selectTab returns
        // at once and the pager keeps its own layout params.
        if (mSubCalcs.size() <= 1) {
            return null;
        }
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finds the tapped tab's index by comparing it with the header's children; that
                // index equals the page index because tabs are added in SubCalc order. selectTab
                // is also called directly, so the tab updates even when tapping the current tab
                // changes no page.
                for (int i = 0; i < mHeader.getChildCount(); i++) {
                    if (v.equals(mHeader.getChildAt(i))) {
                        setCurrentItem(i, false);
                        selectTab(i);
                        break;
                    }
                }
            }
        };
        // Assigned before the tabs are added and before selectTab(0) runs, because both rely on
        // mHeader.
        mHeader = header;
        for (int i = 0; i < mSubCalcs.size(); i++) {
            LinearLayout tab = (LinearLayout) getLayoutInflater().inflate(R.layout.calc_result_radio_button, null);
            ((TextView) tab.findViewById(R.id.calc_result_sub_title_tv)).setText(mSubCalcs.get(i).getTitle());
            LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every tab splits the row evenly; for example, three SubCalcs give each
            // tab a third of the width.
            params.weight = 1;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            header.addView(tab, params);
            tab.setOnClickListener(listener);
        }
        selectTab(0);

        // The pager starts below the tab row.
        RelativeLayout.LayoutParams params = LayoutUtil.getRelativeParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, (int) ResLoader.getDimension(R.dimen.calc_result_radio_btn_height), 0, 0);
        getViewPager().setLayoutParams(params);
        return header;
    }

    /**
     * Marks only the tab at position as selected and shows only its arrow. INVISIBLE, rather than
     * GONE, keeps every arrow's space so the tabs do not shift.
     */
    private void selectTab(int position) {
        if (mHeader == null) {
            return;
        }
        for (int i = 0; i < mHeader.getChildCount(); i++) {
            View tab = mHeader.getChildAt(i);
            tab.setSelected(i == position);
            tab.findViewById(R.id.calc_result_sub_title_arrow)
                    .setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
