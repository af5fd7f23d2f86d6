/*
 * Holds one rate choice: a loan term in months, a date, a discount and an optional fixed rate,
 * plus the rate configurations used to look one up when no fixed rate was given.
 */
package com.ixtetix.calc.lib.bean;

import com.ixtetix.calc.lib.bean.config.RateConfig;

import java.io.Serializable;
import java.util.ArrayList;

import lib.self.utils.TextUtil;

public class RateWheelResult implements Serializable {

    private static final long serialVersionUID = 2263191156325324649L;

    private String mRate;

    public RateWheelResult(ArrayList<RateConfig> configs, int loanMonth, String date, String discount, String rate) {
        mDate = date;
        mDiscount = discount;
        mRateConfigs = configs;
        setLoanMonth(loanMonth);
        mRate = rate;
    }

    private ArrayList<RateConfig> mRateConfigs;

    private int mLoanMonth;
    private String mDate;

    private String mDiscount;

    public int getLoanMonth() {
        return mLoanMonth;
    }

    public void setLoanMonth(int loanMonth) {
        mLoanMonth = loanMonth;
    }

    /**
     * Joins date and discount into one string, so date "A" with discount "B" gives "AB".
     */
    public String getDate() {
        return mDate + mDiscount;
    }

    /**
     * A fixed rate wins unless TextUtil.isEmpty reports it empty; otherwise the first config in
     * list order whose section contains the loan term supplies the rate for the date and discount,
     * and null comes back when none matches.
     */
    public String getRate() {
        if (!TextUtil.isEmpty(mRate)) {
            return mRate;
        }

        for (RateConfig config : mRateConfigs) {
            if (config.inSection(mLoanMonth)) {
                return config.getRateByDateDiscount(mDate, mDiscount);
            }
        }

        return null;
    }

}
