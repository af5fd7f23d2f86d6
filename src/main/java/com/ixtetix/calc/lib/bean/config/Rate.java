/*
 * One dated rate entry keyed by TRate, plus a lazily built list of DiscountValueConfig pairs and a
 * loan month count. RateConfig looks up these entries by date and then searches their pairs by
 * discount.
 */
package com.ixtetix.calc.lib.bean.config;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;

public class Rate extends EnumsValue<Rate.TRate>{
    private static final long   serialVersionUID   = 1L;

    public static enum TRate {
        date, discount_value
    }

    private ArrayList<DiscountValueConfig> mDiscountValueConfigs;
    private int mLoanMonth;

    public ArrayList<DiscountValueConfig> getDiscountValueConfigs() {
        return mDiscountValueConfigs;
    }

    /**
     * Creates the list on the first add, so getDiscountValueConfigs returns null until then.
     */
    public void addDisCountValueConfig(DiscountValueConfig rateConfig) {
        if (mDiscountValueConfigs == null) {
            mDiscountValueConfigs = new ArrayList<DiscountValueConfig>();
        }
        this.mDiscountValueConfigs.add(rateConfig);
    }


    public int getLoanMonth() {
        return mLoanMonth;
    }

    public void setLoanMonth(int loanMonth) {
        this.mLoanMonth = loanMonth;
    }


}
