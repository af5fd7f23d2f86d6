/*
 * One shared year and month selection for deposit calculations: a year range, a current year and
 * month, and that month's day count. Both year and month setters recompute mDays from the pair, so
 * getCurrDays stays correct whichever is set last. initDepositDate fixes the range and starts at
 * its first year and January, and resetDepositDate reruns it.
 */
package com.ixtetix.calc.lib.bean.deposit;

import java.io.Serializable;

public class DepositDate implements Serializable {
    private static final long serialVersionUID = 3319834592367922222L;

    private static DepositDate sDepositDate;

    private int     mDays;
    private int     mYearFrom;
    private int     mYearTo;
    // current
    private int     mYearCurr;

    private TMonth mMonthCurr;

    public static enum TMonth{
        None, Jan, Feb, Mar, Apr, May, June, July, Aug, Sept, Oct, Nov, Dec
    }

    public static synchronized DepositDate getInstance() {
        if (sDepositDate == null) {
            synchronized (DepositDate.class) {
                sDepositDate = new DepositDate();
            }
        }
        return sDepositDate;
    }

    public int getCurrDays(){
        return mDays;
    }
    public void setCurrYear(int currYear) {
        mYearCurr = currYear;
        mDays = getDaysInMonth(mYearCurr, mMonthCurr);
    }

    public void setCurrMonth(TMonth currMonth){
        mMonthCurr = currMonth;
        mDays = getDaysInMonth(mYearCurr, mMonthCurr);
    }

    /**
     * Matches by ordinal, and None is ordinal 0, so 1 gives Jan and 12 gives Dec. Any number
     * outside 0 to 12 falls back to None.
     */
    public static TMonth getTMonthType(int month) {
        TMonth[] tMonths = TMonth.values();
        for (TMonth tMonth : tMonths) {
            if (tMonth.ordinal() == month) {
                return tMonth;
            }
        }

        return TMonth.None;
    }

    public int getYearFrom() {
        return mYearFrom;
    }

    public int getYearTo() {
        return mYearTo;
    }

    private DepositDate() {
        initDepositDate();
    }

    public void resetDepositDate(){
        initDepositDate();
    }

    private void initDepositDate() {
        mYearFrom = 1990;
        mYearTo = 2051;
        mYearCurr = mYearFrom;
        mMonthCurr = TMonth.Jan;
        mDays = getDaysInMonth(mYearCurr,mMonthCurr);
    }

    /**
     * Uses the Gregorian leap rule: February has 29 days when the year is divisible by 4 but not
     * by 100, or divisible by 400. A century year not divisible by 400 therefore gets 28, and None
     * gets -1.
     */
    private int getDaysInMonth(int currYear, TMonth currMonth) {
        switch (currMonth) {
            case Jan:
            case Mar:
            case May:
            case July:
            case Aug:
            case Oct:
            case Dec:
                return 31;
            case Feb:
                if ((currYear % 4 == 0 && currYear % 100 != 0) || (currYear % 400 == 0)) {
                    return 29;
                } else {
                    return 28;
                }
            case Apr:
            case June:
            case Sept:
            case Nov:
                return 30;
            default:
                return -1;
        }
    }
}
