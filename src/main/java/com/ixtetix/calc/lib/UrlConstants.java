/*
 * Builds, once when the class loads, a lookup from a calculator manager's fully qualified class
 * name to the apply page for it. Eleven house-type managers share the "house" page, the composite
 * car manager gets "car" and the student loan manager gets "student". In each case the type is
 * appended to KApplyUrl as the query value. Callers look up by Class.getName(), so any manager
 * missing from these lists gets null from CALC_URL.get.
 */
package com.ixtetix.calc.lib;

import com.ixtetix.calc.lib.inputModule.mgr.AheadModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.AverageCapitalLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.AverageCapitalPlusInterestLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.BalloonModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CombinedLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CompareModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CompositeCarModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.DynamicRateModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.FundModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.HouseLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ResidualModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.SecondHandModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.StudentLoanModuleMgr;

import java.util.HashMap;

/**
 * Pages opened by a result screen's apply button (申请), keyed by the calculator's class name.
 */
public class UrlConstants {
    private static final String KApplyUrl = "http://apps.calc.example/cal/loan_calculator/apply.php?type=";

    /**
     * The map is public and mutable. For example, FundModuleMgr.class.getName() maps to KApplyUrl
     * + "house".
     */
    public static final HashMap<String, String> CALC_URL = new HashMap<String, String>();

    static {
        Class<?>[] house = {HouseLoanModuleMgr.class, FundModuleMgr.class, SecondHandModuleMgr.class,
                CombinedLoanModuleMgr.class, AverageCapitalLoanModuleMgr.class,
                AverageCapitalPlusInterestLoanModuleMgr.class, CompareModuleMgr.class, BalloonModuleMgr.class,
                AheadModuleMgr.class, ResidualModuleMgr.class, DynamicRateModuleMgr.class};
        for (Class<?> clz : house) {
            CALC_URL.put(clz.getName(), KApplyUrl + "house");
        }
        // A later put with the same key replaces the earlier value, so these two entries would win
        // over the house loop.
        CALC_URL.put(CompositeCarModuleMgr.class.getName(), KApplyUrl + "car");
        CALC_URL.put(StudentLoanModuleMgr.class.getName(), KApplyUrl + "student");
    }
}
