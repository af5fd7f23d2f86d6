/*
 * Withdrawal-date row with the same structure as DepositDateModule. The chosen date is held as a
 * long in mLongDate and shown as zero-padded year-month-day text. onCreate and reset set the
 * current date, and the KWithdrawDate click method supplies a new date through handleResult.
 */
package com.ixtetix.calc.lib.inputModules.deposit;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.LongValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseSelectShowTextModule;
import com.ixtetix.calc.lib.util.DateUtil;

public class DrawMoneyDateModule extends BaseSelectShowTextModule<LongValue> {

    private static final String KEmpty = "";
    private static final String KZero = "0";
    private static final String KDateInterval = "-";
    /**
     * Fixed once per process when the class initialises; onCreate and reset take the current date
     * at the time they run.
     */
    private static final long KDefaultDate = DateUtil.getCurrLongDate();
    /**
     * Long date in the form DateUtil.parseNoUnitsDate reads; it is 0 until onCreate runs.
     */
    private long mLongDate;
    /**
     * Last parsed form of mLongDate, refreshed by every setDateText call.
     */
    private DateUtil.Date mDate;

    public DrawMoneyDateModule(Context context, IModuleMgr calc) {
        super(context, calc);
        showTip(false);
    }

    @Override
    protected String getName() {
        return "提取日期";
    }

    @Override
    public LongValue getValue() {
        return LongValue.valueOf(mLongDate);
    }

    @Override
    public boolean validate() {
        // Checks only this row's own value and does not compare it with the deposit date.
        if (getValue().invalid()) {
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择时间");
            return false;
        }
        return true;
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().<DrawMoneyDateModule>getOnModuleClickLsnInstance(
                OnModuleClickLsn.TMethodId.KWithdrawDate, this.getClass()));
    }

    @Override
    public void handleResult(Object obj) {
        // Only Long results are accepted; anything else leaves both the date and the text
        // unchanged.
        if (obj instanceof Long) {
            mLongDate = (Long) obj;
            setDateText(mLongDate);
        }
    }

    @Override
    public void onCreate() {
        mLongDate = DateUtil.getCurrLongDate();
        setDateText(mLongDate);
    }

    @Override
    public void reset() {
        super.reset();
        showTip(false);
        mLongDate = DateUtil.getCurrLongDate();
        setDateText(mLongDate);
    }

    /**以 yyyy-MM-dd 格式显示日期*/
    private void setDateText(long longDate) {
        mDate = DateUtil.parseNoUnitsDate(longDate);
        int month = mDate.getMonth();
        int day = mDate.getDay();
        // A month or day below 10 gets KZero in front, so 7 is shown as 07; values of 10 and above
        // get KEmpty instead. The year is appended without padding.
        setLastText(new StringBuilder()
                .append(mDate.getYear()).append(KDateInterval)
                .append(month < 10 ? KZero : KEmpty).append(month)
                .append(KDateInterval)
                .append(day < 10 ? KZero : KEmpty).append(day)
                .toString());
    }
}
