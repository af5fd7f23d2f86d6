/*
 * Provides a test screen of buttons, where each button runs one loan or tax calculation from fixed
 * sample inputs and opens the result. findViews looks up every button, and setViewsValue registers
 * the activity as their click listener. findViews must therefore run first. onClick picks a branch
 * by comparing the clicked view with each field, stores that module manager's class name, builds
 * an input and asks LoanCalculator for an Output. When mOutput is non-null, it passes both values
 * to BaseResultActivity as intent extras. mOutput and mCalcName persist between clicks, so a click
 * that sets neither but reaches the final check reuses the previous pair.
 */
package com.ixtetix.calc.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.inputModule.mgr.AheadModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.AverageCapitalLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.AverageCapitalPlusInterestLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.BalloonModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ChongQingHouseDutyModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CombinedLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CompareModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.DynamicRateModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.FundModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.HouseLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ResidualModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.SecondHandHouseTradeTaxModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.SecondHandModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ShangHaiHouseDutyModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.StudentLoanModuleMgr;
import com.ixtetix.loancalculator.AheadInput;
import com.ixtetix.loancalculator.AverageCapitalLoanInput;
import com.ixtetix.loancalculator.AverageCapitalPlusInterestLoanInput;
import com.ixtetix.loancalculator.BalloonInput;
import com.ixtetix.loancalculator.CarFullInput;
import com.ixtetix.loancalculator.ChongqingHouseDutyInput;
import com.ixtetix.loancalculator.CombinedInput;
import com.ixtetix.loancalculator.DynamicRateInput;
import com.ixtetix.loancalculator.HouseLoanInput;
import com.ixtetix.loancalculator.LoanCalculator;
import com.ixtetix.loancalculator.Output;
import com.ixtetix.loancalculator.ResidualInput;
import com.ixtetix.loancalculator.SecondHandHouseTradeTaxInput;
import com.ixtetix.loancalculator.ShanghaiHouseDutyInput;

import lib.self.LogMgr;

/**
 * Passing this to setOnClickListener compiles only if BaseActivity implements
 * View.OnClickListener.
 */
public class TestResultActivity extends BaseActivity {

    /**
     * Kept across clicks and cleared only when the balloon calculation fails, so a click that
     * computes nothing leaves the previous result in place.
     */
    private Output mOutput;
    /**
     * Fully qualified manager class name set by the last branch that ran. It is sent beside
     * mOutput as the CalcName extra and is set before the calculation, so it can change even when
     * the result is null.
     */
    private String mCalcName;

    /**
     * Filled by findViews and matched in onClick with equals against the clicked view.
     */
    private View mBtnHouseLoan;
    private View mBtnSecondHandTradeTax;
    private View mBtnCompare;
    private View mBtnShangHaiHouseDuty;
    private View mBtnChongQingHouseDuty;
    private View mBtnAhead;
    private View mBtnBalloon;
    private View mBtnCarFull;
    private View mBtnCarLoan;
    private View mBtnSecondHand;
    private View mBtnAverageCapital;
    private View mBtnAverageCapitalPlusInterest;
    private View mBtnCombinedLoan;
    private View mBtnFund;
    private View mBtnStudentLoan;
    private View mBtnResidual;
    private View mBtnDynamicRate;
    /**
     * Its branch in onClick is empty, so a click here goes straight to the final check and reopens
     * the last result if mOutput is set.
     */
    private View mBtnYearEndBonus;
    /**
     * Registered for clicks but matched by no branch, so a click behaves like the year-end bonus
     * button.
     */
    private View mBtnInsureFund;

    /**
     * Shared by every car-full click and never replaced, so each click overwrites the same fields.
     * It is only logged and never passed to LoanCalculator.
     */
    CarFullInput carFullInput = new CarFullInput();

    @Override
    public int getContentViewId() {
        // The layout must define every id looked up in findViews. A missing id leaves a null
        // field, and setViewsValue then throws NullPointerException.
        return R.layout.activity_test_result;
    }

    /**
     * Nothing to prepare, because every input is built fresh inside onClick.
     */
    @Override
    public void initData() {
    }

    @Override
    public void findViews() {

        mBtnHouseLoan = findViewById(R.id.house_loan);
        mBtnSecondHandTradeTax = findViewById(R.id.second_hand_house_trade_tax);
        mBtnCompare = findViewById(R.id.compare);
        mBtnShangHaiHouseDuty = findViewById(R.id.shanghai_house_duty);
        mBtnChongQingHouseDuty = findViewById(R.id.chongqing_house_duty);
        mBtnAhead = findViewById(R.id.ahead);
        mBtnBalloon = findViewById(R.id.balloon);
        mBtnCarFull = findViewById(R.id.car_full);
        mBtnCarLoan = findViewById(R.id.car_loan);
        mBtnSecondHand = findViewById(R.id.second_hand);
        mBtnAverageCapital = findViewById(R.id.average_capital);
        mBtnAverageCapitalPlusInterest = findViewById(R.id.average_capital_plus_interest);
        mBtnCombinedLoan = findViewById(R.id.combined_loan);
        mBtnFund = findViewById(R.id.fund);
        mBtnStudentLoan = findViewById(R.id.student_loan);
        mBtnResidual = findViewById(R.id.residual);
        mBtnDynamicRate = findViewById(R.id.dynamic_rate);
        mBtnYearEndBonus = findViewById(R.id.year_end_bonus);
        mBtnInsureFund = findViewById(R.id.insure_fund);
    }

    @Override
    public void setViewsValue() {

        // Every button shares this one listener, so onClick must tell them apart by reference.
        mBtnHouseLoan.setOnClickListener(this);
        mBtnSecondHandTradeTax.setOnClickListener(this);
        mBtnCompare.setOnClickListener(this);
        mBtnShangHaiHouseDuty.setOnClickListener(this);
        mBtnChongQingHouseDuty.setOnClickListener(this);
        mBtnAhead.setOnClickListener(this);
        mBtnBalloon.setOnClickListener(this);
        mBtnCarFull.setOnClickListener(this);
        mBtnCarLoan.setOnClickListener(this);
        mBtnSecondHand.setOnClickListener(this);
        mBtnAverageCapital.setOnClickListener(this);
        mBtnAverageCapitalPlusInterest.setOnClickListener(this);
        mBtnCombinedLoan.setOnClickListener(this);
        mBtnFund.setOnClickListener(this);
        mBtnStudentLoan.setOnClickListener(this);
        mBtnResidual.setOnClickListener(this);
        mBtnDynamicRate.setOnClickListener(this);
        mBtnYearEndBonus.setOnClickListener(this);
        mBtnInsureFund.setOnClickListener(this);
    }

    /**
     * At most one branch runs per click. Navigation happens only in the check after the if-chain,
     * so the two branches that return early never open a result screen.
     */
    @Override
    public void onClick(View v) {

        if (v.equals(mBtnHouseLoan)) {

            mCalcName = HouseLoanModuleMgr.class.getName();

            // 商业贷款计算公式
            final HouseLoanInput input = new HouseLoanInput();

            // 设置输入值
            input.setAnnualRate(0.0655f);
            input.setCalcMethod(false);
            input.setFirstDownPaymentRate(0.30d);
            input.setFirstHouse(true);
            input.setHouseArea(212d);
            input.setInstalmentMonth(1);
            // This branch differs from the compare, second-hand, fund and student-loan branches
            // only in this value: 500000000 instead of 500000. All the other inputs are identical.
            input.setLoanAmount(500000000f);
            // 4 * 60 gives 240 months, the same term as the 20 * 12 used in later branches.
            input.setLoanMonths(4 * 60);
            input.setSecondDownPaymentRate(0.6D);
            input.setUnitPrice(13123);

            // An exception from the calculator propagates out of onClick, because only the balloon
            // branch catches.
            mOutput = LoanCalculator.getLoanResult(input);
        } else if (v.equals(mBtnSecondHandTradeTax)) {

            mCalcName = SecondHandHouseTradeTaxModuleMgr.class.getName();

            // 实例化
            final SecondHandHouseTradeTaxInput input = new SecondHandHouseTradeTaxInput();

            // 设置输入值
            input.setHouseArea(150d);
            input.setHousePrice(10000d);
            input.setNormal(true);
            input.setFiveYeah(true);
            // The area bound of 90 is smaller than the house area of 150 set above. It is followed
            // by three rates: 0.010, 0.015 and 0.030.
            input.setDeedTaxAreaBound(90d);
            input.setUnderRate(0.010d);
            input.setAboveRate(0.015d);
            input.setSpecialRate(0.030d);
            // 营业税 ， 城建税 ， 教育费附加 ，个人所得税
            input.setBusinessTaxRate(0.0555d);
            input.setConstructionTaxRate(0.07d);
            input.setEducationFeeRate(0.03d);
            // 个人所得税
            input.setIncomeTaxRate(0.01d);

            // 获取计算结果
            mOutput = LoanCalculator.getLoanResult(input);
        } else if (v.equals(mBtnCompare)) {

            // The compare, second-hand, fund and student-loan buttons all send an equal
            // HouseLoanInput. Only the CalcName extra distinguishes their results.
            mCalcName = CompareModuleMgr.class.getName();

            // 商业贷款计算公式
            final HouseLoanInput input = new HouseLoanInput();

            // 设置输入值
            input.setAnnualRate(0.0655f);
            input.setCalcMethod(false);
            input.setFirstDownPaymentRate(0.30d);
            input.setFirstHouse(true);
            input.setHouseArea(212d);
            input.setInstalmentMonth(1);
            input.setLoanAmount(500000f);
            input.setLoanMonths(4 * 60);
            input.setSecondDownPaymentRate(0.6D);
            input.setUnitPrice(13123);

            mOutput = LoanCalculator.getLoanResult(input);
        } else if (v.equals(mBtnShangHaiHouseDuty)) {

            mCalcName = ShangHaiHouseDutyModuleMgr.class.getName();

            final ShanghaiHouseDutyInput input = new ShanghaiHouseDutyInput();

            input.setOwnedArea(150);
            input.setNumPeople(7);
            input.setNewHousePrice(700000);
            input.setNewHouseArea(150);
            input.setAveragePrice(55480);
            input.setAverageFreeArea(60);
            input.setNative(true);
            input.setBiggerTaxRate(0.006);
            input.setSmallerTaxRate(0.004);
            input.setRealTotalTaxRate(0.7);

            mOutput = LoanCalculator.getLoanResult(input);
        } else if (v.equals(mBtnChongQingHouseDuty)) {

            mCalcName = ChongQingHouseDutyModuleMgr.class.getName();

            final ChongqingHouseDutyInput input = new ChongqingHouseDutyInput();

            // 设置输入值
            input.setHousePrice(700000);
            input.setHouseArea(150);
            input.setAveragePrice(20000);
            // Four bracket rates in rising order: 0.0, 0.005, 0.010 and 0.012.
            input.setLess2Rate(0.0);
            input.setLess3Rate(0.005);
            input.setLess4Rate(0.010);
            input.setMore4Rate(0.012);
            input.setApartmentFreeArea(100);
            input.setHouseFreeArea(180);
            input.setHouseNew(true);

            mOutput = LoanCalculator.getLoanResult(input);
        } else if (v.equals(mBtnAhead)) {

            mCalcName = AheadModuleMgr.class.getName();

            final AheadInput input = new AheadInput();

            input.setPayMethod(true);
            input.setLoanAmount(600000f);
            input.setLoanMonths(20 * 12);
            input.setAnnualRate(0.12d);
            // Both times are six-digit integers, and the ahead time 200911 is later than the first
            // time 198911.
            input.setFirstTime(198911);
            input.setAheadTime(200911);
            input.setPayOff(true);
            input.setAheadPayAmount(300000d);

            // These log lines bracket the call, so a missing second line in the log shows that
            // getLoanResult threw.
            LogMgr.i("=====", "============ahead 前==");
            mOutput = LoanCalculator.getLoanResult(input);
            LogMgr.i("=====", "============ahead 后==");

        } else if (v.equals(mBtnBalloon)) {

            mCalcName = BalloonModuleMgr.class.getName();

            final BalloonInput input = new BalloonInput();

            input.setLoanAmount(800000f);
            input.setLoanMonths(20 * 12);
            input.setInstalmentMonth(1);
            input.setMethod(false);
            input.setAnnualRate(0.12d);
            input.setRateChange(0.01d);
            // 30 * 12 gives 360 calculation months, longer than the 240 loan months set above.
            input.setCalcMonths(30 * 12);

            // Only this branch catches. An exception is logged and mOutput is cleared, so no
            // earlier result is shown under this manager name.
            try {
                LogMgr.i("=====", "=====1===");
                mOutput = LoanCalculator.getLoanResult(input);
            } catch (Exception e) {
                LogMgr.i("=====", "========" + e);
                mOutput = null;
            }
        } else if (v.equals(mBtnCarFull)) {
            // Written into the shared field, so values from an earlier click are replaced here. -1
            // is passed as given for several amounts.
            carFullInput.setGouCheJiaGe(300000); // 输入购车价格 单位元
            carFullInput.setShangPaiFeiYong(-1); // 输入上牌费用
            carFullInput.setSelectPaiLiang(3); // 排量
            carFullInput.setCheChuanShiYongShui(-1); // 输入车船使用税
            carFullInput.setIs6ZuoweiYishang(false);     // 是否6座位以上
            carFullInput.setCheckDiSanZheZeRenXian(true); // 是否选择第三者责任险
            carFullInput.setSelectDszzrxPeiFuEDu(100000);   // 第三者责任险赔付额度
            carFullInput.setCheckCheLiangSunShiXian(true); // 是否选择车辆损失险
            carFullInput.setCheckQuanCheDaoQiangXian(true); // 是否选择全车盗抢险
            carFullInput.setCheckBoLiDanDuPoSuiXian(true); // 是否选择玻璃单独破碎险
            carFullInput.setJinKou(false);  // 是否进口车
            carFullInput.setCheckZiRanSunShiXian(true);   // 是否选择自燃损失险
            carFullInput.setCheckBuJiMianPeiTeYueXian(true); // 是否选择不计免赔特约险
            carFullInput.setCheckWuGuoZeRenXian(true);  // 是否选择无过责任险
            carFullInput.setCheckCheShangRenYuanZeRenXian(true); // 是否选择车上人员责任险
            carFullInput.setCheShangRenYuanZeRenXian(-1); // 车上人员责任险价值
            carFullInput.setCheckCheShenHuaHenXian(true); // 是否选择车身划痕险
            carFullInput.setSelectCshkxPeiFuEDu(5000);  // 车身划痕险赔付额度
            // Logs the whole input through its toString, then reads one flag back to check its
            // setter.
            LogMgr.i(TAG, "input = " + carFullInput);
            LogMgr.i(TAG, "input 自然损失险  boolean = " + carFullInput.isCheckZiRanSunShiXian());
            // Returns before the final check, so this click never opens a result screen, even if
            // an earlier result is still held.
            return;
        } else if (v.equals(mBtnCarLoan)) {
            // The early return skips the final check, so a car-loan click has no effect.
            return;
        } else if (v.equals(mBtnSecondHand)) {

            mCalcName = SecondHandModuleMgr.class.getName();

            // 商业贷款计算公式
            final HouseLoanInput input = new HouseLoanInput();

            // 设置输入值
            input.setAnnualRate(0.0655f);
            input.setCalcMethod(false);
            input.setFirstDownPaymentRate(0.30d);
            input.setFirstHouse(true);
            input.setHouseArea(212d);
            input.setInstalmentMonth(1);
            input.setLoanAmount(500000f);
            input.setLoanMonths(4 * 60);
            input.setSecondDownPaymentRate(0.6D);
            input.setUnitPrice(13123);

            mOutput = LoanCalculator.getLoanResult(input);

        } else if (v.equals(mBtnAverageCapital)) {

            mCalcName = AverageCapitalLoanModuleMgr.class.getName();

            // 等额本金贷款计算公式
            AverageCapitalLoanInput input = new AverageCapitalLoanInput();

            input.setLoanAmount(500000f);
            input.setLoanMonths(100);
            input.setAnnualRate(0.12d);
            input.setUnitPrice(10000);
            input.setHouseArea(150d);
            // Unlike the house-loan branches, this one sets calcMethod to true and instalmentMonth
            // to 3, over a 100-month term.
            input.setCalcMethod(true);
            input.setFirstHouse(true);
            input.setInstalmentMonth(3);
            input.setFirstDownPaymentRate(0.30d);
            input.setSecondDownPaymentRate(0.6D);

            // 获取计算结果
            mOutput = LoanCalculator.getLoanResult(input);

            // String concatenation makes a null result log as "====null" instead of throwing.
            LogMgr.i("=======", "====" + mOutput);

        } else if (v.equals(mBtnAverageCapitalPlusInterest)) {

            mCalcName = AverageCapitalPlusInterestLoanModuleMgr.class.getName();

            final AverageCapitalPlusInterestLoanInput input = new AverageCapitalPlusInterestLoanInput();

            // Same properties as the average-capital branch, but with 800000 lent over 20 * 12 =
            // 240 months.
            input.setLoanAmount(800000f);
            input.setLoanMonths(20 * 12);
            input.setAnnualRate(0.12d);
            input.setUnitPrice(10000);
            input.setHouseArea(150d);
            input.setCalcMethod(true);
            input.setFirstHouse(true);
            input.setInstalmentMonth(3);
            input.setFirstDownPaymentRate(0.30d);
            input.setSecondDownPaymentRate(0.6D);

            mOutput = LoanCalculator.getLoanResult(input);

            LogMgr.i("=======", "====" + mOutput);
        } else if (v.equals(mBtnCombinedLoan)) {

            mCalcName = CombinedLoanModuleMgr.class.getName();

            final CombinedInput input = new CombinedInput();

            input.setLoanMonths(20 * 12);
            input.setInstalmentMonth(1);
            // 8000f * 100 = 800000 of accumulation loan, beside the 7000f * 100 = 700000
            // commercial loan below. Each has its own annual rate: 0.12 and 0.130.
            input.setAccumulationLoanAmount(8000f * 100);
            input.setAccumulationAnnualRate(0.12d);
            input.setCommercialAnnualRate(0.130d);
            input.setCommercialLoanAmount(7000f * 100);

            // The input is logged before the call, so it appears even if getLoanResult throws.
            LogMgr.i("=======", "====" + input);

            mOutput = LoanCalculator.getLoanResult(input);

            LogMgr.i("=======", "====" + mOutput);
        } else if (v.equals(mBtnFund)) {
            mCalcName = FundModuleMgr.class.getName();

            // 商业贷款计算公式
            final HouseLoanInput input = new HouseLoanInput();

            // 设置输入值
            input.setAnnualRate(0.0655f);
            input.setCalcMethod(false);
            input.setFirstDownPaymentRate(0.30d);
            input.setFirstHouse(true);
            input.setHouseArea(212d);
            input.setInstalmentMonth(1);
            input.setLoanAmount(500000f);
            input.setLoanMonths(4 * 60);
            input.setSecondDownPaymentRate(0.6D);
            input.setUnitPrice(13123);

            mOutput = LoanCalculator.getLoanResult(input);

            LogMgr.i("=======", "====" + mOutput);
        } else if (v.equals(mBtnStudentLoan)) {
            mCalcName = StudentLoanModuleMgr.class.getName();

            // 商业贷款计算公式
            final HouseLoanInput input = new HouseLoanInput();

            // 设置输入值
            input.setAnnualRate(0.0655f);
            input.setCalcMethod(false);
            input.setFirstDownPaymentRate(0.30d);
            input.setFirstHouse(true);
            input.setHouseArea(212d);
            input.setInstalmentMonth(1);
            input.setLoanAmount(500000f);
            input.setLoanMonths(4 * 60);
            input.setSecondDownPaymentRate(0.6D);
            input.setUnitPrice(13123);

            mOutput = LoanCalculator.getLoanResult(input);

            LogMgr.i("=======", "====" + mOutput);
        } else if (v.equals(mBtnResidual)) {

            mCalcName = ResidualModuleMgr.class.getName();

            final ResidualInput input = new ResidualInput();

            input.setLoanAmount(800000f);
            input.setLoanMonths(20 * 12);
            input.setInstalmentMonth(2);
            input.setAnnualRate(0.12d);
            // The first pay time 200011 precedes the check time 201211. instalmentMonth is 2 here,
            // where most branches use 1.
            input.setFirstPayTime(200011);
            input.setCheckPayTime(201211);

            mOutput = LoanCalculator.getLoanResult(input);

            LogMgr.i("=======", "====" + mOutput);
        } else if (v.equals(mBtnDynamicRate)) {

            mCalcName = DynamicRateModuleMgr.class.getName();

            final DynamicRateInput input = new DynamicRateInput();

            input.setMethod(false);
            input.setLoanAmount(900000f);
            input.setLoanMonths(20 * 12);
            input.setInstalmentMonth(1);
            // The original rate 0.12 starts at 201311. Three changes follow in rising time order:
            // 0.13 at 201411, 0.14 at 201412 and 0.15 at 201512. The third pair is set rate first,
            // then time.
            input.setOrignalRate(0.12d);
            input.setOrignalTime(201311);
            input.setFirstChangeTime(201411);
            input.setFirstChangeRate(0.13d);
            input.setSecondChangeTime(201412);
            input.setSecondChangeRate(0.14d);
            input.setThirdChangeRate(0.15d);
            input.setThirdChangeTime(201512);

            mOutput = LoanCalculator.getLoanResult(input);

            LogMgr.i("=======", "====" + mOutput);
        } else if (v.equals(mBtnYearEndBonus)) {

        }
        // Reached by every branch except car full and car loan. A null mOutput skips navigation;
        // this happens on a first click with no result, after a null result, or after a caught
        // balloon failure.
        if (mOutput != null) {
            final Intent it = new Intent(this, BaseResultActivity.class);
            // The extra keys are plain strings, so a receiver must read exactly "Output" and
            // "CalcName". putExtra accepts Output only if it is Parcelable or Serializable.
            it.putExtra("Output", mOutput);
            it.putExtra("CalcName", mCalcName);
            startActivity(it);

            LogMgr.i("=======", "===========startActivity");
        }
    }
}
