/*
 * Shows calculator categories from the CalcClassifyMgrTools singleton as an expandable group list
 * below a header whose four tiles each open MultiCalcActivity with one calculator of the header
 * classify. The title bar overlays the content, starts transparent and changes alpha with
 * scrolling. setViewsValue relies on findViews having filled the four header fields, then opens
 * group 0 under a listener that collapses other groups.
 */
package com.ixtetix.app.fragment.calc.tools;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixtetix.app.R;
import com.ixtetix.calc.lib.activity.MultiCalcActivity;
import com.ixtetix.calc.lib.bean.CalcClassify;
import com.ixtetix.calc.lib.bean.Calculator;

import java.util.ArrayList;

import lib.hd.fragment.base.BaseGroupListFragment;
import lib.self.adapter.GroupAdapterEx;
import lib.self.ex.decor.DecorViewEx;

public class ToolsFragment extends BaseGroupListFragment<CalcClassify> {

    private View mHeaderHouse;
    private View mHeaderCar;
    private View mHeaderPrincipal;
    private View mHeaderInterest;

    @Override
    public void initTitleBar() {
        getTitleBar().addTextViewMid("信贷工具");
        getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, getActivity());
        getTitleBar().setBackgroundAlpha(0);
    }

    @Override
    protected DecorViewEx.TTitleBarState getTitleBarState() {
        return DecorViewEx.TTitleBarState.above;
    }

    @Override
    public void initData() {
        setData(CalcClassifyMgrTools.getInstance().getClassifies());

    }

    @Override
    public void findViews() {

        super.findViews();
        mHeaderHouse = findViewById(R.id.tools_header_layout_one);
        mHeaderCar = findViewById(R.id.tools_header_layout_two);
        mHeaderPrincipal = findViewById(R.id.tools_header_layout_three);
        mHeaderInterest = findViewById(R.id.tools_header_layout_four);



    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();

        mHeaderHouse.setOnClickListener(this);
        mHeaderCar.setOnClickListener(this);
        mHeaderPrincipal.setOnClickListener(this);
        mHeaderInterest.setOnClickListener(this);
        // The title bar alpha is tied to scrolling, with 190 dp converted to pixels passed as the
        // distance.
        setTitleBarAutoAlphaByScroll(dpToPx(190.0F),getTitleBar());
        setExpandSingle();

        // Expanding group 0 after the listener is installed also runs that listener, which
        // collapses any other group that is open.
        expandGroup(0);
    }

    @Override
    public View getHeaderView() {
        return getLayInflater().inflate(R.layout.activity_tools_header,null);
    }

    @Override
    public GroupAdapterEx initAdapter() {
        return new ToolsAdapter();
    }


    @Override
    public  void onClick(View v){
        // Tiles map by position to the first four calculators of the header classify, so that list
        // needs at least four entries or get throws IndexOutOfBoundsException.
        ArrayList<Calculator> calcs = CalcClassifyMgrTools.getInstance().getHeaderClassify().getCalculators();
        Intent creditIntent = new Intent(getActivity(), MultiCalcActivity.class);
        if (v.getId()==R.id.tools_header_layout_one){
            creditIntent.putExtra("MultiCalcParam", calcs.get(0));
        }else if (v.getId()==R.id.tools_header_layout_two){
            creditIntent.putExtra("MultiCalcParam", calcs.get(1));
        }else if (v.getId()==R.id.tools_header_layout_three){
            creditIntent.putExtra("MultiCalcParam", calcs.get(2));
        }else if (v.getId()==R.id.tools_header_layout_four){
            creditIntent.putExtra("MultiCalcParam", calcs.get(3));
        }
        // A click from a view with none of the four ids still starts the activity, just without a
        // MultiCalcParam extra.
        startActivity(creditIntent);


    }

    @Override
    public void setExpandSingle() {
        getLv().setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The loop starts at 1, so group 0 is never collapsed here and can stay open
                // together with one other group.
                for (int i = 1; i < getGroupCount(); i++) {
                    if (i != groupPosition) {
                        if (isGroupExpanded(i)) {
                            collapseGroup(i);
                        }
                    }
                }
            }
        });
    }




}
