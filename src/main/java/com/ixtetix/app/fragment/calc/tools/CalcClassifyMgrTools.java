/*
 * Builds, once per process, the catalogue of calculator tools shown on the tools screen. It holds
 * a header group plus an ordered list of groups, and each group holds Calculator entries that pair
 * a display name and an icon resource with one or more input-module classes. The private
 * constructor fills the header first, then creates the list and appends the groups in a fixed
 * order. getInstance creates the single instance lazily with double-checked locking. The getters
 * return the stored objects themselves, so every caller shares the same header and list.
 */
package com.ixtetix.app.fragment.calc.tools;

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

public class CalcClassifyMgrTools {

    /**
     * Volatile so that a thread taking the unlocked first null check in getInstance sees a fully
     * constructed instance, not a reference published before the constructor finished.
     */
    private static volatile CalcClassifyMgrTools mSelf = null;

    /**
     * Kept apart from mClassifies and built before that list exists, so it never appears among the
     * list's groups.
     */
    private CalcClassify mHeaderClassify;
    /**
     * Group order equals the order of the init calls in the constructor: index 0 is the group with
     * no name set, then house (1), car (2), income tax (3) and other (4). ToolsAdapter hides the
     * title row of group position 0.
     */
    private ArrayList<CalcClassify> mClassifies;
    /**
     * Public instance constants used as group titles through setName in the matching init method.
     */
    public final String KHouse = "房贷工具";
    public final String KCar = "车贷工具";
    public final String KIncomeTax = "个人所得税";
    public final String KOther = "其他贷款工具";

    public final String KRiskControl = "云风控工具";

    /**
     * initHeaderClassify touches only mHeaderClassify, so it can run before the list is created.
     * Every later init call appends to mClassifies and would fail on a null list if the assignment
     * came after them; moving those calls also reorders the groups.
     */
    private CalcClassifyMgrTools(){
        this.initHeaderClassify();
        this.mClassifies = new ArrayList<>();
        this.initUseTools();
        this.initHouseClassify();
        this.initCarClassify();
        this.initIncomeTax();
        this.initOtherClassify();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null outside it from
     * each building an instance; the outer check skips locking once the instance exists.
     */
    public static CalcClassifyMgrTools getInstance(){
        if(null == mSelf){
            synchronized (CalcClassifyMgrTools.class){
                if(null == mSelf){
                    mSelf = new CalcClassifyMgrTools();
                }
            }
        }

        return mSelf;
    }

    /**
     * The first header entry is one Calculator with three named modules and no drawable set. The
     * other three come from getSingleCalc with drawableId 0, so header entries carry no icon
     * resource.
     */
    private void initHeaderClassify(){
        this.mHeaderClassify = new CalcClassify();

        Calculator calc = new Calculator();
        calc.setName("房贷");
        calc.add("商业贷款", HouseLoanModuleMgr.class);
        calc.add("公积金贷款", FundModuleMgr.class);
        calc.add("组合贷款", CombinedLoanModuleMgr.class);
        this.mHeaderClassify.addCalculator(calc);

        this.getSingleCalc(this.mHeaderClassify, "车贷", 0, CompositeCarModuleMgr.class);
        this.getSingleCalc(this.mHeaderClassify, "等额本金", 0, AverageCapitalLoanModuleMgr.class);
        this.getSingleCalc(this.mHeaderClassify, "等额本息", 0, AverageCapitalPlusInterestLoanModuleMgr.class);
    }

    /**
     * This group never gets a name, unlike the groups built after it. Call order is display order,
     * and it mixes single-module entries with one two-module entry.
     */
    private void initUseTools(){
        CalcClassify cHouse = new CalcClassify();

        this.getSingleCalc(cHouse, "二手房贷", R.mipmap.tools_second_hand_house_loan, SecondHandModuleMgr.class);
        this.getSingleCalc(cHouse, "车价估值", R.mipmap.tools_car_price_appraisement, ShangHaiHouseDutyModuleMgr.class);
        this.getSingleCalc(cHouse, "公积金贷款", R.mipmap.tools_housing_provident_fund_loans, FundModuleMgr.class);
        this.getSingleCalc(cHouse, "还款方式比较", R.mipmap.tools_mode_repay, CompareModuleMgr.class);
        this.getSingleCalc(cHouse, "个人所得税", R.mipmap.tools_individual_income_tax, MonthSalaryTaxMgr.class);
        // One entry that registers two named modules, built the same way as the first entry of the
        // house group.
        Calculator calcMulti = new Calculator();
        calcMulti.setName("房产税");
        calcMulti.setDrawableId(R.mipmap.tools_house_duty);
        calcMulti.add("上海房产税", ShangHaiHouseDutyModuleMgr.class);
        calcMulti.add("重庆房产税", ChongQingHouseDutyModuleMgr.class);
        cHouse.addCalculator(calcMulti);
        this.getSingleCalc(cHouse, "商业贷款", R.mipmap.tools_commercial_loan, HouseLoanModuleMgr.class);
        this.getSingleCalc(cHouse, "购车贷款", R.mipmap.tools_auto_loan, CompositeCarModuleMgr.class);
        this.mClassifies.add(cHouse);
    }

    /**
     * The first entry bundles both house-duty modules, and each of those modules also appears
     * later as its own entry. That gives 11 entries, which ToolsAdapter lays out as rows of 4, 4
     * and 3.
     */
    private void initHouseClassify(){
        CalcClassify cHouse = new CalcClassify();
        cHouse.setName(KHouse);
        Calculator calcMulti = new Calculator();
        calcMulti.setName("房产税");
        calcMulti.setDrawableId(R.mipmap.tools_house_duty);
        calcMulti.add("上海房产税", ShangHaiHouseDutyModuleMgr.class);
        calcMulti.add("重庆房产税", ChongQingHouseDutyModuleMgr.class);
        cHouse.addCalculator(calcMulti);
        this.getSingleCalc(cHouse, "重庆房产税", R.mipmap.tools_chongqing_house_duty, ChongQingHouseDutyModuleMgr.class);
        this.getSingleCalc(cHouse, "上海房产税", R.mipmap.tools_shanghai_house_duty, ShangHaiHouseDutyModuleMgr.class);
        this.getSingleCalc(cHouse, "还款方式比较", R.mipmap.tools_mode_repay, CompareModuleMgr.class);
        this.getSingleCalc(cHouse, "二手房交易税", R.mipmap.tools_second_hand_house_duty, SecondHandHouseTradeTaxModuleMgr.class);
        this.getSingleCalc(cHouse, "等额本息贷款", R.mipmap.tools_header_interest_blue, AverageCapitalPlusInterestLoanModuleMgr.class);
        this.getSingleCalc(cHouse, "等额本金贷款", R.mipmap.tools_header_principal_blue, AverageCapitalLoanModuleMgr.class);
        this.getSingleCalc(cHouse, "组合贷款", R.mipmap.tools_combination, CombinedLoanModuleMgr.class);
        this.getSingleCalc(cHouse, "公积金贷款", R.mipmap.tools_housing_provident_fund_loans, FundModuleMgr.class);
        this.getSingleCalc(cHouse, "二手房贷款", R.mipmap.tools_second_hand_house_loan, SecondHandModuleMgr.class);
        this.getSingleCalc(cHouse, "商业贷款", R.mipmap.tools_commercial_loan, HouseLoanModuleMgr.class);
        this.mClassifies.add(cHouse);
    }

    /**
     * Both entries use CompositeCarModuleMgr. ToolsAdapter routes the entry named "车价估值" to a web
     * page by its name, so that module class is not launched for it.
     */
    private void initCarClassify(){
        CalcClassify cCar = new CalcClassify();
        cCar.setName(KCar);
        this.getSingleCalc(cCar, "车贷", R.mipmap.tools_car_loan, CompositeCarModuleMgr.class);
        this.getSingleCalc(cCar, "车价估值", R.mipmap.tools_car_price_appraisement, CompositeCarModuleMgr.class);
        this.mClassifies.add(cCar);
    }

    private void initIncomeTax(){
        CalcClassify cCar = new CalcClassify();
        cCar.setName(this.KIncomeTax);
        this.getSingleCalc(cCar, "月薪", R.mipmap.tools_monthly_pay, MonthSalaryTaxMgr.class);
        this.getSingleCalc(cCar, "年终奖", R.mipmap.tools_year_end_bonus, IncomeBonusTaxMgr.class);
        this.getSingleCalc(cCar, "五险一金", R.mipmap.tools_insurance, FiveInsurancesTaxMgr.class);
        this.mClassifies.add(cCar);
    }

    /**
     * Five entries, shown by ToolsAdapter as one full row of four and a second row with one cell.
     */
    private void initOtherClassify(){
        CalcClassify cOther = new CalcClassify();
        cOther.setName(this.KOther);
        this.getSingleCalc(cOther, "气球贷", R.mipmap.tools_balloon_duty, BalloonModuleMgr.class);
        this.getSingleCalc(cOther, "助学贷款", R.mipmap.tools_help_to_learn, StudentLoanModuleMgr.class);
        this.getSingleCalc(cOther, "提前还款", R.mipmap.tools_advance_repayment, AheadModuleMgr.class);
        this.getSingleCalc(cOther, "剩余还款", R.mipmap.tools_surpuls_rapayment, ResidualModuleMgr.class);
        this.getSingleCalc(cOther, "利率变动", R.mipmap.tools_interest_rate_change, DynamicRateModuleMgr.class);
        this.mClassifies.add(cOther);
    }

    private void initRiskControl(){
        CalcClassify cOther = new CalcClassify();
        cOther.setName(this.KRiskControl);
        this.getSingleCalc(cOther,"失信被执行人",R.mipmap.tools_break_faith,BalloonModuleMgr.class);
        this.getSingleCalc(cOther,"被执行公告",R.mipmap.tools_execute_announcement,StudentLoanModuleMgr.class);
        this.getSingleCalc(cOther,"收单行业黑名单",R.mipmap.tools_blacklist,AheadModuleMgr.class);
        this.getSingleCalc(cOther,"企业基本信息",R.mipmap.tools_enterprise_basic_information,ResidualModuleMgr.class);
        this.getSingleCalc(cOther,"企业开庭公告",R.mipmap.tools_enterprise_court,DynamicRateModuleMgr.class);
        this.getSingleCalc(cOther,"企业被执行公告",R.mipmap.tools_enterprise_execute_announcement,DynamicRateModuleMgr.class);
        this.mClassifies.add(cOther);
    }

    /**
     * Each entry gets exactly one module, added without a module name, in contrast to the
     * multi-module entries built by hand above. The entry is appended to the given group at once,
     * and the returned reference is not used by any caller here.
     */
    private Calculator getSingleCalc(CalcClassify classify, String name, int drawableId, Class<?> clz){
        Calculator calc = new Calculator();
        calc.setName(name);
        calc.setDrawableId(drawableId);
        calc.add(clz);
        classify.addCalculator(calc);
        return calc;
    }

    /**
     * Returns the same header object on every call; it is built only once, in the constructor.
     */
    public CalcClassify getHeaderClassify(){
        return this.mHeaderClassify;
    }

    /**
     * Returns the live list rather than a copy, so any change a caller makes is seen by all other
     * users of the singleton.
     */
    public ArrayList<CalcClassify> getClassifies(){
        return this.mClassifies;
    }


}
