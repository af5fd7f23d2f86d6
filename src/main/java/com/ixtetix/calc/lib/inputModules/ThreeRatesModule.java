/*
 * Collects up to three dated interest rates, where row 0 is required and rows 1 and 2 unlock one
 * after another. A date picker result reaches handleResult for the row whose date view id was
 * stored by setClickedId. A row with both a date and a nonzero rate enables the next row, through
 * handleResult or afterTextChanged. Clearing a date clears and locks every following row through
 * clearRow. getValue turns the shared mDate array and the three edit fields into a ThreeRates, and
 * validate checks them, placing its alerts with offsets measured from the row layouts.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.ThreeRates;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.Module;
import com.ixtetix.calc.lib.views.LimitedEditText;

import lib.self.util.res.ResLoader;
import lib.self.util.res.ResUtil;

public class ThreeRatesModule extends Module<ThreeRates> implements TextWatcher {

    /**
     * Each prefix is joined with a row index from 0 to 2 to look up ids by name, so the layout
     * must define a container, a date view and a rate field for every index.
     */
    private static final String KRateModuleRateChangePrefix = "rate_module_rate_change_";
    private static final String KDateTvModuleRateChangePrefix = "date_tv_module_rate_change_";
    private static final String KRateEtModuleRateChangePrefix = "rate_et_module_rate_change_";

    /**
     * HTML tip with a red asterisk saying rows 2 and 3 are optional; the constructor renders it
     * through Html.fromHtml.
     */
    public static final String KTip = "<font color='red'>*</font>第2、3项为选填项";

    private final int KRatesCount = 3;
    /**
     * Rates are typed as percentages, so each field caps at 100 and getValue divides by 100.
     */
    private final double KMaxRate = 100;

    private TextView[] mTvDate = new TextView[KRatesCount];
    private LimitedEditText[] mEtRate = new LimitedEditText[KRatesCount];
    private View[] mRl = new View[KRatesCount];
    private TextView mTip;
    private View mUnit;

    /**
     * Picked date per row, in the year * 100 + zero-based month form; 0 means no date, and
     * validate and the row unlocking both read it that way.
     */
    private int[] mDate = new int[KRatesCount];

    /**
     * Single instance reused by getValue, which overwrites its three dates and rates on every
     * call.
     */
    private ThreeRates mValue = new ThreeRates();

    /**
     * View id of the date view last tapped; handleResult writes the result only to the row whose
     * date view has this id.
     */
    private int mClickedId;

    public ThreeRatesModule(Context context, IModuleMgr calc) {
        super(context, calc);

        mUnit = findViewById(R.id.unit1_tv_module_rate_change);

        for (int i = 0; i < KRatesCount; i++) {
            mRl[i] = findViewById(ResLoader.getIdentifier(KRateModuleRateChangePrefix
                    + i, ResUtil.TResType.id));
            mTvDate[i] = (TextView) findViewById(ResLoader.getIdentifier(
                    KDateTvModuleRateChangePrefix + i, ResUtil.TResType.id));
            LimitedEditText et = (LimitedEditText) findViewById(ResLoader
                    .getIdentifier(KRateEtModuleRateChangePrefix + i,
                            ResUtil.TResType.id));
            // Every field starts at "0", which counts as no rate for validate and the unlocking,
            // and all three share this module as their text watcher.
            et.setText("0");
            et.setChangeColor(true);
            et.setMaxValue(KMaxRate);
            et.addTextChangedListener(this);
            mEtRate[i] = et;
        }

        mTip = (TextView) findViewById(R.id.tip_tv_module_three_rates);
        mTip.setText(Html.fromHtml(KTip));
    }

    @Override
    public void reset() {
        // Clearing row 0 falls through to clear all three rows and lock rows 1 and 2; onCreate
        // then disables everything except the first date view.
        clearRow(0);
        onCreate();
    }

    @Override
    protected int getViewResId() {
        return R.layout.module_three_rates;
    }

    @Override
    public ThreeRates getValue() {
        for (int i = 0; i < mDate.length; i++) {
            mValue.addDate(mDate[i], i);
            // An empty field gives 0.00; otherwise the percent text becomes a fraction, so "4.9"
            // is stored as 0.049. Undated rows are still written, with date 0.
            if (!TextUtils.isEmpty(mEtRate[i].getText())) {

                mValue.addRate(Double.valueOf(mEtRate[i].getText().toString()) / 100, i);
            } else {
                mValue.addRate(0.00, i);
            }
        }

        return mValue;
    }

    @Override
    public boolean validate() {

        // Row 0 must have a date; the alert is placed at row 0's date column.
        if (mDate[0] == 0) {
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择时间",
                    getDateOffsetX(), getOffsetY(0));
            return false;
        }

        for (int i = 0; i < mDate.length; i++) {

            if (mDate[i] != 0) {
                // A dated row needs a rate. Only the exact texts "0" and "" count as missing, so
                // "0.0" passes this check.
                if (mEtRate[i].getText().toString().equals("0") || mEtRate[i].getText().toString().equals("")) {
                    getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择贷款利率！",
                            getRateOffsetX(), getOffsetY(i));
                    return false;
                }
            }

            // For row 0 the holder gets 0 as the lower bound, and the order check used for later
            // rows is skipped.
            if (i == 0) {
                if (!getCalc().getValidationMethodHolder().showAlertWindowForThreeDate(
                        this, "该时间不能先于首次还款时间",
                        "该时间不能后于贷款期限", 0, mDate[0], getDateOffsetX(), getOffsetY(i))) {
                    return false;
                }
                continue;
            }

            // A later dated row is checked against the previous row's date; undated rows 1 and 2
            // are skipped. A false result from the holder stops validation at that row.
            if (mDate[i] != 0) {
                if (!getCalc().getValidationMethodHolder().showAlertWindowForThreeDate(this,
                        "该时间不能先于上次时间", "该时间不能后于贷款期限", mDate[i - 1], mDate[i], getDateOffsetX(), getOffsetY(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setClickedId(int id) {
        mClickedId = id;
    }

    @Override
    public void setListener() {
        // Every date view gets the date-picking listener, then row 0 is switched to the first-date
        // check; setLineAvailable(0, true) puts the date-picking listener back on row 0.
        for (TextView tv : mTvDate) {
            tv.setOnClickListener(getCalc().getOnModuleClickLsnInstance(
                    OnModuleClickLsn.TMethodId.KGetDateForThreeRates, getClass()));
        }
        mTvDate[0].setOnClickListener(getCalc().getOnModuleClickLsnInstance(
                OnModuleClickLsn.TMethodId.KCheckFirstDate, getClass()));
    }

    public void setLineAvailable(int lineNum, boolean available) {
        // Only rows 0 to 2 are handled; any other number is ignored.
        if (lineNum < 0 || lineNum > 2) {
            return;
        }

        if (available) {
            mTvDate[lineNum].setEnabled(true);
            mEtRate[lineNum].setFocusable(true);
            mEtRate[lineNum].setFocusableInTouchMode(true);
            if (lineNum == 0) {
                mTvDate[lineNum].setOnClickListener(getCalc()
                        .getOnModuleClickLsnInstance(
                                OnModuleClickLsn.TMethodId.KGetDateForThreeRates, getClass()));
            }
        } else {
            // Locking turns off the date view and focus but keeps the row's date and rate.
            mTvDate[lineNum].setEnabled(false);
            mEtRate[lineNum].setFocusable(false);
        }

    }

    // date is encoded as year * 100 + zero-based month
    protected String toDateText(int date) {
        int year = date / 100;
        int month = date % 100 + 1;
        return year + "年" + month
                + "月";
    }

    @Override
    public void handleResult(Object result) {
        int date = (Integer) result;
        for (int i = 0; i < mTvDate.length; i++) {
            if (mTvDate[i].getId() == mClickedId) {
                // A result of 0 clears this row and, through clearRow's fall-through, every later
                // row.
                if (date == 0) {
                    clearRow(i);
                    mDate[i] = date;
                } else {
                    mTvDate[i].setText(toDateText(date));
                    mTvDate[i].setTextColor(ResLoader.getColor(R.color.text_999));
                    mDate[i] = date;

                    // The next row unlocks only if this row also has a rate other than "0" or "".
                    // For example, picking a date for row 1 while its rate is 3.5 enables row 2.
                    String rate = mEtRate[i].getText().toString();
                    if (rate.equals("0") || rate.equals("")) {
                        continue;
                    }

                    if (i != mTvDate.length - 1) {
                        setLineAvailable(i + 1, true);
                    }

                }
            }
        }

    }

    @Override
    public void onCreate() {
        // Locks every row, then reopens only row 0's date view, so the first date must be picked
        // first; rate fields stay unfocusable until setLineAvailable enables their row.
        for (int i = 0; i < KRatesCount; i++) {
            mTvDate[i].setEnabled(false);
            mEtRate[i].setFocusable(false);
        }
        mTvDate[0].setEnabled(true);
    }

    /**
     * Returns a negative vertical offset for the alert at a row. Cases fall through: row 2
     * subtracts the tip height and margins, row 1 also subtracts row 2's height and margins, and
     * row 0 also subtracts row 1's. Any other row gives 0.
     */
    private int getOffsetY(int lineNum) {
        ViewGroup.MarginLayoutParams[] lp = new ViewGroup.MarginLayoutParams[mRl.length];
        for (int i = 0; i < lp.length; i++) {
            lp[i] = (ViewGroup.MarginLayoutParams) mRl[i].getLayoutParams();
        }

        ViewGroup.MarginLayoutParams tipLp = (ViewGroup.MarginLayoutParams) mTip.getLayoutParams();

        int offset = 0;

        switch (lineNum) {
            case 0:
                offset -= mRl[1].getHeight() + lp[1].topMargin + lp[0].bottomMargin;
            case 1:
                offset -= mRl[2].getHeight() + lp[2].topMargin + lp[1].bottomMargin;
            case 2:
                offset -= mTip.getHeight() + tipLp.bottomMargin + tipLp.topMargin + lp[2].bottomMargin;
                break;
            default:
                return 0;
        }

        return offset;
    }

    /**
     * Cases fall through, so clearing a row also clears every later row; rows 1 and 2 are locked
     * when an earlier row is cleared.
     */
    private void clearRow(int row) {
        switch (row) {
            case 0:
                resetEach(0);
                setLineAvailable(1, false);
            case 1:
                resetEach(1);
                setLineAvailable(2, false);
            case 2:
                resetEach(2);
                break;
            default:
                break;
        }
    }

    /**
     * Restores the placeholder in the light color, marks the date unpicked and sets the rate back
     * to "0".
     */
    private void resetEach(int row) {
        mTvDate[row].setText(ResLoader
                .getString(R.string.pick_date_content_name));
        mTvDate[row].setTextColor(ResLoader.getColor(R.color.text_ccc));
        mDate[row] = 0;
        mEtRate[row].setText("0");
    }

    /**
     * Horizontal anchor for date alerts: the right edge of row 0's date view, used for every row.
     */
    private int getDateOffsetX() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mRl[0].getLayoutParams();
        return lp.leftMargin + mTvDate[0].getWidth();
    }

    /**
     * Horizontal anchor for rate alerts, counted inward from the module's right edge past the rate
     * field, the unit label and the row margins, all taken from row 0.
     */
    private int getRateOffsetX() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mEtRate[0].getLayoutParams();
        ViewGroup.MarginLayoutParams lpUnit = (ViewGroup.MarginLayoutParams) mUnit.getLayoutParams();
        ViewGroup.MarginLayoutParams lpRl = (ViewGroup.MarginLayoutParams) mRl[0].getLayoutParams();

        return getWidth() - lp.rightMargin - mUnit.getWidth() - lpUnit.rightMargin - lpUnit.leftMargin - lpRl.rightMargin;
    }

    /**
     * Clears focus and hides the soft keyboard for each rate field.
     */
    public void unFocusEt() {
        for (int i = 0; i < mEtRate.length; i++) {
            mEtRate[i].clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtRate[i].getWindowToken(), 0);
        }
    }

    @Override
    protected String getName() {
        return null;
    }

    @Override
    public int getContentRightEdgeOffsetX() {
        return 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * All three fields share this watcher, so the focused field tells which row changed. Typing
     * "0" or emptying the field locks the next row without clearing it; any other text unlocks the next row if this row
     * already has a date.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().equals("0") || s.toString().equals("")) {
            for (int j = 0; j < mEtRate.length; j++) {
                if (mEtRate[j].isFocused()) {
                    if (j != mEtRate.length - 1) {
                        setLineAvailable(j + 1, false);
                    }
                }
            }
            return;
        } else {
            for (int i = 0; i < mEtRate.length; i++) {
                if (!mEtRate[i].isFocused()) {
                    continue;
                }

                if (i != mEtRate.length - 1) {
                    if (mDate[i] != 0) {
                        setLineAvailable(i + 1, true);
                    }
                }
            }
        }
    }
}
