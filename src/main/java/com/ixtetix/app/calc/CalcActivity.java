/*
 * Shows the loan-calculator home screen: a title bar, four fixed header shortcuts, and an
 * expandable list of calculator groups that CalcAdapter fills from the shared CalcClassifyMgr
 * singleton. Header taps are handled here. Each one opens MultiCalcActivity with a Calculator
 * picked by position from the header classify, while taps inside the list are handled by the
 * adapter.
 */
package com.ixtetix.app.calc;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.calc.lib.activity.MultiCalcActivity;
import com.ixtetix.calc.lib.bean.CalcClassify;
import com.ixtetix.calc.lib.bean.Calculator;

import java.util.ArrayList;

import lib.self.adapter.GroupAdapterEx;
import lib.self.ex.activity.list.GroupListActivityEx;

public class CalcActivity extends GroupListActivityEx<CalcClassify> {

    private View mHeaderHouse;
    private View mHeaderHouse2nd;
    private View mHeaderCar;
    private View mHeaderFund;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_calculator;
    }

    @Override
    public void initData() {
        // Passes the singleton's own list, so the adapter and the manager share the same group
        // objects.
        setData(CalcClassifyMgr.getInstance().getClassifies());
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
        getTitleBar().addTextViewMid("贷款计算器");
    }

    @Override
    public void findViews() {
        super.findViews();
        // setViewsValue attaches listeners to these fields, so it relies on findViews having
        // filled them first.
        mHeaderHouse = findViewById(R.id.main_header_layout_house);
        mHeaderHouse2nd = findViewById(R.id.main_header_layout_house_2nd);
        mHeaderCar = findViewById(R.id.main_header_layout_car);
        mHeaderFund = findViewById(R.id.main_header_layout_fund);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mHeaderHouse.setOnClickListener(this);
        mHeaderHouse2nd.setOnClickListener(this);
        mHeaderCar.setOnClickListener(this);
        mHeaderFund.setOnClickListener(this);
        setExpandSingle();
    }

    @Override
    public GroupAdapterEx initAdapter() {
        return new CalcAdapter();
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void onClick(View v) {
        Calculator calculator;
        // Each header id maps to a fixed index into this list. The indices match the order in
        // which initHeaderClassify adds its four calculators: house loan, second-hand, car, fund.
        // Reordering that method changes which screen each header opens.
        ArrayList<Calculator> calcs = CalcClassifyMgr.getInstance().getHeaderClassify().getCalculators();
        Intent intent = new Intent(this, MultiCalcActivity.class);
        switch (v.getId()) {
            case R.id.main_header_layout_house:
                calculator = calcs.get(0);
                intent.putExtra("MultiCalcParam", calculator);
                break;
            case R.id.main_header_layout_house_2nd:
                calculator = calcs.get(1);
                intent.putExtra("MultiCalcParam", calculator);
                break;
            case R.id.main_header_layout_car:
                calculator = calcs.get(2);
                intent.putExtra("MultiCalcParam", calculator);
                break;
            case R.id.main_header_layout_fund:
                calculator = calcs.get(3);
                intent.putExtra("MultiCalcParam", calculator);
                break;
        }
        startActivity(intent);
    }
}
