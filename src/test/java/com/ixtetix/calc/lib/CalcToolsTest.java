/*
 * Robolectric tests that open calculator tiles through CalcScreens, fill their inputs, tap 计算 and
 * look for hand-worked figures among the texts of a result page, plus tests of the tools list link
 * and of the pickers: the cancelable month wheel, the date wheel and the ratio entry. Each tile
 * test builds a fresh MultiCalcActivity with CalcScreens.open, so no state carries between tiles.
 * Amounts are typed in 万, so "100" shows as 1,000,000. Inside a test the steps are ordered: a page
 * is chosen, inputs are typed or picked, then calculate, then figures per result tab.
 */
package com.ixtetix.calc.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtetix.app.fragment.calc.tools.NewToolsActivity;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.calc.lib.activity.CalcResultActivity;
import com.ixtetix.calc.lib.activity.InputRatioActivity;
import com.ixtetix.calc.lib.activity.MultiCalcActivity;
import com.ixtetix.calc.lib.activity.popup.CancelableTimeWheelPopup;
import com.ixtetix.calc.lib.activity.popup.DateWheelPopup;
import com.ixtetix.calc.lib.adpater.request.DepositRateRequestAdapter;
import com.ixtetix.calc.lib.bean.Calculator;
import com.ixtetix.calc.lib.fragment.CalcFragment;
import com.ixtetix.calc.lib.inputModule.mgr.AheadModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.AverageCapitalPlusInterestLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.BalloonModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CompareModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CompositeCarModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.DynamicRateModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ResidualModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.SecondHandHouseTradeTaxModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.SecondHandModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.StudentLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.tax.FiveInsurancesTaxMgr;
import com.ixtetix.calc.lib.inputModule.mgr.tax.IncomeBonusTaxMgr;
import com.ixtetix.calc.lib.inputModule.mgr.tax.MonthSalaryTaxMgr;
import com.ixtetix.calc.lib.inputModules.AheadPayTimeModule;
import com.ixtetix.calc.lib.inputModules.CarFullCarPriceModule;
import com.ixtetix.calc.lib.inputModules.CheckPayTimeModule;
import com.ixtetix.calc.lib.inputModules.FirstPayTimeModule;
import com.ixtetix.calc.lib.inputModules.PartPayAmountModule;
import com.ixtetix.calc.lib.inputModules.SetPayMonthModule;
import com.ixtetix.calc.lib.inputModules.ThreeRatesModule;
import com.ixtetix.calc.lib.inputModules.tax.AnnualBonusModule;
import com.ixtetix.calc.lib.inputModules.tax.SalaryModule;
import com.ixtetix.calc.lib.result.AheadResult;
import com.ixtetix.calc.lib.result.AverageCapitalPlusInterestLoanResult;
import com.ixtetix.calc.lib.result.BalloonResult;
import com.ixtetix.calc.lib.result.CarFullResult;
import com.ixtetix.calc.lib.result.CarLoanResult;
import com.ixtetix.calc.lib.result.CompareResultPlus;
import com.ixtetix.calc.lib.result.DynamicRateResult;
import com.ixtetix.calc.lib.result.FiveInsureOneFundResult;
import com.ixtetix.calc.lib.result.IncomeBonusResult;
import com.ixtetix.calc.lib.result.MonthSalaryResult;
import com.ixtetix.calc.lib.result.ResidualResult;
import com.ixtetix.calc.lib.result.SecondHandHouseTradeTaxResult;
import com.ixtetix.calc.lib.result.SecondHandResultPlus;
import com.ixtetix.calc.lib.result.StudentLoanResultPlus;
import com.ixtetix.calc.lib.inputModule.mgr.AverageCapitalLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ChongQingHouseDutyModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.CombinedLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.FundModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.HouseLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.ShangHaiHouseDutyModuleMgr;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.CommercialLoanAmountModule;
import com.ixtetix.calc.lib.inputModules.CommercialLoanRateModule;
import com.ixtetix.calc.lib.inputModules.FamilyMemberModule;
import com.ixtetix.calc.lib.inputModules.FundAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.FundLoanAmountModule;
import com.ixtetix.calc.lib.inputModules.FundLoanRateModule;
import com.ixtetix.calc.lib.inputModules.HaveAreaModule;
import com.ixtetix.calc.lib.inputModules.HouseAreaModule;
import com.ixtetix.calc.lib.inputModules.HousePriceModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.inputModules.NewHouseAreaModule;
import com.ixtetix.calc.lib.inputModules.NewHousePriceModule;
import com.ixtetix.calc.lib.result.AverageCapitalLoanResult;
import com.ixtetix.calc.lib.result.ChongQingHouseDutyResultTaxDeduct;
import com.ixtetix.calc.lib.result.ChongQingHouseDutyResultTaxNd;
import com.ixtetix.calc.lib.result.CombinedLoanResultPlus;
import com.ixtetix.calc.lib.result.FundResultPlus;
import com.ixtetix.calc.lib.result.HouseLoanResultNoPlus;
import com.ixtetix.calc.lib.result.HouseLoanResultPlus;
import com.ixtetix.calc.lib.result.ShangHaiHouseDutyResult;

import java.util.List;

import lib.self.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Calculator tiles of the tools list, from input to the result screen's figures (worked by hand:
 * 等额本息 P·i(1+i)^n/((1+i)^n−1), 等额本金 P/n + P·i falling by P/n·i, i = yearly rate / 12).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CalcToolsTest {

    /**
     * Matches each expected string exactly against the whole list, in any order and ignoring extra
     * texts, so expected values are written as the screen formats them: grouped thousands and no
     * trailing zeros, e.g. 2503.90 as "2,503.9".
     */
    private static void assertShows(List<String> figures, String... expected) {
        for (String e : expected) {
            // The message carries every shown text, so a failing run tells what the page held
            // instead.
            assertTrue(e + " not in " + figures, figures.contains(e));
        }
    }

    @Test
    public void toolsListOpenedByItsLinkOpensATilesCalculator() throws Exception {
        // A bare Activity only serves as the context the link is started from; the started intent
        // is read from its shadow.
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityUtil.getInstance().startActivityByUrl(host, "ixtetix://www.app.example/Calculator");
        Intent it = shadowOf(host).getNextStartedActivity();
        // Built from the captured intent, so the tools list sees exactly the extras the link
        // produced.
        NewToolsActivity tools = org.robolectric.Robolectric.buildActivity(NewToolsActivity.class, it).setup().get();
        CalcScreens.idle();
        View root = tools.getWindow().getDecorView();
        // The group heading proves the list has been filled before a tile is searched for.
        assertTrue(CalcScreens.texts(root).contains("信贷工具"));
        // the first group is open: tap its 公积金贷款 tile
        View tile = CalcScreens.text(CalcScreens.find(root, ExpandableListView.class), "公积金贷款");
        while (tile.getId() != R.id.main_child_layout_three) tile = (View) tile.getParent();
        // The climb above ends on the layout with id main_child_layout_three, and the tap goes to
        // that row rather than to its inner TextView.
        tile.performClick();
        // The start is read from the application's shadow, not the host's.
        Intent calc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiCalcActivity.class.getName(), calc.getComponent().getClassName());
        // The tile hands over its Calculator serialized under MultiCalcParam, the same key
        // CalcScreens.open fills.
        assertEquals("公积金贷款", ((Calculator) calc.getSerializableExtra("MultiCalcParam")).getName());
        MultiCalcActivity m = org.robolectric.Robolectric.buildActivity(MultiCalcActivity.class, calc).setup().get();
        CalcScreens.idle();
        assertTrue(CalcScreens.texts(m.getWindow().getDecorView()).contains("公积金贷款"));
        // The first fragment is the page of the tile's first manager, named by its CalcName
        // argument, the key CalcScreens.page matches on.
        assertEquals(FundModuleMgr.class, ((CalcFragment) m.getSupportFragmentManager().getFragments().get(0)).getArguments().getSerializable("CalcName"));
    }

    @Test
    public void commercialLoanShowsBothRepaymentSchemes() {
        CalcScreens s = CalcScreens.open("商业贷款");
        CalcFragment p = s.page(HouseLoanModuleMgr.class);
        s.type(p, LoanAmoutModule.class, "100");
        s.years(p, LoanMonthsModule.class, 20);
        // i = 4.90% / 12 ≈ 0.40833% a month, used by both result pages below.
        s.rate(p, CommercialAnnualRateModule.class, false, 240);
        // Total 1,570,665.72 is 1,000,000 principal plus 570,665.72 interest. For 逐月递减: 17.01 =
        // 4,166.67 × i, and the interest sum P·i·(n+1)/2 = 4,083.33 × 241 / 2 = 492,041.67.
        CalcResultActivity r = s.calculate(p);
        // 100万, 240 months at 4.90%: 6544.44 a month, 570665.72 interest
        assertShows(CalcScreens.figures(r, HouseLoanResultPlus.class), "1,570,665.72", "570,665.72", "1,000,000", "240", "6,544.44");
        // 逐月递减: 4166.67 + 4083.33 first month, 17.01 less each month, interest 492041.67
        assertShows(CalcScreens.figures(r, HouseLoanResultNoPlus.class), "8,250", "17.01", "492,041.67");
    }

    @Test
    public void fundCombinedAndAverageCapitalTiles() {
        CalcScreens s = CalcScreens.open("公积金贷款");
        CalcFragment p = s.page(FundModuleMgr.class);
        s.type(p, LoanAmoutModule.class, "50");
        s.years(p, LoanMonthsModule.class, 20);
        // true takes the rate from the fund table of ConfigUtil instead of the commercial one.
        s.rate(p, FundAnnualRateModule.class, true, 240);
        // 50万 at the fund rate 3.25% over 20 years
        assertShows(CalcScreens.figures(s.calculate(p), FundResultPlus.class), "2,835.98", "180,634.91");

        // Interest check: 4,973.81 × 240 = 1,193,714.4, less 800,000 of principal gives about the
        // 393,713.81 shown.
        s = CalcScreens.open("组合贷款");
        p = s.page(CombinedLoanModuleMgr.class);
        // Here the term is picked first, before either amount and rate, as one term serves both
        // parts.
        s.years(p, LoanMonthsModule.class, 20);
        s.type(p, FundLoanAmountModule.class, "30");
        s.rate(p, FundLoanRateModule.class, true, 240);
        s.type(p, CommercialLoanAmountModule.class, "50");
        s.rate(p, CommercialLoanRateModule.class, false, 240);
        // 30万 at 3.25% (1701.59) plus 50万 at 4.90% (3272.22)
        assertShows(CalcScreens.figures(s.calculate(p), CombinedLoanResultPlus.class), "4,973.81", "393,713.81");

        s = CalcScreens.open("等额本金贷款");
        p = s.page(AverageCapitalLoanModuleMgr.class);
        s.type(p, LoanAmoutModule.class, "100");
        s.years(p, LoanMonthsModule.class, 20);
        s.rate(p, CommercialAnnualRateModule.class, false, 240);
        // Same inputs as the 逐月递减 page of 商业贷款, so the same three figures must come out.
        assertShows(CalcScreens.figures(s.calculate(p), AverageCapitalLoanResult.class), "8,250", "17.01", "492,041.67");
    }

    @Test
    public void emptyLoanAmountStopsWithItsMessage() {
        CalcScreens s = CalcScreens.open("商业贷款");
        CalcFragment p = s.page(HouseLoanModuleMgr.class);
        // Term and rate are filled so the empty amount is the only missing input.
        s.years(p, LoanMonthsModule.class, 20);
        s.rate(p, CommercialAnnualRateModule.class, false, 240);
        // Null means 计算 started no activity: the input check stopped it before the result screen.
        assertNull(s.calculate(p));
        // The message is read from the most recent popup window, where the alert text sits.
        PopupWindow alert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("请输入金额！",
                ((TextView) alert.getContentView().findViewById(R.id.alert_text_alert_popupwin)).getText().toString());
    }

    /** A picker left with back opens again on the next tap. */
    @Test
    public void pickerBackedOutOfOpensAgain() {
        CalcScreens s = CalcScreens.open("商业贷款");
        CalcFragment p = s.page(HouseLoanModuleMgr.class);
        View term = CalcScreens.find(p.getView(), LoanMonthsModule.class);
        // Opens the term picker as a request for a result.
        term.performClick();
        Intent request = shadowOf(s.activity).getNextStartedActivityForResult().intent;
        // The picker answers canceled with no data, as back does.
        shadowOf(s.activity).receiveResult(request, android.app.Activity.RESULT_CANCELED, null);
        CalcScreens.idle();
        term.performClick();
        // A second request being started shows the module still reacts to taps after a canceled
        // answer.
        assertNotNull(shadowOf(s.activity).getNextStartedActivityForResult());
    }

    @Test
    public void houseDutyTileHasShanghaiAndChongqing() {
        CalcScreens s = CalcScreens.open("房产税");
        // Free area: 100 m2 already owned leaves 80 m2 of the family's 180 free, so 20 of the new
        // 100 m2 are taxed.
        CalcFragment p = s.page(ShangHaiHouseDutyModuleMgr.class);
        // native family of 3 owning 100 m2 buys 100 m2 for 300万: 180 − 100 = 80 m2 free, 20 m2 taxed
        // at 30000/m2 × 70% × 0.4% (below twice the 21501 average) = 1680
        s.type(p, HaveAreaModule.class, "100");
        s.type(p, FamilyMemberModule.class, "3");
        s.type(p, NewHousePriceModule.class, "300");
        s.type(p, NewHouseAreaModule.class, "100");
        // 20 m2 × 30,000 = 600,000; × 70% = 420,000; × 0.4% = 1,680.
        assertShows(CalcScreens.figures(s.calculate(p), ShangHaiHouseDutyResult.class), "1,680");

        // Same activity, the other tab; the Shanghai inputs stay on their own page.
        p = s.page(ChongQingHouseDutyModuleMgr.class);
        // new purchase of 150 m2 for 450万: 30000/m2 is over 4 × 6981, so 1.2%; 100 m2 deducted
        s.type(p, HousePriceModule.class, "450");
        s.type(p, HouseAreaModule.class, "150");
        // Price per m2 is 4,500,000 / 150 = 30,000.
        CalcResultActivity r = s.calculate(p);
        // Whole price: 4,500,000 × 1.2% = 54,000.
        assertShows(CalcScreens.figures(r, ChongQingHouseDutyResultTaxNd.class), "54,000");
        // After the 100 m2 deduction 50 m2 remain: 50 × 30,000 × 1.2% = 18,000.
        assertShows(CalcScreens.figures(r, ChongQingHouseDutyResultTaxDeduct.class), "18,000");
    }

    @Test
    public void equalInstalmentTilesOfTheHouseGroup() {
        // 100万 over 20 years at 4.90%, 等额本息, through each tile that offers it
        Object[][] tiles = {{"等额本息贷款", AverageCapitalPlusInterestLoanModuleMgr.class, AverageCapitalPlusInterestLoanResult.class},
                {"二手房贷款", SecondHandModuleMgr.class, SecondHandResultPlus.class},
                {"还款方式比较", CompareModuleMgr.class, CompareResultPlus.class},
                {"助学贷款", StudentLoanModuleMgr.class, StudentLoanResultPlus.class}};
        // Each row opens its own tile afresh and fills it the same way, so all four must show the
        // figures of 商业贷款's first page.
        for (Object[] t : tiles) {
            CalcScreens s = CalcScreens.open((String) t[0]);
            CalcFragment p = s.page((Class<?>) t[1]);
            s.type(p, LoanAmoutModule.class, "100");
            s.years(p, LoanMonthsModule.class, 20);
            s.rate(p, CommercialAnnualRateModule.class, false, 240);
            // The label checks the figures sit on the page of the given result class, not just
            // anywhere.
            assertShows(CalcScreens.figures(s.calculate(p), (Class<?>) t[2]), "6,544.44", "570,665.72", "还款总额(元)");
        }
    }

    @Test
    public void secondHandTradeTaxOfAnOrdinaryHomeHeldFiveYears() {
        CalcScreens s = CalcScreens.open("二手房交易税");
        CalcFragment p = s.page(SecondHandHouseTradeTaxModuleMgr.class);
        s.type(p, HouseAreaModule.class, "100");
        // 2,000,000 at 100 m2, above the 90 m2 line of the deed tax rate.
        s.type(p, HousePriceModule.class, "200");
        // no business or income tax; deed tax 1.5% above 90 m2 = 30000, stamp 0.05% = 1000
        assertShows(CalcScreens.figures(s.calculate(p), SecondHandHouseTradeTaxResult.class), "31,000", "30,000", "1,000", "契税");
    }

    @Test
    public void balloonResidualAheadAndRateChangeTiles() {
        CalcScreens s = CalcScreens.open("气球贷");
        CalcFragment p = s.page(BalloonModuleMgr.class);
        s.type(p, LoanAmoutModule.class, "100");
        // A 3-year term sets when the balance falls due; the 240 typed below sets how instalments
        // are worked.
        s.years(p, LoanMonthsModule.class, 3);
        s.rate(p, CommercialAnnualRateModule.class, false, 36);
        s.type(p, SetPayMonthModule.class, "240");
        // paid as over 240 months at 4.75% (6462.23 a month), the rest due in month 36
        assertShows(CalcScreens.figures(s.calculate(p), BalloonResult.class),
                "3,958.33", "2,503.9", "135,966.39", "906,201.07");

        // 100万, 240 months at 4.90% from Jan 2015; 12 instalments of 6544.44 paid by Dec 2015
        s = CalcScreens.open("剩余还款");
        p = s.page(ResidualModuleMgr.class);
        s.type(p, LoanAmoutModule.class, "100");
        s.years(p, LoanMonthsModule.class, 20);
        s.rate(p, CommercialAnnualRateModule.class, false, 240);
        // Picker months count from 00, so 201500 is January 2015 and 201511 December 2015.
        s.pick(p, FirstPayTimeModule.class, "date", 201500);
        s.pick(p, CheckPayTimeModule.class, "date", 201511);
        // 30,205.67 of principal and 48,327.62 of interest make 78,533.29; 1,000,000 − 30,205.67 =
        // 969,794.33 still owed and 570,665.72 − 48,327.62 = 522,338.10 of interest still to come.
        assertShows(CalcScreens.figures(s.calculate(p), ResidualResult.class),
                "78,533.29", "30,205.67", "48,327.62", "969,794.33", "522,338.1");

        // paid off with the instalment of Jan 2016: 969794.33 × (1 + 4.9%/12), saving 522338.10 − 3959.99
        s = CalcScreens.open("提前还款");
        p = s.page(AheadModuleMgr.class);
        s.type(p, LoanAmoutModule.class, "100");
        s.years(p, LoanMonthsModule.class, 20);
        s.rate(p, CommercialAnnualRateModule.class, false, 240);
        s.pick(p, FirstPayTimeModule.class, "date", 201500);
        // 201600 is January 2016.
        s.pick(p, AheadPayTimeModule.class, "date", 201600);
        s.type(p, PartPayAmountModule.class, "10");
        // 2034年12月 is the 240th instalment counted from January 2015, shown as the old last month.
        assertShows(CalcScreens.figures(s.calculate(p), AheadResult.class),
                "973,754.33", "518,378.1", "2034年12月", "2016年01月");

        // from Jan 2016 at 5.90%: 969794.33 over the 228 months left
        s = CalcScreens.open("利率变动");
        p = s.page(DynamicRateModuleMgr.class);
        s.type(p, LoanAmoutModule.class, "100");
        s.years(p, LoanMonthsModule.class, 20);
        s.rate(p, CommercialAnnualRateModule.class, false, 240);
        s.pick(p, FirstPayTimeModule.class, "date", 201500);
        // The first rate-change date is a plain view found by id, so it is tapped and answered
        // through pick(View, …).
        s.pick(p.getView().findViewById(R.id.date_tv_module_rate_change_0), "date", 201600);
        s.type(p, ThreeRatesModule.class, "5.9");
        // 228 = 240 − 12 instalments already paid.
        assertShows(CalcScreens.figures(s.calculate(p), DynamicRateResult.class), "6,544.44", "7,083.35", "693,537.12");
    }

    /** The date of a rate change opens the month picker with 取消, which clears the date. */
    @Test
    public void rateChangeDatePickerCancels() {
        CalcScreens s = CalcScreens.open("利率变动");
        CalcFragment p = s.page(DynamicRateModuleMgr.class);
        s.years(p, LoanMonthsModule.class, 20);
        // A first payment month is set before the rate-change date is tapped.
        s.pick(p, FirstPayTimeModule.class, "date", 201500);
        p.getView().findViewById(R.id.date_tv_module_rate_change_0).performClick();
        // The tap starts the CancelableTimeWheelPopup; it is built from that intent to act on it
        // directly.
        Intent it = shadowOf(s.activity).getNextStartedActivityForResult().intent;
        CancelableTimeWheelPopup popup = org.robolectric.Robolectric.buildActivity(CancelableTimeWheelPopup.class, it).setup().get();
        TextView cancel = popup.findViewById(R.id.cancel_btn_activity_time_wheel);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        // 取消 closes the picker at once.
        assertTrue(popup.isFinishing());
        // The -1 default shows the answer really carries date = 0, the cleared value.
        assertEquals(0, shadowOf(popup).getResultIntent().getIntExtra("date", -1));
    }

    /** The deposit rate entry takes a value typed anew after a leading zero was dropped and a lone point typed. */
    @Test
    public void depositRateEntryTakesAPartlyTypedNumber() {
        // The extras are the request parameters of a DepositRateRequestAdapter made with null.
        Intent it = new Intent().putExtras(new DepositRateRequestAdapter(null).getRequestParams());
        InputRatioActivity a = org.robolectric.Robolectric.buildActivity(InputRatioActivity.class, it).setup().get();
        EditText value = a.findViewById(R.id.input_ratio_value);
        // Each setText runs the field's text watching in turn, so the leading zero, then the lone
        // point, pass through it before the full value.
        value.setText("05");
        value.setText(".");
        value.setText("3.5");
        // The last typed value must stand unchanged.
        assertEquals("3.5", value.getText().toString());
    }

    /** The deposit date picker answers a day its month has when the month or the year changes under it. */
    @Test
    public void depositDatePickerKeepsTheDayInItsMonth() {
        // 31 January 1990, then February
        assertEquals(19900228L, pickDate(new int[][]{{R.id.wv_date_day, 30}, {R.id.wv_date_month, 1}}));
        // 29 February 1992, then 1993
        assertEquals(19930228L, pickDate(new int[][]{{R.id.wv_date_year, 2}, {R.id.wv_date_month, 1},
                {R.id.wv_date_day, 28}, {R.id.wv_date_year, 3}}));
    }

    /** Turns each wheel {id, item} in order as a finished scroll does, then confirms; the packed date answered. */
    private static long pickDate(int[][] turns) {
        // Starts on 1 January 1990, the date the index counts in these tests run from.
        DateWheelPopup popup = org.robolectric.Robolectric.buildActivity(DateWheelPopup.class).setup().get();
        for (int[] t : turns) {
            WheelView wheel = popup.findViewById(t[0]);
            wheel.setCurrentItem(t[1]);
            // Sets the item, then reports a finished scroll, which is when the popup reads the
            // wheels again.
            popup.onScrollingFinished(wheel);
        }
        popup.findViewById(R.id.btn_date_confirm).performClick();
        // The answer is packed as yyyymmdd in a long.
        return shadowOf(popup).getResultIntent().getLongExtra("date", 0);
    }

    /** A tap on the month wheel while it still turns brings it to rest on a month, the one the picker answers. */
    @Test
    public void depositDatePickerAnswersTheMonthATapStopsOn() {
        DateWheelPopup popup = org.robolectric.Robolectric.buildActivity(DateWheelPopup.class).setup().get();
        WheelView month = popup.findViewById(R.id.wv_date_month);
        // A row is taken as a fifth of the wheel's height, mid its centre.
        float mid = month.getHeight() / 2f, row = month.getHeight() / 5f;
        // drag January up by a row and a half and let go: the wheel turns on to 3月
        touch(month, MotionEvent.ACTION_DOWN, mid);
        // Six moves of a quarter row each drag 1.5 rows, with 20 ms of frames between moves.
        for (int k = 1; k <= 6; k++) {
            frames(popup, 20);
            touch(month, MotionEvent.ACTION_MOVE, mid - row * k / 4);
        }
        // The 300 ms pause before release comes before the finger lifts at 1.5 rows up.
        frames(popup, 300);
        touch(month, MotionEvent.ACTION_UP, mid - row * 1.5f);
        frames(popup, 50);
        // A tap while the wheel still turns, which must stop it on a whole month.
        touch(month, MotionEvent.ACTION_DOWN, mid);
        touch(month, MotionEvent.ACTION_UP, mid);
        // A full second of frames lets the wheel settle before the answer is read.
        frames(popup, 1000);
        popup.findViewById(R.id.btn_date_confirm).performClick();
        // 19900301: March, day 1 of 1990.
        assertEquals(19900301L, shadowOf(popup).getResultIntent().getLongExtra("date", 0));
    }

    private static void touch(View v, int action, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down time and event time are equal; x is the horizontal centre, y the given height.
        MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, y, 0);
        v.dispatchTouchEvent(e);
        // The event is recycled once dispatched, as obtained MotionEvents are pooled.
        e.recycle();
    }

    /** Lets ms pass a frame at a time, each frame drawing the screen (which moves a turning wheel on). */
    private static void frames(android.app.Activity a, long ms) {
        View root = a.getWindow().getDecorView();
        // Steps of 16 ms; ms not a multiple of 16 is rounded up to a whole frame.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            // Each draw goes into a fresh bitmap the size of the window, which is what moves a
            // turning wheel forward.
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void carLoanTileShowsFullPriceAndLoan() {
        CalcScreens s = CalcScreens.open("购车贷款");
        CalcFragment p = s.page(CompositeCarModuleMgr.class);
        s.type(p, CarFullCarPriceModule.class, "20");
        // Only the car price is typed; the other inputs keep what the page starts with.
        CalcResultActivity r = s.calculate(p);
        // necessary spend: purchase tax 200000/1.17 × 10% = 17094, plates 500, vehicle tax 480, 交强险 950
        assertShows(CalcScreens.figures(r, CarFullResult.class), "19,024", "225,750");
        // 30% down plus spend and insurance; 140000 over 36 months at 4.75% = 4180.23 a month
        assertShows(CalcScreens.figures(r, CarLoanResult.class), "85,750", "4,180", "10,488", "236,238");
    }

    @Test
    public void incomeTaxTiles() {
        // 10000 a month: 22.2% personal insurance (2220), 4280 taxable over 3500, 10% − 105 = 323
        CalcScreens s = CalcScreens.open("月薪");
        CalcFragment p = s.page(MonthSalaryTaxMgr.class);
        s.type(p, SalaryModule.class, "10000");
        // 10,000 × 22.2% = 2,220; 10,000 − 2,220 − 3,500 = 4,280; 4,280 × 10% − 105 = 323; 10,000
        // − 2,220 − 323 = 7,457 after tax.
        assertShows(CalcScreens.figures(s.calculate(p), MonthSalaryResult.class), "2,220", "4,280", "323", "7,457", "税后月薪(元)");

        // bonus 30000: 30000/12 = 2500 falls in the 10% bracket, 3000 − 105 = 2895
        s = CalcScreens.open("年终奖");
        p = s.page(IncomeBonusTaxMgr.class);
        s.type(p, SalaryModule.class, "10000");
        s.type(p, AnnualBonusModule.class, "30000");
        // 30,000 − 2,895 = 27,105 kept of the bonus; 27,105 + 7,457 = 34,562.
        assertShows(CalcScreens.figures(s.calculate(p), IncomeBonusResult.class), "2,895", "27,105", "34,562");

        s = CalcScreens.open("五险一金");
        p = s.page(FiveInsurancesTaxMgr.class);
        s.type(p, SalaryModule.class, "10000");
        // The personal share 2,220 is the same 22.2% of 10,000 as on the 月薪 page.
        assertShows(CalcScreens.figures(s.calculate(p), FiveInsureOneFundResult.class), "2,220", "4,430");
    }
}
