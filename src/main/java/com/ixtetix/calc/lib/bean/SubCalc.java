/*
 * Models one sub-calculator: a title, the input class that drives it, and the result entries that
 * class maps to. Setting the class through setClz rebuilds the result list from
 * generateSubResults, which maps each known input manager class to one or two SubResult entries
 * naming result classes, and add can append more afterwards. The list is handed out directly, so
 * callers share it.
 */
package com.ixtetix.calc.lib.bean;

import com.ixtetix.calc.lib.inputModule.mgr.AheadModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.AverageCapitalLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.AverageCapitalPlusInterestLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.BalloonModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ChongQingHouseDutyModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CombinedLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CompareModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CompositeCarModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.DynamicRateModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.FundModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.HouseLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ResidualModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.SecondHandHouseTradeTaxModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.SecondHandModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ShangHaiHouseDutyModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.StudentLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.deposit.CurrentDepositMgr;
import com.ixtetix.calc.lib.inputModule.mgr.tax.FiveInsurancesTaxMgr;
import com.ixtetix.calc.lib.inputModule.mgr.tax.IncomeBonusTaxMgr;
import com.ixtetix.calc.lib.inputModule.mgr.tax.MonthSalaryTaxMgr;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCalc implements Serializable {

    private static final long serialVersionUID = -3500507998907054128L;

    /**
     * Read and written through getTitle and setTitle.
     */
    private String mName;
    /**
     * Created empty with the object and then changed in place by setClz and the add methods.
     */
    private ArrayList<SubResult> mSubResults = new ArrayList<SubResult>();
    private Class<?> mClz;

    public String getTitle() {
        return mName;
    }

    public void setTitle(String name) {
        mName = name;
    }

    public Class<?> getClz() {
        return mClz;
    }

    /**
     * Replaces rather than appends: earlier entries, including any from add, are cleared before
     * the generated ones for clz go in, so call add after setClz. A null clz throws from
     * generateSubResults after mClz is already set and the list already cleared.
     */
    public void setClz(Class<?> clz) {
        mClz = clz;

        if(mSubResults != null) {
            mSubResults.clear();
        }
        mSubResults.addAll(generateSubResults(clz));
    }

    /**
     * Unlike the two-argument form, this adds an entry even for a null clz, always with an empty
     * title.
     */
    public void add(Class<?> clz) {
        SubResult subResult = new SubResult();
        subResult.setTitle("");
        subResult.setClz(clz);
        mSubResults.add(subResult);
    }

    /**
     * A null name or clz adds nothing and reports nothing.
     */
    public void add(String name, Class<?> clz) {
        if (name != null && clz != null) {
            SubResult subResult = new SubResult();
            subResult.setTitle(name);
            subResult.setClz(clz);
            mSubResults.add(subResult);
        }
    }

    /**
     * Returns the live list, so edits by the caller change this object.
     */
    public ArrayList<SubResult> getSubResults() {
        return mSubResults;
    }

    /**
     * True only for exactly one entry; an unknown input class gives an empty list and the
     * two-entry mappings give two, and both cases give false.
     */
    public boolean isSingle() {
        return mSubResults.size() == 1;
    }

    /**
     * Compares clz by equals against each manager class in turn and returns at the first match,
     * building a new list on every call. Unknown classes fall through to an empty list, and a null
     * clz throws a NullPointerException at the first equals call.
     */
    public static ArrayList<SubResult> generateSubResults(Class<?> clz) {
        ArrayList<SubResult> subResults = new ArrayList<SubResult>();

        // Single-result managers get one entry with an empty title, so AheadModuleMgr maps to
        // AheadResult alone and isSingle is true for it.
        if (clz.equals(AheadModuleMgr.class)) {
            subResults.add(new SubResult("", com.ixtetix.calc.lib.result.AheadResult.class));
            return subResults;
        } else if (clz.equals(AverageCapitalLoanModuleMgr.class)) {
            subResults.add(new SubResult("", com.ixtetix.calc.lib.result.AverageCapitalLoanResult.class));
            return subResults;
        } else if (clz.equals(AverageCapitalPlusInterestLoanModuleMgr.class)) {
            subResults.add(new SubResult("", com.ixtetix.calc.lib.result.AverageCapitalPlusInterestLoanResult.class));
            return subResults;
        } else if (clz.equals(BalloonModuleMgr.class)) {
            subResults.add(new SubResult("", com.ixtetix.calc.lib.result.BalloonResult.class));
            return subResults;
        } else if (clz.equals(ChongQingHouseDutyModuleMgr.class)) {
            // Two-result managers add a titled pair and list order follows add order, so
            // ChongQingHouseDutyResultTaxNd sits at index 0 and ChongQingHouseDutyResultTaxDeduct
            // at index 1.
            subResults.add(new SubResult("不扣免税面积", com.ixtetix.calc.lib.result.ChongQingHouseDutyResultTaxNd.class));
            subResults.add(new SubResult("扣除免税面积", com.ixtetix.calc.lib.result.ChongQingHouseDutyResultTaxDeduct.class));
            return subResults;
        } else if (clz.equals(CombinedLoanModuleMgr.class)) {
            // The Plus result is added before NoPlus, and FundModuleMgr, HouseLoanModuleMgr and
            // SecondHandModuleMgr below reuse these same two titles.
            subResults.add(new SubResult("每月等额还款", com.ixtetix.calc.lib.result.CombinedLoanResultPlus.class));
            subResults.add(new SubResult("逐月递减还款", com.ixtetix.calc.lib.result.CombinedLoanResultNoPlus.class));
            return subResults;
        } else if (clz.equals(CompareModuleMgr.class)) {
            // Same Plus-then-NoPlus order as above but a different pair of titles, which
            // StudentLoanModuleMgr reuses.
            subResults.add(new SubResult("等额本息", com.ixtetix.calc.lib.result.CompareResultPlus.class));
            subResults.add(new SubResult("等额本金", com.ixtetix.calc.lib.result.CompareResultNoPlus.class));
            return subResults;
        } else if (clz.equals(DynamicRateModuleMgr.class)) {
            subResults.add(new SubResult("", com.ixtetix.calc.lib.result.DynamicRateResult.class));
            return subResults;
        } else if (clz.equals(FundModuleMgr.class)) {
            subResults.add(new SubResult("每月等额还款", com.ixtetix.calc.lib.result.FundResultPlus.class));
            subResults.add(new SubResult("逐月递减还款", com.ixtetix.calc.lib.result.FundResultNoPlus.class));
            return subResults;
        } else if (clz.equals(HouseLoanModuleMgr.class)) {
            subResults.add(new SubResult("每月等额还款", com.ixtetix.calc.lib.result.HouseLoanResultPlus.class));
            subResults.add(new SubResult("逐月递减还款", com.ixtetix.calc.lib.result.HouseLoanResultNoPlus.class));
            return subResults;
        } else if (clz.equals(ResidualModuleMgr.class)) {
            subResults.add(new SubResult("", com.ixtetix.calc.lib.result.ResidualResult.class));
            return subResults;
        } else if (clz.equals(SecondHandModuleMgr.class)) {
            subResults.add(new SubResult("每月等额还款", com.ixtetix.calc.lib.result.SecondHandResultPlus.class));
            subResults.add(new SubResult("逐月递减还款", com.ixtetix.calc.lib.result.SecondHandResultNoPlus.class));
            return subResults;
        } else if (clz.equals(SecondHandHouseTradeTaxModuleMgr.class)) {
            subResults.add(new SubResult("", com.ixtetix.calc.lib.result.SecondHandHouseTradeTaxResult.class));
            return subResults;
        } else if (clz.equals(ShangHaiHouseDutyModuleMgr.class)) {
            subResults.add(new SubResult("", com.ixtetix.calc.lib.result.ShangHaiHouseDutyResult.class));
            return subResults;
        } else if (clz.equals(StudentLoanModuleMgr.class)) {
            subResults.add(new SubResult("等额本息", com.ixtetix.calc.lib.result.StudentLoanResultPlus.class));
            subResults.add(new SubResult("等额本金", com.ixtetix.calc.lib.result.StudentLoanResultNoPlus.class));
            return subResults;
        } else if (clz.equals(CompositeCarModuleMgr.class)) {
            // CarFullResult goes in at index 0 and CarLoanResult at index 1.
            subResults.add(new SubResult("全款购车", com.ixtetix.calc.lib.result.CarFullResult.class));
            subResults.add(new SubResult("贷款购车", com.ixtetix.calc.lib.result.CarLoanResult.class));
            return subResults;
        } else if (clz.equals(MonthSalaryTaxMgr.class)) {
            // This and the next three managers map to one result each but, unlike the other
            // single-result branches, give it a non-empty title; isSingle is still true.
            subResults.add(new SubResult("月薪", com.ixtetix.calc.lib.result.MonthSalaryResult.class));
            return subResults;
        } else if (clz.equals(IncomeBonusTaxMgr.class)) {
            subResults.add(new SubResult("年终奖", com.ixtetix.calc.lib.result.IncomeBonusResult.class));
            return subResults;
        } else if (clz.equals(FiveInsurancesTaxMgr.class)) {
            subResults.add(new SubResult("五险一金", com.ixtetix.calc.lib.result.FiveInsureOneFundResult.class));
            return subResults;
        }else if(clz.equals(CurrentDepositMgr.class)){
            subResults.add(new SubResult("活期存款",com.ixtetix.calc.lib.result.CurrentDepositResult.class));
            return subResults;
        }

        // Reached only when no branch matched, so callers get an empty list and isSingle is false.
        return subResults;
    }

}
