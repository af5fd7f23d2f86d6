/*
 * Pairs a months count with a rate, both keyed by TMonthRate through the inherited accessors.
 */
package com.ixtetix.calc.lib.bean.deposit;

import lib.self.bean.EnumsValue;

public class MonthRate extends EnumsValue<MonthRate.TMonthRate>{

    public static enum TMonthRate{
        months,
        rate,
    }

    private static final long serialVersionUID = -7188548573111091706L;

}
