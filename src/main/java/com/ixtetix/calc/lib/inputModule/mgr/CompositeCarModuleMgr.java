/*
 * Sets up the car purchase calculator from just two modules, and only the price module feeds the
 * calculation. The constructor sets the host activity's bottom margin, and initModules also
 * registers both module view ids with InputModuleBgMgr. calcMethod builds a new CarFullInput with
 * fixed options and the entered price, then wraps it in the CarLoanInput field with a fixed term,
 * rate and first-payment ratio.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.CarFullCarPriceModule;
import com.ixtetix.calc.lib.inputModules.CarFullPicModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.util.LoanMonthUtil;
import com.ixtetix.loancalculator.CarFullInput;
import com.ixtetix.loancalculator.CarLoanInput;
import com.ixtetix.loancalculator.Input;

public class CompositeCarModuleMgr extends BaseModuleMgr{

    //<editor-fold desc="成员">
	private final int KRootViewMarginBottomDp = 10;
	private CarLoanInput input = new CarLoanInput();
    //</editor-fold>

	public CompositeCarModuleMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);

		// Runs once per manager, setting the hosting activity's root-view bottom margin to
		// KRootViewMarginBottomDp.
		getCalculatorActivity().setRootViewMarginBottom(KRootViewMarginBottomDp);
	}

	@Override
	protected void initModules() {
		addModule(CarFullPicModule.class);
		addModule(CarFullCarPriceModule.class);

		//不显示背景
		InputModuleBgMgr.addNoBgViewId(CarFullCarPriceModule.KViewId);
		InputModuleBgMgr.addNoBgViewId(CarFullPicModule.KViewId);
	}

	@Override
	protected Input calcMethod() {
		// A new CarFullInput is built on every call, but it is stored into the CarLoanInput field,
		// which is reused across calls.
		CarFullInput carFullInput = new CarFullInput();
		carFullInput.setCheChuanShiYongShui(-1);

		//车损险，全车盗抢，不计免赔
		carFullInput.setCheckBoLiDanDuPoSuiXian(true);
		carFullInput.setCheckBuJiMianPeiTeYueXian(true);
		carFullInput.setCheckBuJiMianPeiTeYueXian(true);
		carFullInput.setCheckCheLiangSunShiXian(true);
		carFullInput.setCheckCheShangRenYuanZeRenXian(true);
		carFullInput.setCheckDiSanZheZeRenXian(true);
		carFullInput.setCheckQuanCheDaoQiangXian(true);
		carFullInput.setCheckWuGuoZeRenXian(true);
		carFullInput.setCheckZiRanSunShiXian(true);
		carFullInput.setCheckCheShenHuaHenXian(true);

		carFullInput.setCheShangRenYuanZeRenXian(-1);
		carFullInput.setIs6ZuoweiYishang(false);
		carFullInput.setJinKou(false);
		// The coverage amounts and the displacement choice are constants, so the user can change
		// only the purchase price.
		carFullInput.setSelectCshkxPeiFuEDu(5000);
		carFullInput.setSelectDszzrxPeiFuEDu(100000);
		carFullInput.setSelectPaiLiang(3);
		carFullInput.setShangPaiFeiYong(-1);
		carFullInput.setGouCheJiaGe(getInteger(CarFullCarPriceModule.class));


		input.setCarFullInput(carFullInput);

		// The term is fixed at 36 months. The rate is looked up for that term and divided by 100,
		// so if LoanMonthUtil returns 4.75, annualRate is set to 0.0475.
		int loanMonth = 36;
		double annualRate = LoanMonthUtil.getRateByLoanMonth(loanMonth);
		input.setLoanMonth(loanMonth);
		input.setAnnualRate(annualRate/100.00);
		// The first-payment ratio is fixed at 0.3 and has no module.
		input.setFirstPayRate(0.3);
		return input;
	}

	@Override
	public String getCalcTitleName() {
		return "购车";
	}
}
