/*
 * Click listener for calculator input modules. Its TMethodId picks what a tap does, which is
 * mostly opening a request screen through startRequestActivity with an adapter built from this
 * holder's module key. Every tap first clears edit-field focus, and branches that start a request
 * dismiss the open popup just before doing so. Several branches first validate other modules, such
 * as loan months, first pay time or deposit amount, and start nothing when validation fails.
 * Modules are fetched by class from the IOpeningFunction and cast to their concrete types without
 * checks, except where a null check is shown.
 */
package com.ixtetix.calc.lib.calculator.methodHolder;

import android.view.View;

import com.ixtetix.calc.lib.adpater.request.CancelableDateRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.CarLoanMonthRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.CityRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.CommercialRateRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.DateRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.DepositDateRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.DepositRateRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.FundRateRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.GetBankRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.LoanMonthRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.ModeRequestAdapter;
import com.ixtetix.calc.lib.adpater.request.ScaleRequestAdapter;
import com.ixtetix.calc.lib.bean.persntax.CityIFItem;
import com.ixtetix.calc.lib.calculator.interfaces.IOpeningFunction;
import com.ixtetix.calc.lib.inputModules.FirstPayTimeModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.inputModules.ThreeRatesModule;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;
import com.ixtetix.calc.lib.inputModules.deposit.DepositAmountModule;
import com.ixtetix.calc.lib.inputModules.tax.CalculateMethodModule;
import com.ixtetix.calc.lib.inputModules.tax.SelectCityModule;

public class OnModuleClickLsn extends MethodHolder
        implements
        View.OnClickListener {

    /**
     * Fixed at construction; chooses the switch branch in onClick.
     */
    private TMethodId mMethodId;

    /**
     * Blank lines split the constants into groups. KDepositeDate and KWithdrawDate open the same
     * adapter and differ only in the module key they pass.
     */
    public enum TMethodId {
        KGetCommercialAnnualRate,
        KGetLoanMonth,
        KGetFundAnnualRate,
        KSetFocus,

        KGetDate,
        KGetFirstDate,
        KGetMode,
        KGetDateForThreeRates,
        KGetAheadDate,
        KCheckFirstDate,
        KGetCarLoanMonth,

        KGetCity,
        KGetScale,

        KDepositeDate,
        KWithdrawDate,
        KGetBank,
        KDepositRate
    }

    public OnModuleClickLsn(TMethodId id, Class<?> moduleKey, IOpeningFunction calc) {
        super(moduleKey, calc);
        mMethodId = id;
    }

    @Override
    public void onClick(View v) {
        IOpeningFunction calc = getCalc();
        // Runs for every id before the switch, including KCheckFirstDate, which starts no request.
        calc.unFocusAllEditText();
        switch (mMethodId) {
            case KGetCarLoanMonth: {
                calc.dismissPopupWin();
                calc.getCalculatorActivity().startRequestActivity(
                        new CarLoanMonthRequestAdapter(getModuleKey()));
            }
                break;
            // Only validates the first-pay-time module. No popup is dismissed and nothing is
            // started, so any visible effect comes from validate itself.
            case KCheckFirstDate: {
                FirstPayTimeModule firstTimeModule = (FirstPayTimeModule) calc
                        .getModule(FirstPayTimeModule.class);
                firstTimeModule.validate();

            }
                break;
            // Stores the tapped view's id on the three-rates module before opening a cancelable
            // date request for this module key. This lookup has no null check, unlike the one in
            // KGetFirstDate.
            case KGetDateForThreeRates: {
                calc.dismissPopupWin();
                ThreeRatesModule threeRateModule = (ThreeRatesModule) calc
                        .getModule(ThreeRatesModule.class);
                threeRateModule.setClickedId(v.getId());
                calc.getCalculatorActivity().startRequestActivity(
                        new CancelableDateRequestAdapter(getModuleKey()));
            }
                break;
            case KGetMode: {
                calc.dismissPopupWin();
                calc.getCalculatorActivity().startRequestActivity(
                        new ModeRequestAdapter(getModuleKey()));
            }
                break;
            case KGetDate: {
                calc.dismissPopupWin();
                calc.getCalculatorActivity().startRequestActivity(
                        new DateRequestAdapter(getModuleKey()));
            }
                break;
            case KGetFirstDate: {
                calc.dismissPopupWin();
                ThreeRatesModule threeRateModule = (ThreeRatesModule) calc
                        .getModule(ThreeRatesModule.class);
                if (threeRateModule != null) {
                    threeRateModule.setLineAvailable(0, true);
                }
                calc.getCalculatorActivity().startRequestActivity(
                        new DateRequestAdapter(getModuleKey()));
            }
                break;
            // Opens the date request only when loan months and first pay time both validate.
            // Because && short-circuits, first pay time is not validated when loan months fails.
            case KGetAheadDate: {
                LoanMonthsModule loanMonthModule = (LoanMonthsModule) calc
                        .getModule(LoanMonthsModule.class);
                FirstPayTimeModule firstTimeModule = (FirstPayTimeModule) calc
                        .getModule(FirstPayTimeModule.class);
                if (loanMonthModule.validate() && firstTimeModule.validate()) {
                    calc.dismissPopupWin();
                    calc.getCalculatorActivity().startRequestActivity(
                            new DateRequestAdapter(getModuleKey()));
                }
            }
                break;
            // The validated loan-month count is passed into the rate adapter, so the request
            // carries the current term. Nothing opens if the months do not validate.
            case KGetCommercialAnnualRate: {
                LoanMonthsModule loanMonthModule = (LoanMonthsModule) calc
                        .getModule(LoanMonthsModule.class);
                if (loanMonthModule.validate()) {
                    calc.dismissPopupWin();
                    // Reads the months through getInteger on the module itself, while the fund
                    // branch reads them through getValue().getInteger().
                    int loanMonth = calc.getModule(LoanMonthsModule.class).getInteger();
                    calc.getCalculatorActivity().startRequestActivity(
                            new CommercialRateRequestAdapter(getModuleKey(), loanMonth));
                }
            }
                break;
            // Same flow as the commercial-rate branch, but builds a FundRateRequestAdapter.
            case KGetFundAnnualRate: {
                if (calc.getModule(LoanMonthsModule.class).validate()) {
                    calc.dismissPopupWin();
                    int loanMonth = ((LoanMonthsModule) calc
                            .getModule(LoanMonthsModule.class)).getValue().getInteger();
                    calc.getCalculatorActivity().startRequestActivity(
                            new FundRateRequestAdapter(getModuleKey(), loanMonth));
                }
            }
                break;
            case KGetLoanMonth: {
                calc.dismissPopupWin();
                calc.getCalculatorActivity().startRequestActivity(
                        new LoanMonthRequestAdapter(getModuleKey()));
            }
                break;
            case KSetFocus: {
                // 使点击的空白背景获取焦点
                calc.dismissPopupWin();
                // The module key must name a BasePlainTextModule, since the fetched view is cast
                // to it unchecked before setFocus is called.
                @SuppressWarnings("unchecked")
                BasePlainTextModule<?> view = (BasePlainTextModule<?>) calc
                        .getModule(getModuleKey());
                view.setFocus(true);
            }
                break;

            // Reads the current city value from SelectCityModule and hands it, with the module
            // key, to the city request adapter. The lookup is not null-checked.
            case KGetCity: {
                calc.dismissPopupWin();
                SelectCityModule cityModule = (SelectCityModule) calc
                        .getModule(SelectCityModule.class);
                CityIFItem cityInfo = cityModule.getValue();
                calc.getCalculatorActivity().startRequestActivity(
                        new CityRequestAdapter(getModuleKey(), cityInfo));
            }
                break;

            case KGetScale: {
                calc.dismissPopupWin();
                // Defaults to false when no CalculateMethodModule is present; otherwise that
                // module's Boolean value is passed to the scale adapter.
                boolean type = false;
                CalculateMethodModule calculateMethodModule = (CalculateMethodModule) calc
                        .getModule(CalculateMethodModule.class);
                if (calculateMethodModule != null) {
                    type = calculateMethodModule.getValue().getBoolean();
                }
                calc.getCalculatorActivity().startRequestActivity(
                        new ScaleRequestAdapter(getModuleKey(), type));
            }
                break;
            // Each deposit branch requires a valid deposit amount before it dismisses the popup or
            // opens anything. A failed validation leaves the screen unchanged.
            case KDepositeDate:
                DepositAmountModule depositAmountModule = (DepositAmountModule) calc.getModule(DepositAmountModule.class);
                if (depositAmountModule.validate()) {
                    calc.dismissPopupWin();
                    calc.getCalculatorActivity().startRequestActivity(
                            new DepositDateRequestAdapter(getModuleKey()));
                }
                break;
            case KWithdrawDate:
                // Reuses depositAmountModule declared in KDepositeDate, because all case labels
                // share the switch's single scope.
                depositAmountModule = (DepositAmountModule) calc.getModule(DepositAmountModule.class);
                if (depositAmountModule.validate()) {
                    calc.dismissPopupWin();
                    calc.getCalculatorActivity().startRequestActivity(
                            new DepositDateRequestAdapter(getModuleKey()));
                }
                break;
            // Same validation gate as the deposit date branches, but opens the bank request
            // adapter.
            case KGetBank:
                depositAmountModule = (DepositAmountModule) calc.getModule(DepositAmountModule.class);
                if (depositAmountModule.validate()) {
                    calc.dismissPopupWin();
                    calc.getCalculatorActivity().startRequestActivity(
                            new GetBankRequestAdapter(getModuleKey()));
                }
                break;
            // Same gate again, opening the deposit rate request adapter for this module key.
            case KDepositRate:
                depositAmountModule = (DepositAmountModule) calc.getModule(DepositAmountModule.class);
                if (depositAmountModule.validate()) {
                    calc.dismissPopupWin();
                    calc.getCalculatorActivity().startRequestActivity(
                            new DepositRateRequestAdapter(getModuleKey()));
                }
                break;
            default:
                break;
        }
    }

}
