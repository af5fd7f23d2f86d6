/*
 * Rate table for one loan-month band, with its packed loan_month and rate stored under TRateConfig
 * and a list of Rate entries. getRateByDateDiscount walks the Rates by date, then each matching
 * Rate's pairs by discount, and returns the first matching value string, or null when nothing
 * matches. inSection unpacks loan_month to test whether a month count falls in the band.
 */
package com.ixtetix.calc.lib.bean.config;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;

public class RateConfig extends EnumsValue<RateConfig.TRateConfig> {
    private static final long      serialVersionUID = 1L;
    private ArrayList<Rate> mRateConfigs;

    public ArrayList<Rate> getRateConfigs() {
        return mRateConfigs;
    }

    public void setRateConfigs(ArrayList<Rate> configs) {
        mRateConfigs = configs;
    }

    /**
     * Needs the Rate list to be set, and every Rate whose date matches must hold pairs. If a
     * Rate's date matches but none of its discounts match, the scan moves on to later Rates.
     */
    public String getRateByDateDiscount(String date, String discount) {
        for (Rate rate : mRateConfigs) {
            if (rate.getString(Rate.TRate.date).equals(date)) {
                for (DiscountValueConfig dv : rate.getDiscountValueConfigs()) {
                    if (dv.getString(DiscountValueConfig.TDiscountValueConfig.discount).equals(discount)) {
                        return dv.getString(DiscountValueConfig.TDiscountValueConfig.value);
                    }
                }
            }
        }
        return null;
    }

    public static enum TRateConfig {
        loan_month, rate
    }


    /**
     * loan_month encodes border * 1000000 + left * 1000 + right;
     * border selects whether each end of the interval is inclusive.
     */
    public boolean inSection(int loanMonth) {
        // Example: loan_month 3012060 gives border 3012060/1000000 = 3, right 3012060%1000 = 60
        // and left 3012%1000 = 12. The band is then 12 to 60 months, inclusive at both ends, so 12
        // and 60 pass and 61 fails.
        int lm = getInt(RateConfig.TRateConfig.loan_month);
        int border = getInt(TRateConfig.loan_month) / 1000000;
        if (border == 0) {
            return false;
        }else {
            int right = lm % 1000;
            int left = (lm/1000) % 1000;

            switch (border) {
                case 0:
                    return left < loanMonth && loanMonth < right ? true : false;
                case 1:
                    return left < loanMonth && loanMonth <= right ? true : false;
                case 2:
                    return left <= loanMonth && loanMonth < right ? true : false;
                case 3:
                    return left <= loanMonth && loanMonth <= right ? true : false;
            }
        }
        return false;
    }



}
