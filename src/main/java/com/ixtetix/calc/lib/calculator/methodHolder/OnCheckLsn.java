/*
 * Checked-change listener that shows and hides input modules of the calculator depending on which
 * option button was checked. The TMethodId given at construction picks one branch, and modules are
 * looked up by class through the IOpeningFunction. Before a branch hides a module it dismisses
 * that module's popup, and after changing visibility it calls refreshViewBg so the backgrounds
 * follow the new set of visible rows. The looked-up views are used without null checks, so each id
 * assumes its calculator contains every module that its branch touches.
 */
package com.ixtetix.calc.lib.calculator.methodHolder;

import android.view.View;
import android.widget.CompoundButton;

import com.ixtetix.calc.lib.calculator.interfaces.IOpeningFunction;
import com.ixtetix.calc.lib.inputModules.BuyHouseTypeModule;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.FamilyMemberModule;
import com.ixtetix.calc.lib.inputModules.FundAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.HaveAreaModule;
import com.ixtetix.calc.lib.inputModules.HouseAreaModule;
import com.ixtetix.calc.lib.inputModules.HousePriceModule;
import com.ixtetix.calc.lib.inputModules.HouseUnitPriceModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.inputModules.NewHouseAreaModule;
import com.ixtetix.calc.lib.inputModules.NewHousePriceModule;
import com.ixtetix.calc.lib.inputModules.PartPayAmountModule;
import com.ixtetix.calc.lib.inputModules.ProcessModeModule;
import com.ixtetix.calc.lib.inputModules.RateChangeValueModule;

public class OnCheckLsn extends MethodHolder
        implements
        CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction; chooses the switch branch in onCheckedChanged.
     */
    private TMethodId mMethodId;

    /**
     * Reassigned from getCalc on every event, so a setCalc call on the holder takes effect at the
     * next change.
     */
    private IOpeningFunction mCalc;

    /**
     * Paired constants such as KIsNative and KIsNotNative, or KShowCommercialRate and
     * KShowFundRate, make opposite visibility changes to the same modules.
     */
    public enum TMethodId {
        KShowUseMoneyMethodView,
        KShowUseHouseMethodView,
        KIsNative,
        KIsNotNative,
        KShowChangeRate,
        KShowPartPay,
        KShowFundRate,
        KShowCommercialRate,
    }

    public OnCheckLsn(TMethodId id, Class<?> moduleKey, IOpeningFunction calc) {
        super(moduleKey, calc);
        mMethodId = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mCalc = getCalc();
        // Runs for every id and for both checked and unchecked events, before any visibility
        // changes.
        mCalc.unFocusAllEditText();
        switch (mMethodId) {
            // Reacts to both states, inverted: checking the button hides the partial-pay amount
            // and process mode rows, and unchecking shows them again.
            case KShowPartPay: {
                View partPayAmount = mCalc.getModule(PartPayAmountModule.class);
                View processMode = mCalc.getModule(ProcessModeModule.class);
                if (isChecked) {
                    // Popups are dismissed before their views go GONE, so no popup stays attached
                    // to a hidden module.
                    mCalc.dismissPopupWin(partPayAmount);
                    mCalc.dismissPopupWin(processMode);
                    partPayAmount.setVisibility(View.GONE);
                    processMode.setVisibility(View.GONE);
                } else {
                    partPayAmount.setVisibility(View.VISIBLE);
                    processMode.setVisibility(View.VISIBLE);
                }
                mCalc.refreshViewBg();
            }
                break;
            // Only the checked event changes visibility here, and the button's own label decides
            // the result, so several buttons can share this id.
            case KShowChangeRate: {
                if (isChecked) {
                    String s = buttonView.getText().toString();
                    View rateChangeValue = mCalc.getModule(RateChangeValueModule.class);
                    // A label equal to this literal hides the rate-change value row; any other
                    // label shows it. An uncheck leaves visibility as it is but still refreshes
                    // the backgrounds.
                    if (s.equals("无")) {
                        mCalc.dismissPopupWin(rateChangeValue);
                        rateChangeValue.setVisibility(View.GONE);
                    } else {
                        rateChangeValue.setVisibility(View.VISIBLE);
                    }
                }
                mCalc.refreshViewBg();
            }
                break;
            // Shows the have-area, family-member, new-house area and new-house price rows and
            // hides the house price and house area rows; KIsNotNative does the exact opposite.
            // Unchecked events do nothing.
            case KIsNative: {
                if (isChecked) {
                    View haveArea = mCalc.getModule(HaveAreaModule.class);
                    View familyMember = mCalc.getModule(FamilyMemberModule.class);
                    View newHouseArea = mCalc.getModule(NewHouseAreaModule.class);
                    View newHousePrice = mCalc.getModule(NewHousePriceModule.class);
                    View housePrice = mCalc.getModule(HousePriceModule.class);
                    View houseArea = mCalc.getModule(HouseAreaModule.class);
                    haveArea.setVisibility(View.VISIBLE);
                    familyMember.setVisibility(View.VISIBLE);
                    newHouseArea.setVisibility(View.VISIBLE);
                    newHousePrice.setVisibility(View.VISIBLE);
                    mCalc.dismissPopupWin(housePrice);
                    mCalc.dismissPopupWin(houseArea);
                    housePrice.setVisibility(View.GONE);
                    houseArea.setVisibility(View.GONE);
                    mCalc.refreshViewBg();
                }
            }
                break;
            // Mirror of KIsNative: the four rows it showed are dismissed and hidden, and house
            // price and area are shown. Unchecked events do nothing.
            case KIsNotNative: {
                if (isChecked) {
                    View haveArea = mCalc.getModule(HaveAreaModule.class);
                    View familyMember = mCalc.getModule(FamilyMemberModule.class);
                    View newHouseArea = mCalc.getModule(NewHouseAreaModule.class);
                    View newHousePrice = mCalc.getModule(NewHousePriceModule.class);
                    View housePrice = mCalc.getModule(HousePriceModule.class);
                    View houseArea = mCalc.getModule(HouseAreaModule.class);
                    mCalc.dismissPopupWin(haveArea);
                    mCalc.dismissPopupWin(familyMember);
                    mCalc.dismissPopupWin(newHouseArea);
                    mCalc.dismissPopupWin(newHousePrice);
                    haveArea.setVisibility(View.GONE);
                    familyMember.setVisibility(View.GONE);
                    newHouseArea.setVisibility(View.GONE);
                    newHousePrice.setVisibility(View.GONE);
                    housePrice.setVisibility(View.VISIBLE);
                    houseArea.setVisibility(View.VISIBLE);
                    mCalc.refreshViewBg();
                }
            }
                break;
            // Hides the loan amount row and shows unit price, area and purchase type. The
            // loan-month and both rate popups are also dismissed, although those rows stay
            // visible.
            case KShowUseHouseMethodView: {
                if (isChecked) {
                    View loanAmount = mCalc.getModule(LoanAmoutModule.class);
                    View unitPrice = mCalc.getModule(HouseUnitPriceModule.class);
                    View area = mCalc.getModule(HouseAreaModule.class);
                    View buyHouseType = mCalc.getModule(BuyHouseTypeModule.class);
                    View loanMonth = mCalc.getModule(LoanMonthsModule.class);
                    View annualRate = mCalc.getModule(CommercialAnnualRateModule.class);
                    View fundRate = mCalc.getModule(FundAnnualRateModule.class);
                    mCalc.dismissPopupWin(loanMonth);
                    mCalc.dismissPopupWin(annualRate);
                    mCalc.dismissPopupWin(fundRate);
                    mCalc.dismissPopupWin(loanAmount);
                    loanAmount.setVisibility(View.GONE);
                    unitPrice.setVisibility(View.VISIBLE);
                    area.setVisibility(View.VISIBLE);
                    buyHouseType.setVisibility(View.VISIBLE);
                    mCalc.refreshViewBg();
                }
            }
                break;
            // Reverse of the house branch: the loan amount is shown and unit price, area and
            // purchase type are dismissed and hidden. The loan-month and both rate popups are
            // dismissed as well.
            case KShowUseMoneyMethodView: {
                if (isChecked) {
                    View loanAmount = mCalc.getModule(LoanAmoutModule.class);
                    View unitPrice = mCalc.getModule(HouseUnitPriceModule.class);
                    View area = mCalc.getModule(HouseAreaModule.class);
                    View buyHouseType = mCalc.getModule(BuyHouseTypeModule.class);
                    View loanMonth = mCalc.getModule(LoanMonthsModule.class);
                    View annualRate = mCalc.getModule(CommercialAnnualRateModule.class);
                    View fundRate = mCalc.getModule(FundAnnualRateModule.class);
                    mCalc.dismissPopupWin(loanMonth);
                    mCalc.dismissPopupWin(annualRate);
                    mCalc.dismissPopupWin(fundRate);
                    loanAmount.setVisibility(View.VISIBLE);
                    mCalc.dismissPopupWin(unitPrice);
                    mCalc.dismissPopupWin(area);
                    mCalc.dismissPopupWin(buyHouseType);
                    unitPrice.setVisibility(View.GONE);
                    area.setVisibility(View.GONE);
                    buyHouseType.setVisibility(View.GONE);
                    mCalc.refreshViewBg();
                }
            }
                break;
            // Shows the commercial rate row and hides the fund rate row after dismissing its
            // popup. KShowFundRate below swaps the two.
            case KShowCommercialRate: {
                if (isChecked) {
                    View commercialRate = mCalc.getModule(CommercialAnnualRateModule.class);
                    View fundRate = mCalc.getModule(FundAnnualRateModule.class);
                    commercialRate.setVisibility(View.VISIBLE);
                    mCalc.dismissPopupWin(fundRate);
                    fundRate.setVisibility(View.GONE);
                    mCalc.refreshViewBg();
                }
            }
                break;
            // Hides the commercial rate row after dismissing its popup and shows the fund rate
            // row. Unchecked events change nothing.
            case KShowFundRate: {
                if (isChecked) {
                    View commercialRate = mCalc.getModule(CommercialAnnualRateModule.class);
                    View fundRate = mCalc.getModule(FundAnnualRateModule.class);
                    mCalc.dismissPopupWin(commercialRate);
                    commercialRate.setVisibility(View.GONE);
                    fundRate.setVisibility(View.VISIBLE);
                    mCalc.refreshViewBg();
                }
            }
                break;
        }
    }

}
