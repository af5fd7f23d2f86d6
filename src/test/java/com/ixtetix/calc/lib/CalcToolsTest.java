package com.ixtetix.calc.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtetix.calc.lib.activity.CalcResultActivity;
import com.ixtetix.calc.lib.fragment.CalcFragment;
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
@Config(sdk = 35, application = CalcScreens.TestApp.class)
public class CalcToolsTest {

    private static void assertShows(List<String> figures, String... expected) {
        for (String e : expected) {
            assertTrue(e + " not in " + figures, figures.contains(e));
        }
    }

    @Test
    public void commercialLoanShowsBothRepaymentSchemes() {
        CalcScreens s = CalcScreens.open("商业贷款");
        CalcFragment p = s.page(HouseLoanModuleMgr.class);
        s.type(p, LoanAmoutModule.class, "100");
        s.years(p, LoanMonthsModule.class, 20);
        s.rate(p, CommercialAnnualRateModule.class, false, 240);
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
        s.rate(p, FundAnnualRateModule.class, true, 240);
        // 50万 at the fund rate 3.25% over 20 years
        assertShows(CalcScreens.figures(s.calculate(p), FundResultPlus.class), "2,835.98", "180,634.91");

        s = CalcScreens.open("组合贷款");
        p = s.page(CombinedLoanModuleMgr.class);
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
        assertShows(CalcScreens.figures(s.calculate(p), AverageCapitalLoanResult.class), "8,250", "17.01", "492,041.67");
    }

    @Test
    public void emptyLoanAmountStopsWithItsMessage() {
        CalcScreens s = CalcScreens.open("商业贷款");
        CalcFragment p = s.page(HouseLoanModuleMgr.class);
        s.years(p, LoanMonthsModule.class, 20);
        s.rate(p, CommercialAnnualRateModule.class, false, 240);
        assertNull(s.calculate(p));
        PopupWindow alert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("请输入金额！",
                ((TextView) alert.getContentView().findViewById(R.id.alert_text_alert_popupwin)).getText().toString());
    }

    @Test
    public void houseDutyTileHasShanghaiAndChongqing() {
        CalcScreens s = CalcScreens.open("房产税");
        CalcFragment p = s.page(ShangHaiHouseDutyModuleMgr.class);
        // native family of 3 owning 100 m2 buys 100 m2 for 300万: 180 − 100 = 80 m2 free, 20 m2 taxed
        // at 30000/m2 × 70% × 0.4% (below twice the 21501 average) = 1680
        s.type(p, HaveAreaModule.class, "100");
        s.type(p, FamilyMemberModule.class, "3");
        s.type(p, NewHousePriceModule.class, "300");
        s.type(p, NewHouseAreaModule.class, "100");
        assertShows(CalcScreens.figures(s.calculate(p), ShangHaiHouseDutyResult.class), "1,680");

        p = s.page(ChongQingHouseDutyModuleMgr.class);
        // new purchase of 150 m2 for 450万: 30000/m2 is over 4 × 6981, so 1.2%; 100 m2 deducted
        s.type(p, HousePriceModule.class, "450");
        s.type(p, HouseAreaModule.class, "150");
        CalcResultActivity r = s.calculate(p);
        assertShows(CalcScreens.figures(r, ChongQingHouseDutyResultTaxNd.class), "54,000");
        assertShows(CalcScreens.figures(r, ChongQingHouseDutyResultTaxDeduct.class), "18,000");
    }
}
