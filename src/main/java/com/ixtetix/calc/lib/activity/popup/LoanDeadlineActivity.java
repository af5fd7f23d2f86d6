/*
 * Shows a grid of loan-term choices that slides up from the bottom, and returns the value of the
 * picked term to the caller. The int extra "LoanDeadLineMode" chooses between the normal and the
 * car string-array pairs. initData fills the label list, the value list and the adapter, and
 * setViewsValue needs all three, plus the views from findViews, to set the column count and the
 * click handling. A grid click stores the value at the clicked label's position and ends the
 * popup, and finish hands that value back under "loan_deadline".
 */
package com.ixtetix.calc.lib.activity.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BasePopupActivity;
import com.ixtetix.calc.lib.adapter.LoanDeadlineGridAdapter;

import java.util.ArrayList;

import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.util.res.ResLoader;
import lib.self.utils.ActAnimUtil;
import lib.self.utils.Util;

public class LoanDeadlineActivity extends BasePopupActivity {

    /**
     * Holds KNormalMode or KCarMode, read once in initData; it picks both the pair of string
     * arrays and the grid's column count.
     */
    private int                     mMode;
    private GridView                mGridView;
    private Button                  mBtnCancel;
    private LoanDeadlineGridAdapter mAdapter;
    private ArrayList<String>       mLoanDeadlines;
    /**
     * Runs parallel to mLoanDeadlines, so a label and its returned value share an index. The two
     * resource arrays of each pair must therefore keep the same length and order.
     */
    private ArrayList<String>       mLoanDeadlinesValue;
    public final int                KNormalNumColumns = 4;
    public final int                KCarNumColumns    = 2;

    public static final int KNormalMode = 1;
    public static final int KCarMode    = 2;
    /**
     * Stays null until a grid item is clicked; finish returns whatever it holds at that moment.
     */
    private String          mValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the popup in from the bottom; finish plays the matching slide-out.
        ActAnimUtil.startActAnim(this, R.anim.push_bottom_in, R.anim.no_effct);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_loan_deadline;
    }

    @Override
    public void initData() {
        // The caller must put one of the two mode constants under this key, because only those two
        // cases fill the lists.
        mMode = getIntent().getExtras().getInt("LoanDeadLineMode");
        switch (mMode) {
            case KNormalMode:
                this.mLoanDeadlines = Util.objArray2ArrayList(ResLoader.getStringArray(R.array.loan_period));
                this.mLoanDeadlinesValue = Util.objArray2ArrayList(ResLoader.getStringArray(R.array.loan_period_value));
                break;
            case KCarMode:
                this.mLoanDeadlines = Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_loan_period));
                this.mLoanDeadlinesValue = Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_loan_period_value));
                break;
        }
        mAdapter = new LoanDeadlineGridAdapter(mLoanDeadlines);
    }

    @Override
    public void findViews() {
        mGridView = (GridView) findViewById(R.id.loan_deadline_gv);
        mBtnCancel = (Button) findViewById(R.id.loan_deadline_btn_cancel);
    }

    @Override
    public void setViewsValue() {

        switch (mMode) {
            case KNormalMode:
                // Normal terms are laid out four to a row, and car terms two to a row.
                this.mGridView.setNumColumns(KNormalNumColumns);
                break;
            case KCarMode:
                this.mGridView.setNumColumns(KCarNumColumns);
                break;
        }
        mGridView.setAdapter(mAdapter);
        this.mBtnCancel.setOnClickListener(this);
        mAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {

            @Override
            public void onAdapterClick(int position, View v) {
                // The click position indexes the value list, not the label list shown in the grid.
                mValue = mLoanDeadlinesValue.get(position);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.equals(this.mBtnCancel)) {
            setResult(RESULT_CANCELED);
            this.finish();
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // If no item was clicked, mValue is still null and null is what goes out under this key.
        data.putExtra("loan_deadline", this.mValue);
        setResult(RESULT_OK, data);
        super.finish();
        startActSwitchAnim(R.anim.no_effct, R.anim.push_bottom_out);
    }
}
