/*
 * Collects the inputs for a monthly salary tax calculation that can run forward or in reverse. The
 * calculate-method module supplies a boolean that becomes the reverse flag. A Handler created in
 * initData and passed to setHandler relabels the salary field as pre-tax or after-tax when a
 * message carries Paint.Align.LEFT or RIGHT. calcMethod fills one reused IncomeTaxInput with the
 * salary, reverse flag, contribution info and the bracket table from the PersonalIncomeTax
 * singleton.
 */
package com.ixtetix.calc.lib.inputModule.mgr.tax;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;

import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.bean.persntax.PersonalIncomeTax;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.tax.CalculateMethodModule;
import com.ixtetix.calc.lib.inputModules.tax.SalaryModule;
import com.ixtetix.calc.lib.inputModules.tax.SelectCityModule;
import com.ixtetix.calc.lib.inputModules.tax.SocialSecurityScaleModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.calc.lib.util.SalaryTaxUtil;
import com.ixtetix.loancalculator.IncomeTaxInput;
import com.ixtetix.loancalculator.Input;

import lib.self.LogMgr;

public class MonthSalaryTaxMgr extends BaseModuleMgr {
	/**
	 * Message code for the salary relabel; the handler ignores every other what value.
	 */
	private static final int KWhatChangeSalaryModuleName = 110;
	private IncomeTaxInput mInput;
	private Handler mHandler;
	private PersonalIncomeTax mPersonalIncomeTax;

	private void initHandler(){
		// A Handler built with no Looper argument binds to the creating thread's Looper, so
		// initData must run on a thread that has one.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case KWhatChangeSalaryModuleName :
					// obj is compared with equals, so a message with a null obj throws here; any
					// value other than LEFT or RIGHT leaves the label unchanged.
					if(msg.obj.equals(Paint.Align.LEFT)){
						getModule(SalaryModule.class).setTvName("税前工资");
					}else if(msg.obj.equals(Paint.Align.RIGHT)){
						getModule(SalaryModule.class).setTvName("税后工资");
					}
					break;
				default:
					break;
				}
			}
		};
	}
	
	public MonthSalaryTaxMgr(ICalculatorActivityOpeningMethod cactivity) {
		super(cactivity);
		mInput= new IncomeTaxInput();
		mPersonalIncomeTax = PersonalIncomeTax.getInstance();
	}
	
	
	
	@Override
	protected void initData() {
		// The handler is built first so that setHandler receives the instance and not null.
		initHandler();
		setHandler(mHandler);
	}



	@Override
	protected void initModules() {
		 addModule(CalculateMethodModule.class);
		 addModule(SalaryModule.class);
		 addModule(SelectCityModule.class);
		 addModule(SocialSecurityScaleModule.class);
	}

	@Override
	protected Input calcMethod() {
		 mInput.setIncome(getDouble(SalaryModule.class));
		 mInput.setStartPayPoint(mPersonalIncomeTax.getTaxSection().getStartPayPoint());
		 LogMgr.i("www", "===="+ mPersonalIncomeTax.getTaxSection().getStartPayPoint());
		 mInput.setTaxSectionCount(mPersonalIncomeTax.getTaxSection().getCount());
		 // The calculate-method module's boolean is stored as the reverse flag, telling the
		 // consumer of this input which way to read the salary set above.
		 mInput.setReverse(getBoolean(CalculateMethodModule.class));
		 mInput.setItSets(SalaryTaxUtil.taxDetailsToItSets(mPersonalIncomeTax.getTaxSection().getDetail()));
		 LocalInsureFundInfo info = (LocalInsureFundInfo) getValue(SocialSecurityScaleModule.class);
		 mInput.setInsureFundInfo(SalaryTaxUtil.localToNative(info));
		 // localToNative runs a second time here only to build the log text; the value stored in
		 // the input comes from the call above.
		 LogMgr.i(this.toString(), "===insure fund info=="+SalaryTaxUtil.localToNative(info));
		 LogMgr.i("www", "===="+ mInput);
		 return mInput;
	}
	@Override
	public String getCalcTitleName() {
		return "月薪";
	}


}
