/*
 * Abstract list screen for editing the full car-cost options of a car loan. The activity takes a
 * CarLoanInput from the intent, reads its CarFullInput and computes a CarFullOutput with
 * LoanCalculator. Subclasses read these through getInput and getOutput to supply the adapter,
 * rows, footer label and click or result handling. After every row click and every return from a
 * child activity, updateViewData stores the edited full input back into the loan input and
 * recomputes. finish returns the loan input as "Input" with RESULT_OK.
 */
package com.ixtetix.calc.lib.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.adapter.BaseAdapter;
import com.ixtetix.loancalculator.CarFullInput;
import com.ixtetix.loancalculator.CarFullOutput;
import com.ixtetix.loancalculator.CarLoanInput;
import com.ixtetix.loancalculator.CarLoanOutput;
import com.ixtetix.loancalculator.LoanCalculator;

import java.util.ArrayList;

import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.TitleBarEx;
import lib.self.util.view.LayoutUtil;
import lib.self.util.view.ViewUtil;

public abstract class CarFullBaseActivity<T> extends BaseActivity {

    /**
     * The loan input belongs to this screen; mCarFullInput is taken from it in initBaseData and
     * written back into it in updateViewData.
     */
    private CarLoanInput mCarLoanInput;
    private CarLoanOutput mCarLoanOutput;

    private CarFullInput mCarFullInput;
    private CarFullOutput mCarFullOutput;

    protected CarFullInput getInput() {
        return mCarFullInput;
    }

    protected CarFullOutput getOutput() {
        return mCarFullOutput;
    }

    /**
     * title bar 中间的文字
     */
    private String mTitleBarMidText;
    private ListView mLv;
    private AdapterEx mAdapter;
    private ArrayList<T> mListT;

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_full_base;
    }

    @Override
    public void initData() {
        mCarLoanInput = (CarLoanInput) getIntent().getSerializableExtra("Input");
        mCarLoanOutput = (CarLoanOutput) LoanCalculator.getLoanResult(mCarLoanInput);

        // 初始化基础数据
        initBaseData();

        // 标题文字
        mTitleBarMidText = getIntent().getStringExtra("title_bar_mid_text");

        // Subclass hooks run after initBaseData, so getInput and getOutput already return values
        // while the list and adapter are built.
        mListT = getListData();
        mAdapter = getAdapter();
    }

    @Override
    public void initTitleBar() {
        TitleBarEx titleBar = getTitleBar();
        titleBar.addTextViewMid(mTitleBarMidText);
        titleBar.addImageViewLeft(R.drawable.titlebar_icon_back_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void findViews() {
        mLv = (ListView) findViewById(R.id.car_full_base_listview);
    }

    @Override
    public void setViewsValue() {
        mAdapter.setData(mListT);
        mAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v) {
                // 开始处理某一项点击事件
                handleAdapterClickEvent(position, v);

                // 更新显示输入输出数据
                updateViewData();

            }
        });
        // The header and footer are added before setAdapter, which older Android ListView versions
        // require.
        mLv.addHeaderView(generateHeaderView());
        mLv.addFooterView(generateFooterView());
        mLv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reads "car_full_options", but the data is recalculated on every return,
        // including a cancelled one.
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("car_full_options");
            handleActivityResult(requestCode, result);  // 在此处理数据
        }

        // 更新数据
        updateViewData();
    }

    /**
     * The header is a blank spacer KListHeaderHeightPx (30) pixels tall.
     */
    private View generateHeaderView() {
        return ViewUtil.inflateSpaceViewByPx(
                KListHeaderHeightPx);
    }

    private static final int KListHeaderHeightPx = 30;
    private View generateFooterView() {
        View view = getLayoutInflater().inflate(R.layout.car_full_list_label, null);
        TextView textView = (TextView) view.findViewById(R.id.car_full_list_label_tv);
        AbsListView.LayoutParams layoutParams = LayoutUtil.getAbsListParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        textView.setText(getLabelText());
        return view;
    }

    /**
     * 重新计算数据
     */
    private void updateViewData() {
        // The order matters: the edited full input is stored into the loan input first, so that
        // initBaseData reads it back and recalculates the output before the list data is rebuilt
        // and the rows are redrawn.
        mCarLoanInput.setCarFullInput(mCarFullInput);
        initBaseData();
        mListT = getListData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("Input", mCarLoanInput);
        setResult(RESULT_OK, data);
        super.finish();
    }

    /**
     * 初始化基础数据
     */
    private void initBaseData() {
        // The full input is read from the loan input each time, so the output always matches what
        // the loan input holds.
        mCarFullInput = mCarLoanInput.getCarFullInput();
        mCarFullOutput = (CarFullOutput) LoanCalculator.getLoanResult(mCarFullInput);

        LogMgr.i("mCarLoanInput", mCarLoanInput.toString());
        LogMgr.i("mCarLoanOutput", mCarFullOutput.toString());
    }

    /**
     * 获取子类 adapter
     *
     * @return
     */
    public abstract BaseAdapter getAdapter();

    /**
     * 获取列表数据
     *
     * @return
     */
    public abstract ArrayList<T> getListData();

    /**
     * 获取列表底部文字提示
     *
     * @return
     */
    public abstract String getLabelText();

    /**
     * 处理某一项点击事件
     *
     * @param position
     * @param v
     */
    public abstract void handleAdapterClickEvent(int position, View v);

    /**
     * 处理选择界面返回时的数据
     *
     * @param requestCode
     * @param result
     */
    public abstract void handleActivityResult(int requestCode, String result);
}
