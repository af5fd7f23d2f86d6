/*
 * Holds one loaded calculator configuration: a ConstantsConfig, two separate lists of RateConfig
 * entries for annual and fund rates, and a version string. The add methods create the lists
 * lazily, so each list getter returns null until the first add to it, and after that returns the
 * backing list itself.
 */
package com.ixtetix.calc.lib.bean.config;

import java.io.Serializable;
import java.util.ArrayList;

public class Config implements Serializable {
    private static final long  serialVersionUID = 1L;

    private ConstantsConfig    mConstantsConfig;
    private ArrayList<RateConfig> mRateConfigAnnuals;
    private ArrayList<RateConfig> mRateConfigFunds;
    private String             mVersion;

    public ConstantsConfig getConstantsConfig() {
        return mConstantsConfig;
    }

    public void setConstantsConfig(ConstantsConfig constantsConfig) {
        this.mConstantsConfig = constantsConfig;
    }

    public ArrayList<RateConfig> getRateConfigAnnuals() {
        return mRateConfigAnnuals;
    }

    /**
     * Appends in call order and keeps duplicates, so adding the same RateConfig twice stores it
     * twice.
     */
    public void addRateConfigAnnual(RateConfig rateConfig) {
        if (mRateConfigAnnuals == null) {
            mRateConfigAnnuals = new ArrayList<RateConfig>();
        }
        this.mRateConfigAnnuals.add(rateConfig);
    }

    public ArrayList<RateConfig> getRateConfigFunds() {
        return mRateConfigFunds;
    }

    public void addRateConfigFund(RateConfig rateConfig) {
        if (mRateConfigFunds == null) {
            mRateConfigFunds = new ArrayList<RateConfig>();
        }
        this.mRateConfigFunds.add(rateConfig);
    }


    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

}
