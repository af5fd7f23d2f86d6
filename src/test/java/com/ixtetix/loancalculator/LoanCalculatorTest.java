/*
 * Runs the loan, tax, insurance, car and deposit calculators end to end. Each test fills an input
 * object, often through a shared builder such as houseInput, aheadInput or cityInfo. It hands that
 * object to LoanCalculator.getLoanResult, casts the result to the output type paired with that
 * input, and compares figures within about half a fen for instalments and one fen for totals. The
 * native library must be loaded before any getLoanResult call, which the class-level setup does
 * once. The salary and bonus tests reuse the insurance fixture and the bracket table, so they
 * build on the contribution figures the insurance test checks.
 */
package com.ixtetix.loancalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every calculation LoanCalculator.getLoanResult serves, run through the native libLoanCalculator
 * with inputs filled as the calculator screens fill them. Expected figures are worked out by hand
 * (rates are yearly fractions, money in yuan, dates yyyy*100 + 0-based month). It runs in Robolectric's
 * sandbox, as the app does: a JVM binds the native library to one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoanCalculatorTest {

    /**
     * Runs once before the first test, so every native call finds the library loaded.
     * System.loadLibrary maps the name to the platform file, for example libLoanCalculator.so, and
     * throws UnsatisfiedLinkError if that file is not on the library path.
     */
    @BeforeClass
    public static void loadNative() {
        System.loadLibrary("LoanCalculator");
    }

    /**
     * Fills both sets of figures so one fixture serves either mode. With byArea false the loan is
     * loanAmount 1000000. With byArea true the loan is unitPrice times houseArea (2000000) less
     * the first or second down payment rate, chosen by firstHouse. The term is 360 months at 4.9%
     * a year.
     */
    private static HouseLoanInput houseInput(boolean byArea, boolean firstHouse) {
        HouseLoanInput in = new HouseLoanInput();
        in.setCalcMethod(byArea);
        in.setFirstHouse(firstHouse);
        in.setLoanAmount(1000000);
        in.setUnitPrice(20000);
        in.setHouseArea(100);
        in.setFirstDownPaymentRate(0.3);
        in.setSecondDownPaymentRate(0.6);
        in.setLoanMonths(360);
        in.setInstalmentMonth(1);
        in.setAnnualRate(0.049);
        return in;
    }

    @Test
    public void houseLoanGivesBothRepaymentSchemes() {
        // The house output carries both repayment schemes at once. 5307.27 is the level annuity
        // 1e6 * r(1+r)^360 / ((1+r)^360 - 1) with r = 0.049/12, and 360 * 5307.27 - 1e6 gives the
        // 910616.19 total interest.
        HouseLoanOutput out = (HouseLoanOutput) LoanCalculator.getLoanResult(houseInput(false, true));
        AverageCapitalPlusInterestLoanOutput plus = out.getAverageCapitalPlusInterestLoanOutput();
        assertEquals(0, out.getStatusCode());
        assertEquals(5307.27, plus.getInstalmentPayment(), 0.005);
        assertEquals(910616.19, plus.getTotalInterest(), 0.01);
        assertEquals(360, plus.getAmountOfInstalment());
        AverageCapitalLoanOutput capital = out.getAverageCapitalLoanOutput();
        // 1e6/360 + 1e6*0.049/12, falling by (1e6/360)*0.049/12 a month
        assertEquals(6861.11, capital.getFirstInstalmentPayment(), 0.005);
        assertEquals(11.34, capital.getInstalmentDecline(), 0.005);
        // Equal-principal interest falls linearly, so the total is 1e6 * (0.049/12) * (360 + 1) /
        // 2 = 737041.67; principalInterest adds back the 1e6 principal.
        assertEquals(737041.67, capital.getTotalInterest(), 0.01);
        assertEquals(1737041.67, capital.getPrincipalInterest(), 0.01);
    }

    @Test
    public void houseLoanByAreaTakesTheDownPaymentOfFirstOrSecondHouse() {
        // 20000 * 100 less 30% (first house) or 60% (second house)
        HouseLoanOutput first = (HouseLoanOutput) LoanCalculator.getLoanResult(houseInput(true, true));
        // The annuity payment scales with the loan: 1.4 times the 1e6 case gives 7430.17, and 0.8
        // times gives 4245.81 below. The calcMethod flag is expected to be carried from the input
        // into the output.
        assertEquals(1400000, first.getAverageCapitalLoanOutput().getTotalLoan(), 1e-6);
        assertEquals(7430.17, first.getAverageCapitalPlusInterestLoanOutput().getInstalmentPayment(), 0.005);
        assertTrue(first.getAverageCapitalLoanOutput().getCalcMethod());
        HouseLoanOutput second = (HouseLoanOutput) LoanCalculator.getLoanResult(houseInput(true, false));
        assertEquals(800000, second.getAverageCapitalPlusInterestLoanOutput().getTotalLoan(), 1e-6);
        assertEquals(4245.81, second.getAverageCapitalPlusInterestLoanOutput().getInstalmentPayment(), 0.005);
    }

    @Test
    public void singleSchemeCalculators() {
        // The same 1e6, 360-month, 4.9% loan, sent through each single-scheme input, must
        // reproduce the figures the house calculator gave for that scheme.
        AverageCapitalLoanInput a = new AverageCapitalLoanInput();
        a.setCalcMethod(false);
        a.setLoanAmount(1000000);
        a.setLoanMonths(360);
        a.setAnnualRate(0.049);
        AverageCapitalLoanOutput ao = (AverageCapitalLoanOutput) LoanCalculator.getLoanResult(a);
        assertEquals(6861.11, ao.getFirstInstalmentPayment(), 0.005);
        assertEquals(360, ao.getAmountOfInstalment());

        AverageCapitalPlusInterestLoanInput p = new AverageCapitalPlusInterestLoanInput();
        p.setCalcMethod(false);
        p.setLoanAmount(1000000);
        p.setLoanMonths(360);
        p.setAnnualRate(0.049);
        AverageCapitalPlusInterestLoanOutput po = (AverageCapitalPlusInterestLoanOutput) LoanCalculator.getLoanResult(p);
        assertEquals(5307.27, po.getInstalmentPayment(), 0.005);
        // principalInterest is the 1e6 principal plus the 910616.19 interest of the annuity.
        assertEquals(1910616.19, po.getPrincipalInterest(), 0.01);
    }

    @Test
    public void combinedLoanSumsFundAndCommercialParts() {
        CombinedInput in = new CombinedInput();
        in.setLoanMonths(240);
        in.setInstalmentMonth(1);
        in.setAccumulationLoanAmount(500000);
        in.setAccumulationAnnualRate(0.0325);
        in.setCommercialLoanAmount(500000);
        in.setCommercialAnnualRate(0.049);
        CombinedOutput out = (CombinedOutput) LoanCalculator.getLoanResult(in);
        // Each part is amortised at its own rate over the shared 240 months and the payments are
        // summed: about 2835.98 for the fund part at 3.25% plus about 3272.22 for the commercial
        // part at 4.9% make 6108.20.
        assertEquals(1000000, out.getAverageCapitalPlusInterestLoanOutput().getTotalLoan(), 1e-6);
        assertEquals(6108.20, out.getAverageCapitalPlusInterestLoanOutput().getInstalmentPayment(), 0.005);
        // 2 * 500000/240 + 500000*0.0325/12 + 500000*0.049/12
        assertEquals(7562.50, out.getAverageCapitalLoanOutput().getFirstInstalmentPayment(), 0.005);
    }

    /**
     * payOff true asks for full settlement. Otherwise lowerInstalment picks the scheme: true keeps
     * the end date and lowers the payment, false keeps the 5307.27 payment and moves the end date
     * earlier, as the three cases below expect.
     */
    private static AheadInput aheadInput(boolean payOff, boolean lowerInstalment) {
        AheadInput in = new AheadInput();
        in.setLoanAmount(1000000);
        in.setLoanMonths(360);
        in.setAnnualRate(0.049);
        in.setFirstTime(201500);   // Jan 2015
        in.setAheadTime(202000);   // Jan 2020: 60 instalments paid before
        in.setPayOff(payOff);
        in.setAheadPayAmount(100000);
        in.setPayMethod(lowerInstalment);
        return in;
    }

    @Test
    public void aheadPayOffAndPartPayment() {
        AheadOutput off = (AheadOutput) LoanCalculator.getLoanResult(aheadInput(true, true));
        assertEquals(5307.27, off.getOriginalMonthPay(), 0.005);
        // 360 instalments from Jan 2015 end 29 years and 11 months later, so 201500 becomes
        // 204411.
        assertEquals(204411, off.getOriginalLastTime());          // Dec 2044
        assertEquals(318436.03, off.getPaidAmount(), 0.01);       // 60 * 5307.27
        // 318436.03 - 235413.11 leaves 83022.92 of principal repaid, which gives the 916977.08
        // balance in the comment below.
        assertEquals(235413.11, off.getPaidInterest(), 0.01);
        assertEquals(920721.40, off.getPayOnceAmount(), 0.01);    // balance 916977.08 plus a month's interest
        // The saving is the 910616.19 scheduled interest less the 235413.11 already paid and the
        // 3744.32 month of interest (916977.08 * 0.049/12) charged on the payoff. The new last
        // time then equals the prepayment month.
        assertEquals(671458.76, off.getSaveInterest(), 0.01);
        assertEquals(202000, off.getNewLastTime());

        AheadOutput lower = (AheadOutput) LoanCalculator.getLoanResult(aheadInput(false, true));
        // In a part payment the sum paid that month is the 100000 extra plus the regular 5307.27
        // instalment.
        assertEquals(105307.27, lower.getPayOnceAmount(), 0.01);
        assertEquals(4727.50, lower.getNextMonthAmount(), 0.005);
        assertEquals(204411, lower.getNewLastTime());
        assertEquals(73350.27, lower.getSaveInterest(), 0.01);

        AheadOutput shorter = (AheadOutput) LoanCalculator.getLoanResult(aheadInput(false, false));
        // Keeping the payment moves newLastTime from 204411 to 204003, and this saves more
        // interest than lowering the payment does (201198.95 against 73350.27).
        assertEquals(5307.27, shorter.getNextMonthAmount(), 0.005);
        assertEquals(204003, shorter.getNewLastTime());           // 243 more months after Jan 2020
        assertEquals(201198.95, shorter.getSaveInterest(), 0.01);
    }

    @Test
    public void balloonAmortisesOverTheSetTermAndPaysTheRestAtTheEnd() {
        BalloonInput in = new BalloonInput();
        in.setLoanAmount(1000000);
        in.setAnnualRate(0.049);
        in.setRateChange(1 * 0.10);   // 上浮 10%
        in.setLoanMonths(60);
        in.setCalcMonths(360);
        in.setInstalmentMonth(1);
        in.setMethod(false);
        BalloonOutput out = (BalloonOutput) LoanCalculator.getLoanResult(in);
        // rateChange 0.10 lifts the base rate by a tenth: 0.049 * 1.1 = 0.0539.
        assertEquals(0.0539, out.getNewRate(), 1e-12);
        assertEquals(4491.67, out.getFirstInterest(), 0.005);
        // First interest is 1e6 * 0.0539/12 = 4491.67. With the 1117.40 principal it makes about
        // 5609.07, the level payment of a 360-month (calcMonths) annuity at 5.39%, while the loan
        // itself runs only loanMonths 60.
        assertEquals(1117.40, out.getFirstPrincipal(), 0.005);
        assertEquals(998882.60, out.getFirstRemain(), 0.005);
        assertEquals(924704.54, out.getLastPrincipal(), 0.005);
        assertEquals(4153.46, out.getLastInterest(), 0.005);
        // The last instalment settles the 924704.54 balance left after 59 regular payments plus
        // 4153.46 interest on it, so 59 * 5609.07 + 928858.00 ≈ 1259793 is the total payment;
        // total interest is that less 1e6.
        assertEquals(259792.98, out.getTotalInterest(), 0.01);
        assertEquals(1259792.98, out.getTotalPayment(), 0.01);
    }

    @Test
    public void dynamicRateReamortisesAtEachChangeAndLeavesUnusedOnesAtZero() {
        DynamicRateInput in = new DynamicRateInput();
        in.setMethod(false);
        in.setLoanAmount(1000000);
        in.setLoanMonths(360);
        in.setInstalmentMonth(1);
        in.setOrignalRate(0.049);
        in.setOrignalTime(201500);
        in.setFirstChangeTime(201600);
        in.setFirstChangeRate(0.0539);
        // A change time of 0 marks that change as unused, and the matching monthly payments are
        // expected back as 0.
        in.setSecondChangeTime(0);
        in.setThirdChangeTime(0);
        DynamicRateOutput out = (DynamicRateOutput) LoanCalculator.getLoanResult(in);
        assertEquals(5307.27, out.getOrigalMonthPay(), 0.005);
        // After 12 payments at 4.9%, the remaining balance is re-amortised at 5.39% over the 348
        // months left, which gives 5601.81 from Jan 2016 on.
        assertEquals(5601.81, out.getFirstChangeMonthPay(), 0.005);
        assertEquals(0, out.getSecondChangeMonthPay(), 0);
        assertEquals(0, out.getThirdChangeMonthPay(), 0);
        // 12 * 5307.27 + 348 * 5601.81 - 1e6
        assertEquals(12 * 5307.2672 + 348 * 5601.8074 - 1000000, out.getTotalInterest(), 0.05);

        in.setMethod(true);   // 等额本金: first payment 1e6/360 + 1e6*0.049/12
        out = (DynamicRateOutput) LoanCalculator.getLoanResult(in);
        assertEquals(6861.11, out.getOrigalMonthPay(), 0.005);
    }

    @Test
    public void residualSplitsPaidAndLeft() {
        ResidualInput in = new ResidualInput();
        in.setLoanAmount(1000000);
        in.setLoanMonths(360);
        in.setInstalmentMonth(1);
        in.setAnnualRate(0.049);
        in.setFirstPayTime(201500);
        // Dec 2015 is month 11, so the instalments of Jan through Dec 2015 count as paid.
        in.setCheckPayTime(201511);   // 12 instalments paid
        ResidualOutput out = (ResidualOutput) LoanCalculator.getLoanResult(in);
        assertEquals(5307.27, out.getInstalmentPay(), 0.005);
        assertEquals(984978.41, out.getPrincipalLeft(), 0.01);
        // Paid and remaining principal sum to 1e6. Paid principal plus paid interest makes 12 *
        // 5307.27 = 63687.21, and paid plus remaining interest gives back the 910616.19 total.
        assertEquals(15021.59, out.getPaidPrincipal(), 0.01);
        assertEquals(48665.62, out.getPaidInterest(), 0.01);
        assertEquals(861950.58, out.getInterestLeft(), 0.01);
        assertEquals(12 * 5307.2672, out.getPaidAmount(), 0.01);
        assertEquals(348 * 5307.2672, out.getPaymentLeft(), 0.05);
    }

    /**
     * fiveYears and normal are the two exemption flags. Rates are fractions of the 1000000 price,
     * and the deed tax switches between underRate and aboveRate at deedTaxAreaBound 90 m2.
     */
    private static SecondHandHouseTradeTaxInput tradeTaxInput(boolean fiveYears, boolean normal) {
        SecondHandHouseTradeTaxInput in = new SecondHandHouseTradeTaxInput();
        in.setHousePrice(1000000);
        in.setHouseArea(100);
        in.setFiveYeah(fiveYears);
        in.setNormal(normal);
        in.setDeedTaxAreaBound(90);
        in.setUnderRate(0.01);
        in.setAboveRate(0.015);
        in.setSpecialRate(0.0005);
        in.setBusinessTaxRate(0.056);
        in.setConstructionTaxRate(0.07);
        in.setEducationFeeRate(0.03);
        in.setIncomeTaxRate(0.01);
        return in;
    }

    @Test
    public void secondHandHouseTradeTax() {
        SecondHandHouseTradeTaxOutput out = (SecondHandHouseTradeTaxOutput) LoanCalculator.getLoanResult(tradeTaxInput(false, true));
        // Business tax is 5.6% of the price, 56000. Construction tax at 7% and education fee at 3%
        // are taken of that business tax (3920 and 1680), not of the price. Stamp tax at 0.05%
        // gives 500 and income tax at 1% gives 10000.
        assertEquals(56000, out.getBusinessTax(), 1e-6);
        assertEquals(3920, out.getConstructionTax(), 1e-6);
        assertEquals(1680, out.getEducationFee(), 1e-6);
        assertEquals(500, out.getStampTax(), 1e-6);
        assertEquals(10000, out.getIncomeTax(), 1e-6);
        assertEquals(15000, out.getDeedTax(), 1e-6);   // 100 m2 is above the 90 m2 bound
        // an ordinary home held five years pays neither business nor income tax
        out = (SecondHandHouseTradeTaxOutput) LoanCalculator.getLoanResult(tradeTaxInput(true, true));
        assertEquals(0, out.getBusinessTax() + out.getConstructionTax() + out.getEducationFee() + out.getIncomeTax(), 0);
        SecondHandHouseTradeTaxInput small = tradeTaxInput(true, true);
        small.setHouseArea(80);
        // 80 m2 is under the 90 m2 bound, so the 1% underRate applies: 1000000 * 0.01 = 10000.
        assertEquals(10000, ((SecondHandHouseTradeTaxOutput) LoanCalculator.getLoanResult(small)).getDeedTax(), 1e-6);
    }

    /**
     * The unit price is newHousePrice over newHouseArea 150, compared against averagePrice 20000;
     * realTotalTaxRate 0.7 reduces the price to the taxed value.
     */
    private static ShanghaiHouseDutyInput shanghaiInput(boolean nativeFamily, double price) {
        ShanghaiHouseDutyInput in = new ShanghaiHouseDutyInput();
        in.setNative(nativeFamily);
        in.setNumPeople(3);
        in.setOwnedArea(100);
        in.setNewHouseArea(150);
        in.setNewHousePrice(price);
        in.setAveragePrice(20000);
        in.setAverageFreeArea(60);
        in.setBiggerTaxRate(0.006);
        in.setSmallerTaxRate(0.004);
        in.setRealTotalTaxRate(0.7);
        return in;
    }

    @Test
    public void shanghaiHouseDuty() {
        // native family of 3: 3 * 60 - 100 owned = 80 m2 free, 70 m2 taxed at 30000 * 0.7 * 0.4%
        ShanghaiHouseDutyOutput out = (ShanghaiHouseDutyOutput) LoanCalculator.getLoanResult(shanghaiInput(true, 4500000));
        assertEquals(70, out.getTaxableArea(), 1e-9);
        // 4500000 / 150 = 30000 is 1.5 times the 20000 average, not above twice it, so the smaller
        // rate 0.004 applies.
        assertEquals(30000, out.getTaxableUnitPrice(), 1e-9);
        assertEquals(0.004, out.getTaxableTaxRate(), 0);
        assertEquals(5880, out.getTotalTaxes(), 1e-6);
        // non-native: the whole area
        out = (ShanghaiHouseDutyOutput) LoanCalculator.getLoanResult(shanghaiInput(false, 4500000));
        // Non-native: 150 * 30000 * 0.7 * 0.004 = 12600.
        assertEquals(12600, out.getTotalTaxes(), 1e-6);
        // unit price 50000 above twice the average: the higher rate
        out = (ShanghaiHouseDutyOutput) LoanCalculator.getLoanResult(shanghaiInput(true, 7500000));
        assertEquals(0.006, out.getTaxableTaxRate(), 0);
        assertEquals(70 * 50000 * 0.7 * 0.006, out.getTotalTaxes(), 1e-6);
    }

    @Test
    public void chongqingHouseDutyWithAndWithoutFreeArea() {
        ChongqingHouseDutyInput in = new ChongqingHouseDutyInput();
        in.setHousePrice(4500000);
        in.setHouseArea(150);            // 30000 a m2, three times the average
        in.setAveragePrice(10000);
        in.setLess2Rate(0.0);
        in.setLess3Rate(0.005);
        in.setLess4Rate(0.01);
        in.setMore4Rate(0.012);
        in.setApartmentFreeArea(100);
        in.setHouseFreeArea(180);
        in.setHouseNew(true);
        ChongqingHouseDutyOutput out = (ChongqingHouseDutyOutput) LoanCalculator.getLoanResult(in);
        // A unit price of three times the average is expected to take less4Rate 0.01. The Nd total
        // taxes the whole price, 4500000 * 0.01 = 45000. The new-house deduction removes the
        // apartment free area of 100 m2, leaving 50 * 30000 * 0.01 = 15000.
        assertEquals(0.01, out.getTaxableTaxRateNd(), 0);
        assertEquals(45000, out.getTotalTaxesNd(), 1e-6);
        assertEquals(50, out.getTaxableAreaDeduct(), 1e-9);
        assertEquals(15000, out.getTotalTaxesDeduct(), 1e-6);
        in.setHouseNew(false);           // existing villa: 180 m2 free
        out = (ChongqingHouseDutyOutput) LoanCalculator.getLoanResult(in);
        // The 180 m2 house free area covers all 150 m2, so nothing is due.
        assertEquals(0, out.getTotalTaxesDeduct(), 0);
    }

    /** As CompositeCarModuleMgr fills it: every insurance chosen, 100k third party, 5k scratch, 1.6-2.0L. */
    private static CarFullInput carInput(int price) {
        CarFullInput c = new CarFullInput();
        c.setGouCheJiaGe(price);
        // Three fields are given -1 rather than amounts; the outputs for the first two are
        // expected below as 500 and 480.
        c.setShangPaiFeiYong(-1);
        c.setCheChuanShiYongShui(-1);
        c.setSelectPaiLiang(3);
        c.setIs6ZuoweiYishang(false);
        c.setJinKou(false);
        c.setCheckDiSanZheZeRenXian(true);
        c.setSelectDszzrxPeiFuEDu(100000);
        c.setCheckCheLiangSunShiXian(true);
        c.setCheckQuanCheDaoQiangXian(true);
        c.setCheckBoLiDanDuPoSuiXian(true);
        c.setCheckZiRanSunShiXian(true);
        c.setCheckBuJiMianPeiTeYueXian(true);
        c.setCheckWuGuoZeRenXian(true);
        c.setCheckCheShangRenYuanZeRenXian(true);
        c.setCheShangRenYuanZeRenXian(-1);
        c.setCheckCheShenHuaHenXian(true);
        c.setSelectCshkxPeiFuEDu(5000);
        return c;
    }

    @Test
    public void carFullCosts() {
        CarFullOutput out = (CarFullOutput) LoanCalculator.getLoanResult(carInput(100000));
        assertEquals(8547, out.getGouZhiShui());      // 100000 / 1.17 * 10%
        assertEquals(500, out.getShangPaiFeiYong());
        assertEquals(480, out.getCheChuanShiYongShui());
        assertEquals(950, out.getJiaoTongShiGuZeRenQiangZhiBaoXian());
        // 10477 is the sum 8547 + 500 + 480 + 950 of the four figures asserted above it.
        assertEquals(10477, out.getBiYaoHuaFei());
        assertEquals(746, out.getDiSanZheZeRenXian());
        assertEquals(1547, out.getCheLiangSunShiXian()); // 459 + 1.088%
        assertEquals(610, out.getQuanCheDaoQiangXian()); // 120 + 0.49%
        assertEquals(150, out.getBoLiDanDuPoSuiXian());
        assertEquals(459, out.getBuJiMianPeiTeYueXian()); // 20% of 1547 + 746
        assertEquals(149, out.getWuGuoZeRenXian());
        assertEquals(570, out.getCheShenHuaHenXian());
        assertEquals(4631, out.getShangYeBaoXian());
        // 115108 adds the 100000 price, the 10477 required costs and the 4631 commercial
        // insurance.
        assertEquals(115108, out.getQuanKuanZongHuaFei());
        // without vehicle damage cover its riders cannot be chosen (price 0) and leave the sum
        CarFullInput noDamage = carInput(100000);
        noDamage.setCheckCheLiangSunShiXian(false);
        out = (CarFullOutput) LoanCalculator.getLoanResult(noDamage);
        assertEquals(0, out.getBoLiDanDuPoSuiXian() + out.getZiRanSunShiXian() + out.getCheShenHuaHenXian());
        // Without damage cover, BuJiMianPeiTeYueXian falls to 149, which is 20% of the 746
        // third-party premium alone.
        assertEquals(149, out.getBuJiMianPeiTeYueXian());
        assertEquals(746 + 610 + 149 + 149 + 250, out.getShangYeBaoXian());
    }

    @Test
    public void carLoan() {
        // 30% of 100000 is the 30000 down payment, leaving 70000 to borrow over 36 months at
        // 4.75%.
        CarLoanInput in = new CarLoanInput(carInput(100000), 0.3, 36, 0.0475);
        CarLoanOutput out = (CarLoanOutput) LoanCalculator.getLoanResult(in);
        assertEquals(30000, out.getFirstPayAmount());
        assertEquals(70000, out.getLoanAmount());
        assertEquals(2090, out.getMonthlyPayment());
        // 36 instalments of about 2090 repay 75244, so the extra over the 70000 loan is 5244. The
        // first month covers the down payment, the required costs and the commercial insurance;
        // the total adds the 75244 repaid on top.
        assertEquals(5244, out.getMorePayment());
        assertEquals(30000 + 10477 + 4631, out.getFirstMonthTotalPayent());
        assertEquals(30000 + 10477 + 4631 + 75244, out.getTotalPayment());
        assertEquals(4631, out.getCarFullOutput().getShangYeBaoXian());
    }

    /** A city with 8/2/0.5/12% personal and 20/10/1/0.5/0.8/12% employer rates, bases 3000-20000, unset (-1). */
    private static InsureFundInfo cityInfo() {
        InsureFundInfo f = new InsureFundInfo();
        f.setPensionBase(-1);
        f.setMedicalBase(-1);
        f.setUnemploymentBase(-1);
        f.setInjuryBase(-1);
        f.setFertilityBase(-1);
        f.setMajorMedicalBase(-1);
        f.setFundBase(-1);
        // Income is clamped into each min/max pair, 3000 to 20000 here, unless the matching base
        // is set.
        f.setPensionMinBase(3000);
        f.setMedicalMinBase(3000);
        f.setUnemploymentMinBase(3000);
        f.setInjuryMiBase(3000);
        f.setFertilityMinBase(3000);
        f.setFundMinBase(3000);
        f.setMajorMedicalMinBase(-1);   // no major medical insurance in this city
        f.setPensionMaxBase(20000);
        f.setMedicalMaxBase(20000);
        f.setUnemploymentMaxBase(20000);
        f.setInjuryMaxBase(20000);
        f.setFertilityMaxBase(20000);
        f.setFundMaxBase(20000);
        f.setMajorMedicalMaxBase(-1);
        // Rates are percentages. Personal 8 + 2 + 0.5 + 12 = 22.5% and employer 20 + 10 + 1 + 0.5
        // + 0.8 + 12 = 44.3%, from which the expected 2250 and 4430 on 10000 follow.
        f.setPensionGr(8);
        f.setMedicalGr(2);
        f.setUnemploymentGr(0.5);
        f.setFundGr(12);
        f.setMajorMedicalGr(-1);
        f.setPensionDw(20);
        f.setMedicalDw(10);
        f.setUnemploymentDw(1);
        f.setInjuryDw(0.5);
        f.setFertilityDw(0.8);
        f.setFundDw(12);
        f.setMajorMedicalDw(-1);
        return f;
    }

    /** The 3500-yuan table: bounds, rate %, quick deduction. */
    private static ArrayList<ItSet> taxTable() {
        double[][] rows = {{1500, 3, 0}, {4500, 10, 105}, {9000, 20, 555}, {35000, 25, 1005},
                {55000, 30, 2755}, {80000, 35, 5505}, {0, 45, 13505}};
        ArrayList<ItSet> sets = new ArrayList<>();
        for (double[] r : rows) {
            // Each row becomes one ItSet from its three values with a fourth argument of 0, and
            // the list keeps the brackets in ascending order.
            sets.add(new ItSet(r[0], r[1], r[2], 0));
        }
        return sets;
    }

    @Test
    public void insureFundUsesTheIncomeWithinTheCityBoundsUnlessABaseIsSet() {
        FwdInsureFundOutput out = (FwdInsureFundOutput) LoanCalculator.getLoanResult(new FwdInsureFundInput(10000, cityInfo()));
        assertEquals(800, out.getPensionGr(), 1e-9);
        assertEquals(2250, out.getInsureFundPayGr(), 1e-9);   // 22.5% of 10000
        assertEquals(4430, out.getInsureFundPayDw(), 1e-9);   // 44.3% of 10000
        assertTrue(out.getMajorMedicalGr() < 0 && out.getMajorMedicalDw() < 0);
        // above the upper bound: 20000 is the base
        out = (FwdInsureFundOutput) LoanCalculator.getLoanResult(new FwdInsureFundInput(30000, cityInfo()));
        // 30000 is clamped to 20000, so personal contributions are 22.5% of 20000 = 4500.
        assertEquals(4500, out.getInsureFundPayGr(), 1e-9);
        // a base the user set replaces the income
        InsureFundInfo set = cityInfo();
        set.setPensionBase(5000);
        out = (FwdInsureFundOutput) LoanCalculator.getLoanResult(new FwdInsureFundInput(10000, set));
        // Only the pension takes the 5000 base: 8% gives 400 personal and 20% gives 1000 employer.
        assertEquals(400, out.getPensionGr(), 1e-9);
        assertEquals(1000, out.getPensionDw(), 1e-9);
    }

    @Test
    public void inverseInsureFundFindsTheIncome() {
        // This inverts the forward case: 7750 is what remains of 10000 after the 2250 personal
        // contributions, so solving back gives income 10000.
        IvsInsureFundOutput out = (IvsInsureFundOutput) LoanCalculator.getLoanResult(new IvsInsureFundInput(7750, cityInfo()));
        assertEquals(10000, out.getIncome(), 1e-6);
    }

    private static IncomeTaxInput salaryInput(double income, boolean reverse) {
        IncomeTaxInput in = new IncomeTaxInput();
        in.setIncome(income);
        // The start point is subtracted after the personal contributions, and the section count 7
        // matches the seven rows of taxTable.
        in.setStartPayPoint(3500);
        in.setTaxSectionCount(7);
        in.setReverse(reverse);
        in.setItSets(taxTable());
        in.setInsureFundInfo(cityInfo());
        return in;
    }

    @Test
    public void monthSalaryTaxForwardAndReverse() {
        IncomeTaxOutput out = (IncomeTaxOutput) LoanCalculator.getLoanResult(salaryInput(10000, false));
        // 10000 - 2250 insurance - 3500 = 4250 taxable, at 10% less 105
        assertEquals(4250, out.getPayTaxIncome(), 1e-9);
        assertEquals(320, out.getTax(), 1e-9);
        // get is 10000 - 2250 - 320 = 7430; totalPayDw is the income plus the 4430 employer share.
        assertEquals(7430, out.getGet(), 1e-9);
        assertEquals(14430, out.getTotalPayDw(), 1e-9);
        assertEquals(2250, out.getFwdInsureFundOutput().getInsure_fund_pay_gr(), 1e-9);
        // The income is clamped to base 20000 with 4500 of contributions, so 30000 - 4500 - 3500 =
        // 22000 is taxed.
        out = (IncomeTaxOutput) LoanCalculator.getLoanResult(salaryInput(30000, false));
        assertEquals(4495, out.getTax(), 1e-9);   // 22000 at 25% less 1005
        // reverse: 7430 after tax comes from 10000 before tax
        out = (IncomeTaxOutput) LoanCalculator.getLoanResult(salaryInput(7430, true));
        assertEquals(10000, out.getGet(), 1e-6);
        assertEquals(320, out.getTax(), 1e-6);
        // below the start point nothing is due
        out = (IncomeTaxOutput) LoanCalculator.getLoanResult(salaryInput(4000, false));
        // 4000 less 900 of contributions is 3100, under the 3500 start point.
        assertEquals(0, out.getTax(), 0);
    }

    private static IncomeBonusInput bonusInput(double income) {
        IncomeBonusInput in = new IncomeBonusInput();
        in.setIncome(income);
        in.setInsureFundInfo(cityInfo());
        in.setTaxSectionCount(7);
        in.setItSets(taxTable());
        in.setStartPayPoint(3500);
        in.setBonus(24000);
        return in;
    }

    @Test
    public void yearEndBonusTakesTheRateOfATwelfth() {
        IncomeBonusOutput out = (IncomeBonusOutput) LoanCalculator.getLoanResult(bonusInput(10000));
        // 24000 / 12 = 2000 falls in the 10% bracket: 24000 * 10% - 105
        assertEquals(2295, out.getYearEndBonusOutput().getTax(), 1e-9);
        assertEquals(21705, out.getYearEndBonusOutput().getGet(), 1e-9);
        // The salary part is the same 320 tax as the monthly case, and total income adds the
        // after-tax salary to the after-tax bonus.
        assertEquals(320, out.getIncomeTaxOutput().getTax(), 1e-9);
        assertEquals(7430 + 21705, out.getTotalIncome(), 1e-9);
        // a salary of 3000 (2325 after insurance) leaves 1175 of the start point to the bonus
        out = (IncomeBonusOutput) LoanCalculator.getLoanResult(bonusInput(3000));
        // 3000 sits at the lower bound, so contributions are 22.5% of 3000 = 675. The unused 1175
        // of the start point comes off the bonus, and the remaining 22825 / 12 ≈ 1902 still falls
        // in the 10% bracket.
        assertEquals((24000 - 1175) * 0.1 - 105, out.getYearEndBonusOutput().getTax(), 1e-9);
    }

    @Test
    public void yearEndBonusInputGivesBackItsStartPoint() {
        YearEndBonusInput in = new YearEndBonusInput();
        in.setStartPayPoint(3500);
        assertEquals(3500, in.getStartPayPoint(), 0);
    }

    @Test
    public void currentDepositInterestByDays() {
        // Dates here are yyyymmdd longs, unlike the yyyy*100 + month dates elsewhere. The expected
        // interest counts 365 days between the two dates on a 360-day year, so 10000 * 0.0035 *
        // 365 / 360 ≈ 35.49.
        HuoQiOutput out = (HuoQiOutput) LoanCalculator.getLoanResult(new HuoQiInput(20240101L, 20241231L, 0.0035, 10000));
        assertEquals(10000 * 0.0035 * 365 / 360, out.getInterest(), 1e-9);
        assertEquals(10000 + 10000 * 0.0035 * 365 / 360, out.getPrincipalInterest(), 1e-9);
    }
}
