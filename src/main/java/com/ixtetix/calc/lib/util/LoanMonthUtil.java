/*
 * Maps a loan term in months to a rate taken from the config. Each annual RateConfig carries a
 * loan_month code and a rate string. parseLoanMonth decodes the code into an edge type and a
 * from-to range, and the number before % in the rate string becomes the rate. getRateByLoanMonth
 * scans these pairs in config order and returns the first rate whose range contains the term.
 */
package com.ixtetix.calc.lib.util;

import com.ixtetix.calc.lib.bean.config.Config;
import com.ixtetix.calc.lib.bean.config.DiscountValueConfig;
import com.ixtetix.calc.lib.bean.config.RateConfig;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanMonthUtil {
    private static ArrayList<LoanMonthRate> sLoanMonthRates = null;

    static {
        // Built once when the class is first initialized, from ConfigUtil's Config at that moment.
        // Later calls to updateConfig or setConfig do not change this list.
        sLoanMonthRates = getLoanMonthsFromConfig();
    }

    public static class LoanMonth implements Serializable {
        private static final long serialVersionUID = 4790524188782021333L;
        private TEdge mEdge;
        private int mFrom;
        private int mTo;

        public LoanMonth(TEdge edge, int from, int to) {
            this.mEdge = edge;
            this.mFrom = from;
            this.mTo = to;
        }

        public LoanMonth() {

        }

        public TEdge getEdge() {
            return mEdge;
        }

        public void setEdge(final TEdge mEdge) {
            this.mEdge = mEdge;
        }

        public int getFrom() {
            return mFrom;
        }

        public void setFrom(final int mFrom) {
            this.mFrom = mFrom;
        }

        public int getTo() {
            return mTo;
        }

        public void setTo(final int mTo) {
            this.mTo = mTo;
        }
    }

    public static class LoanMonthRate implements Serializable {

        private static final long serialVersionUID = -5527669506631555929L;
        private LoanMonth loanMonth;
        private double rate;

        public LoanMonthRate() {
            loanMonth = new LoanMonth();
        }

        public LoanMonthRate(LoanMonth loanMonth, double rate) {
            this.loanMonth = loanMonth;
            this.rate = rate;
        }

        public LoanMonth getLoanMonth() {
            return loanMonth;
        }

        public void setLoanMonth(LoanMonth loanMonth) {
            this.loanMonth = loanMonth;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }
    }

    /**
     * parseLoanMonth matches the leading digit of a code against these ordinals, so reordering the
     * constants changes how codes decode. Enone (0) is never produced, because codes below 1000000
     * are rejected.
     */
    public enum TEdge {
        Enone, ERight, // 左开右闭：大于 from 且小于或等于 to
        ELeft, // 左闭右开：大于或等于 from 且小于 to
        EBoth// 闭区间：包括 from 和 to
    }

    public static LoanMonth parseLoanMonth(long loanMoth) {
        LoanMonth lm = new LoanMonth();
        // Valid codes have seven digits with a leading digit from 1 to 3; anything else returns
        // null. For 2012036: 2012036 / 1000000 = 2 gives ELeft, 12036 / 1000 = 12 is from, and
        // 2012036 % 1000 = 36 is to, meaning 12 <= months < 36.
        if (loanMoth < 1000000L || loanMoth > 3999999L) {
            return null;
        }

        int edgeIndex = (int) (loanMoth / 1000000L);
        if (edgeIndex == TEdge.ELeft.ordinal()) {
            lm.setEdge(TEdge.ELeft);
        } else if (edgeIndex == TEdge.ERight.ordinal()) {
            lm.setEdge(TEdge.ERight);
        } else if (edgeIndex == TEdge.EBoth.ordinal()) {
            lm.setEdge(TEdge.EBoth);
        }

        int timeFrom = (int) (loanMoth % 1000000L / 1000L);
        int timeTo = (int) (loanMoth % 1000L);
        lm.setFrom(timeFrom);
        lm.setTo(timeTo);
        return lm;
    }

    public static ArrayList<LoanMonthRate> getLoanMonthsFromConfig() {
        ArrayList<LoanMonthRate> loanMonths = new ArrayList<LoanMonthRate>();
        Config config = ConfigUtil.getInstance().getConfig();
        if (config != null) {
            ArrayList<RateConfig> rateConfigs = config.getRateConfigAnnuals();
            for (int i = 0; i < rateConfigs.size(); i++) {
                RateConfig rateConfig = rateConfigs.get(i);
                // Only the first discount value of the first sub-config is used. A string such as
                // "4.35%" becomes 4.35, so rates are kept as percent numbers rather than
                // fractions. A string without % makes substring throw.
                String rate = rateConfig.getRateConfigs()
                        .get(0)
                        .getDiscountValueConfigs()
                        .get(0)
                        .getString(DiscountValueConfig.TDiscountValueConfig.value);
                // A null from parseLoanMonth for an out-of-range code is stored in the
                // LoanMonthRate unchanged.
                loanMonths.add(new LoanMonthRate(parseLoanMonth(rateConfig
                        .getLong(RateConfig.TRateConfig.loan_month)), Double
                        .parseDouble(rate.substring(0, rate.indexOf("%")))));
            }
        }
        return loanMonths;
    }

    public static double getRateByLoanMonth(int loanMonth) {
        LoanMonthRate lmr;
        LoanMonth lm;
        // The first matching entry wins, so overlapping ranges resolve by config order. With ELeft
        // 12-36 and ERight 36-60, a 36-month term misses the first range and matches the second.
        for (int i = 0; i < sLoanMonthRates.size(); i++) {
            lmr = sLoanMonthRates.get(i);
            lm = sLoanMonthRates.get(i).getLoanMonth();
            if (lm.getEdge().equals(TEdge.ELeft)) {
                if (loanMonth >= lm.getFrom() && loanMonth < lm.getTo())
                    return lmr.getRate();
            } else if (lm.getEdge().equals(TEdge.ERight)) {
                if (loanMonth > lm.getFrom() && loanMonth <= lm.getTo())
                    return lmr.getRate();
            } else {
                // EBoth and any other edge value are treated as closed at both ends.
                if (loanMonth >= lm.getFrom() && loanMonth <= lm.getTo())
                    return lmr.getRate();
            }
        }
        // Returns 0 when no range matches, which cannot be told apart from a configured rate of 0.
        return 0;
    }
}
