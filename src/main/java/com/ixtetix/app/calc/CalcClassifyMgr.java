/*
 * Builds, once, the calculator catalogue used by the home screen: a header classify with four
 * calculators for the shortcut buttons, and a list of three groups (house, car, other) for the
 * expandable list. Each Calculator holds a name, an icon id and one or more module manager
 * classes. Most are made by getSingleCalc with one module, while the header house entry and the
 * property-tax entry carry several. The whole tree is built in the constructor, reached through a
 * lazily created singleton, and handed out by reference.
 */
package com.ixtetix.app.calc;

import com.ixtetix.app.R;
import com.ixtetix.calc.lib.bean.CalcClassify;
import com.ixtetix.calc.lib.bean.Calculator;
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
import com.ixtetix.calc.lib.inputModule.mgr.tax.FiveInsurancesTaxMgr;
import com.ixtetix.calc.lib.inputModule.mgr.tax.IncomeBonusTaxMgr;
import com.ixtetix.calc.lib.inputModule.mgr.tax.MonthSalaryTaxMgr;

import java.util.ArrayList;

public class CalcClassifyMgr {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CalcClassifyMgr mSelf;

    private CalcClassifyMgr() {
        // The header classify does not use mClassifies, but each group builder appends to it, so
        // the list must exist before initHouseClassify runs. The group order here is the display
        // order.
        initHeaderClassify();
        mClassifies = new ArrayList<>();
        initHouseClassify();
        initCarClassify();
        initOtherClassify();
    }

    public static CalcClassifyMgr getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from building two catalogues.
        if (mSelf == null) {
            synchronized (CalcClassifyMgr.class) {
                if (mSelf == null) {
                    mSelf = new CalcClassifyMgr();
                }
            }
        }
        return mSelf;
    }

    /**
     * KHouse, KCar, KOther and KIncomeTax hold the same strings the group builders pass to
     * setName.
     */
    public final String KHouse = "购房贷款计算器";
    public final String KCar = "购车贷款计算器";
    public final String KDeposit= "存款计算器";
    public final String KIncomeTax = "个人所得税计算器";
    public final String KOther = "其他贷款计算器";

    private CalcClassify mHeaderClassify;
    private ArrayList<CalcClassify> mClassifies;

    private void initHeaderClassify() {
        mHeaderClassify = new CalcClassify();
        // The first header calculator carries three loan modules and sits at index 0. The other
        // three entries follow at indices 1 to 3, in the order CalcActivity expects.
        Calculator calc = new Calculator();
        calc.setName("房贷");
        calc.setDrawableId(R.mipmap.calc_main_icon_house_real_estate_tax);
        calc.add("商业贷款", HouseLoanModuleMgr.class);
        calc.add("公积金贷款", FundModuleMgr.class);
        calc.add("组合贷款", CombinedLoanModuleMgr.class);
        mHeaderClassify.addCalculator(calc);

        // Header entries pass 0 as drawable id; this classify is not handed to CalcAdapter, which
        // only receives getClassifies().
        getSingleCalc(mHeaderClassify, "二手房贷", 0, SecondHandModuleMgr.class);
        getSingleCalc(mHeaderClassify, "购车", 0, CompositeCarModuleMgr.class);
        getSingleCalc(mHeaderClassify, "公积金", 0, FundModuleMgr.class);
    }

    private void initHouseClassify() {
        CalcClassify cHouse = new CalcClassify();
        cHouse.setName("购房贷款计算器");
        cHouse.setDrawableId(R.mipmap.calc_main_icon_group_title_house);

        // This multi-module entry plus ten single ones give the group 11 calculators, which
        // CalcAdapter lays out as 6 rows, the last with only a left cell.
        Calculator calcMulti = new Calculator();
        calcMulti.setName("房产税");
        calcMulti.setDrawableId(R.mipmap.calc_main_icon_house_real_estate_tax);
        calcMulti.add("上海房产税", ShangHaiHouseDutyModuleMgr.class);
        calcMulti.add("重庆房产税", ChongQingHouseDutyModuleMgr.class);
        cHouse.addCalculator(calcMulti);
        getSingleCalc(cHouse, "重庆房产税", R.mipmap.calc_main_icon_house_real_estate_tax_chongqing, ChongQingHouseDutyModuleMgr.class);
        getSingleCalc(cHouse, "上海房产税", R.mipmap.calc_main_icon_house_real_estate_tax_shanghai, ShangHaiHouseDutyModuleMgr.class);
        getSingleCalc(cHouse, "还款方式比较", R.mipmap.calc_main_icon_house_compare_repayment, CompareModuleMgr.class);
        getSingleCalc(cHouse, "二手房交易税费", R.mipmap.calc_main_icon_house_2nd_housing_transaction_tax, SecondHandHouseTradeTaxModuleMgr.class);
        getSingleCalc(cHouse, "等额本息贷款", R.mipmap.calc_main_icon_house_matching_interest_loan, AverageCapitalPlusInterestLoanModuleMgr.class);
        getSingleCalc(cHouse, "等额本金贷款", R.mipmap.calc_main_icon_house_matching_principal_loan, AverageCapitalLoanModuleMgr.class);
        getSingleCalc(cHouse, "组合贷款", R.mipmap.calc_main_icon_house_loan_portfolio, CombinedLoanModuleMgr.class);
        getSingleCalc(cHouse, "公积金贷款", R.mipmap.house_calc_fund, FundModuleMgr.class);
        getSingleCalc(cHouse, "二手房贷款", R.mipmap.house_calc_2nd, SecondHandModuleMgr.class);
        getSingleCalc(cHouse, "商业贷款", R.mipmap.calc_main_icon_house_housing_loan, HouseLoanModuleMgr.class);
        mClassifies.add(cHouse);
    }

    private void initCarClassify() {
        CalcClassify cCar = new CalcClassify();
        cCar.setName("购车贷款计算器");
        cCar.setDrawableId(R.mipmap.calc_main_icon_group_title_car);
        // A single calculator gives this group one row, so CalcAdapter draws it with the
        // single-row backgrounds.
        getSingleCalc(cCar, "购车", R.mipmap.calc_main_icon_car_composite, CompositeCarModuleMgr.class);
        mClassifies.add(cCar);
    }

    private void initOtherClassify() {
        CalcClassify cOther = new CalcClassify();
        cOther.setName("其他贷款计算器");
        cOther.setDrawableId(R.mipmap.calc_main_icon_group_title_other);
        // Five calculators give three rows, the third holding only the left cell.
        getSingleCalc(cOther, "气球贷", R.mipmap.other_calc_balloon_loan, BalloonModuleMgr.class);
        getSingleCalc(cOther, "助学贷款", R.mipmap.other_calc_student_loan, StudentLoanModuleMgr.class);
        getSingleCalc(cOther, "提前还款", R.mipmap.other_calc_advanced_redemption, AheadModuleMgr.class);
        getSingleCalc(cOther, "剩余还款", R.mipmap.other_calc_remaining_repayment, ResidualModuleMgr.class);
        getSingleCalc(cOther, "利率变动", R.mipmap.other_calc_interest_rate_change, DynamicRateModuleMgr.class);
        mClassifies.add(cOther);
    }

    private void initIncomeTax() {
        CalcClassify cIncomeTax = new CalcClassify();
        cIncomeTax.setName("个人所得税计算器");
        cIncomeTax.setDrawableId(R.mipmap.calc_main_icon_group_title_income_tax);
        getSingleCalc(cIncomeTax, "月薪", R.mipmap.calc_main_icon_income_tax_month_salary, MonthSalaryTaxMgr.class);
        getSingleCalc(cIncomeTax, "年终奖", R.mipmap.calc_main_icon_income_tax_year_end_bonus, IncomeBonusTaxMgr.class);
        getSingleCalc(cIncomeTax, "五险一金", R.mipmap.calc_main_icon_income_tax_five_insurances, FiveInsurancesTaxMgr.class);
        mClassifies.add(cIncomeTax);
    }

    /**
     * Builds a one-module calculator, appends it to the classify and returns it; the order of
     * calls therefore sets the cell order.
     */
    private Calculator getSingleCalc(CalcClassify classify, String name, int drawableId, Class<?> cls) {
        Calculator calc = new Calculator();
        calc.setName(name);
        calc.setDrawableId(drawableId);
        calc.add(cls);
        classify.addCalculator(calc);
        return calc;
    }

    public CalcClassify getHeaderClassify() {
        return mHeaderClassify;
    }

    public ArrayList<CalcClassify> getClassifies() {
        // Returns the live list, not a copy; changes made through it are seen by every later
        // caller of the singleton.
        return mClassifies;
    }
}
