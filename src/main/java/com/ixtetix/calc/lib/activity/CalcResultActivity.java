/*
 * Shows a calculation's results as ViewPager pages, one CalcResultFragment per sub-result of the
 * calculator class passed in the intent. When there is more than one sub-result, a row of
 * equal-width title tabs sits above the pager, and the pager is pushed down by the tab height.
 * Tapping a tab marks it selected and jumps to the page with the same index. Number animations
 * start after a delay for the first page and again each time a page is selected.
 */
package com.ixtetix.calc.lib.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.SubCalc;
import com.ixtetix.calc.lib.bean.SubResult;
import com.ixtetix.calc.lib.fragment.CalcResultFragment;
import com.ixtetix.loancalculator.Input;

import java.util.ArrayList;

import lib.self.util.res.ResLoader;
import lib.self.util.view.LayoutUtil;

public class CalcResultActivity extends BaseResultActivity {
    /**
     * Delays given to asyncRunDelay: the first page waits longer than the pages shown after a page
     * change.
     */
    private static final int KFirstNumAnimDelayed = 500;
    private static final int KNumAnimDelayed = 200;
    private Class<?> mClz;
    private Input mInput;
    private ArrayList<SubResult> mSubResults;

    @Override
    public int getContentViewId() {
        return R.layout.activity_multi_result;
    }

    @Override
    public void initData() {
        // Reads the calculator class and its Input from the "CalcName" and "Input" extras, then
        // adds one fragment per sub-result in order, so page i, sub-result i and tab i all match.
        mClz = (Class<?>) getIntent().getSerializableExtra("CalcName");
        mInput = (Input) getIntent().getSerializableExtra("Input");
        mSubResults = SubCalc.generateSubResults(mClz);
        for (int i = 0; i < mSubResults.size(); i++) {
            add(CalcResultFragment.newInstance(mSubResults.get(i).getClz(), mClz, mInput));
        }
    }
    
    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageSelected(final int position) {
                // Restarts the number animation of the newly selected page after KNumAnimDelayed.
                asyncRunDelay(new Runnable() {
                    
                    @Override
                    public void run() {
                        scheduleAnim(getItem(position).getView());
                    }
                }, KNumAnimDelayed);
            }
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing to do.
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing to do.
            }
        });
        
        // Selecting the first page at startup does not go through onPageSelected, so its animation
        // is started here explicitly.
        asyncRunDelay(new Runnable() {
            
            @Override
            public void run() {
                scheduleAnim(getItem(0).getView());
            }
        }, KFirstNumAnimDelayed);
    }

    @Override
    public View getHeaderView() {
        // A single sub-result gets no tab row and the pager keeps its layout; otherwise tabs are
        // built and the pager is moved down.
        if (mSubResults.size() > 1) {
            LinearLayout header = new LinearLayout(this);
            final LinearLayout f_header = header;
            header.setOrientation(LinearLayout.HORIZONTAL);
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the tapped tab is selected with its arrow visible; the others are
                    // cleared, and the pager jumps without animation to the tapped tab's index.
                    for (int i = 0; i < f_header.getChildCount(); i++) {
                        View view = f_header.getChildAt(i);
                        if (v.equals(view)) {
                            view.setSelected(true);
                            view.findViewById(R.id.calc_result_sub_title_arrow)
                                    .setVisibility(View.VISIBLE);
                            setCurrentItem(i, false);
                        } else {
                            view.setSelected(false);
                            view.findViewById(R.id.calc_result_sub_title_arrow)
                                    .setVisibility(View.INVISIBLE);
                        }
                    }
                }
            };

            for (int i = 0; i < mSubResults.size(); i++) {
                setTitleViewValue(header, createTitleChild(mSubResults.get(i).getTitle()), listener);
            }

            // Tab 0 starts selected to match the page the pager opens on.
            header.getChildAt(0).setSelected(true);
            header.getChildAt(0).findViewById(R.id.calc_result_sub_title_arrow)
                    .setVisibility(View.VISIBLE);

            // A top margin equal to calc_result_radio_btn_height places the pager below the tab
            // row instead of under it.
            RelativeLayout.LayoutParams params = LayoutUtil.getRelativeParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            int heightPx = (int) ResLoader
                    .getDimension(R.dimen.calc_result_radio_btn_height);
            params.setMargins(0, heightPx, 0, 0);

            getViewPager().setLayoutParams(params);
            return header;
        } else {
            return null;
        }
    }

    private LinearLayout createTitleChild(String title) {
        LinearLayout viewGroup = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.calc_result_radio_button, null);
        TextView tv = (TextView) viewGroup
                .findViewById(R.id.calc_result_sub_title_tv);
        tv.setText(title);
        return viewGroup;
    }

    private void setTitleViewValue(LinearLayout root, View title, android.view.View.OnClickListener listener) {
        LinearLayout.LayoutParams params = LayoutUtil.getLinearParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every tab gets weight 1, so the tabs share the row equally; with three sub-results each
        // tab takes a third.
        params.weight = 1;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(title, params);

        title.setOnClickListener(listener);
    }
}
