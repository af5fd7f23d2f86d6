/*
 * Shows the result of a car bought on a loan. The totals, monthly payment and extra cost come from
 * a CarLoanOutput. Necessary spend and commercial insurance come from the derived CarFullOutput.
 * The user can change the first-pay percentage and the payment period through an options popup, or
 * edit insurance and spend in child activities. Every returned change updates mCarLoanInput, and
 * then initBaseData recomputes both outputs before setTvValues redraws. The option lists are
 * loaded in initData.
 */
package com.ixtetix.calc.lib.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.CommerialInsuranceActivity;
import com.ixtetix.calc.lib.activity.NecessarySpendActivity;
import com.ixtetix.calc.lib.activity.popup.CarFullOptionsActivity;
import com.ixtetix.calc.lib.interfaces.ICalcResult;
import com.ixtetix.calc.lib.util.LoanMonthUtil;
import com.ixtetix.calc.lib.views.MoneyTextView;
import com.ixtetix.loancalculator.CarFullInput;
import com.ixtetix.loancalculator.CarFullOutput;
import com.ixtetix.loancalculator.CarLoanInput;
import com.ixtetix.loancalculator.CarLoanOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.LoanCalculator;

import java.util.ArrayList;

import lib.self.LogMgr;
import lib.self.util.res.ResLoader;
import lib.self.utils.Util;

/**
 * 车贷结果-按揭.
 */
public class CarLoanResult extends CompositeCarResult {
	
	/**
	 * Four distinct request codes, numbered 1 to 4, each chained from the previous one.
	 * hanleActivityResult switches on them.
	 */
	private static final int KRequestCodeCI = 1,
							 KRequestCodeNS = KRequestCodeCI + 1,
							 KRequestCodeFirstPayPercent = KRequestCodeNS + 1,
							 KRequestCodePaymentPeriod = KRequestCodeFirstPayPercent + 1;

	/**
	 * Option strings loaded from array resources in initData. They are sent whole to the options
	 * popup, and the chosen string is parsed back as an integer.
	 */
	private ArrayList<String> mFirstPayPercents,
							  mPaymentPeriods;
	
	private View mLayoutFirstPayPercent,
				 mLayoutPaymentPeriod,
				 mLayoutNS,
				 mLayoutCI;
	
	private TextView mTvCarLoanCarPrice,
	
				 mTvResultContentLabel;
	
	private MoneyTextView mTvCarLoanSpendSum,
					mTvCarLoanFirstPay,
						mTvCarLoanMonthlySpend,
						mTvCarLoanExtraSpend,
						
						mTvCarLoanFirstPayPercent,
						mTvCarLoanPaymentPeriod,
						
						mTvCarLoanNs,
						mTvCarLoanCi;
	
	/**
	 * The editable loan input is the single source of truth. The two outputs and the full input
	 * are recomputed from it by initBaseData.
	 */
	private CarLoanInput mCarLoanInput;
	private CarFullInput mCarFullInput;
	
	private CarLoanOutput mCarLoanOutput;
	private CarFullOutput mCarFullOutput;
	
	private View mRootView;

	public CarLoanResult(Input input, ViewGroup vg, ICalcResult calcResult) {
		super(input, vg, calcResult);
	}
	
	@Override
	protected void setInput(Input input) {
		// A non-CarLoanInput is ignored, and initBaseData is not run.
		if(input instanceof CarLoanInput){
			mCarLoanInput = (CarLoanInput) input;
			initBaseData();
		}
	}
	
	@Override
	protected void initData() {

		super.initData();
		
		// Runs after super.initData, so the option lists exist before onClick can send them.
		mFirstPayPercents = Util.objArray2ArrayList(ResLoader.getStringArray(R.array.first_pay_percent));
		mPaymentPeriods = Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_loan_period_value));
	}
	
	@Override
	protected void findViews() {

		mTvCarLoanSpendSum = (MoneyTextView) findViewById(R.id.car_loan_spend_sum);
		mTvCarLoanFirstPay = (MoneyTextView) findViewById(R.id.car_loan_first_pay);
		mTvCarLoanMonthlySpend = (MoneyTextView) findViewById(R.id.car_loan_monthly_spend);
		mTvCarLoanExtraSpend = (MoneyTextView) findViewById(R.id.car_loan_extra_spend);
		
		mTvCarLoanCarPrice = (TextView) findViewById(R.id.car_loan_car_price);
		mTvCarLoanFirstPayPercent = (MoneyTextView) findViewById(R.id.car_loan_first_pay_percent);
		mTvCarLoanPaymentPeriod = (MoneyTextView) findViewById(R.id.car_loan_payment_period);
		
		mTvCarLoanNs = (MoneyTextView) findViewById(R.id.car_loan_ns);
		mTvCarLoanCi = (MoneyTextView) findViewById(R.id.car_loan_ci);
		
		mTvResultContentLabel = (TextView) findViewById(R.id.result_content_label_tv);
		
		mLayoutFirstPayPercent = findViewById(R.id.layout_first_pay_percent);
		mLayoutPaymentPeriod = findViewById(R.id.layout_payment_period);
		mLayoutNS = findViewById(R.id.layout_ns);
		mLayoutCI = findViewById(R.id.layout_ci);
		
		mRootView = findViewById(R.id.root_view);
	}

	@Override
	protected void setViewsValue() {
		
		setTvValues();
		setClickLsn();
		
		SpannableString ss = new SpannableString(ResLoader.getString(R.string.calc_result_content_label));
		ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvResultContentLabel.setText(ss);
	}
	
	@Override
	protected int getContentViewRsId() {
		return R.layout.calc_result_car_full_module_1;
	}
	
	/**
	 * 初始化各种数据.
	 */
	private void initBaseData(){
		
		// The loan output supplies the total, monthly and extra payments and the first-pay amount.
		// The full output, computed from the input derived through getCarFullInput, supplies
		// necessary spend and commercial insurance.
		mCarLoanOutput = (CarLoanOutput) LoanCalculator.getLoanResult(mCarLoanInput);
		
		mCarFullInput = mCarLoanInput.getCarFullInput();
		mCarFullOutput = (CarFullOutput) LoanCalculator.getLoanResult(mCarFullInput);
		
		LogMgr.i("www", "==car loan input==" + mCarLoanInput);
		LogMgr.i("www", "==car loan output==" + mCarLoanOutput);
	}
	
	private void setTvValues(){
		
		String spendSum = limitDouble2Dcimal(mCarLoanOutput.getTotalPayment());
		String monthlySpend = limitDouble2Dcimal(mCarLoanOutput.getMonthlyPayment());
		String extraSpend = limitDouble2Dcimal(mCarLoanOutput.getMorePayment());
		String carPrice = limitDouble2Dcimal(mCarFullInput.getGouCheJiaGe());
		
		// The rate is multiplied by 100, and the int cast truncates rather than rounds. For
		// example, a rate of 0.3 displays as "30".
		String firstPayPercent = Integer.valueOf((int) (mCarLoanInput.getFirstPayRate() * 100)).toString();
		// Integer division turns months into whole years: 36 gives "3", and 30 gives "2".
		String paymentPeriod = Integer.valueOf(mCarLoanInput.getLoanMonth() / 12).toString();
		
		String ns = limitDouble2Dcimal(mCarFullOutput.getBiYaoHuaFei());
		String ci = limitDouble2Dcimal(mCarFullOutput.getShangYeBaoXian());
		
		// The displayed first payment adds the upfront costs to the loan's down payment. For
		// example, 30000 + 10000 + 5000 is shown as "45000.00".
		String firstPay = limitDouble2Dcimal(
				mCarLoanOutput.getFirstPayAmount() + 
				mCarFullOutput.getBiYaoHuaFei() + 
				mCarFullOutput.getShangYeBaoXian());
		
		// The total, the percentage and the period use the zoom-disabled setter. The other money
		// values use the inherited setMoneyTvValue.
		setMoneyTvValueZoomDisable(mTvCarLoanSpendSum, spendSum);		
		setMoneyTvValue(mTvCarLoanFirstPay, firstPay);
		setMoneyTvValue(mTvCarLoanMonthlySpend, monthlySpend);
		setMoneyTvValue(mTvCarLoanExtraSpend, extraSpend);
		
		mTvCarLoanCarPrice.setText(carPrice);
		setMoneyTvValueZoomDisable(mTvCarLoanFirstPayPercent, firstPayPercent);
		setMoneyTvValueZoomDisable(mTvCarLoanPaymentPeriod, paymentPeriod);
		setMoneyTvValue(mTvCarLoanNs, ns);	
		setMoneyTvValue(mTvCarLoanCi, ci);	
		
		LogMgr.i("www", "==mCarLoanInput.getAnnualRate()==" + mCarLoanInput.getAnnualRate());
	}
	
	/**
	 * Zoom-in is disabled before useInitSize, so the view is sized for the value without enlarging
	 * it. Only then is the animated text set.
	 */
	private void setMoneyTvValueZoomDisable(MoneyTextView tv, String value){
		tv.setZoomInEnable(false);
		tv.useInitSize(value);
		tv.setUseAnim(true);
		tv.setText(value);
	}
	
	private void setClickLsn(){
		
		mLayoutFirstPayPercent.setOnClickListener(this);
		mLayoutPaymentPeriod.setOnClickListener(this);
		
		mLayoutNS.setOnClickListener(this);
		mLayoutCI.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		// The insurance and spend rows pass the whole loan input under "Input". The option rows
		// pass a list, a title and a unit string to CarFullOptionsActivity.
		if(v.equals(mLayoutCI)){
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("Input", mCarLoanInput);
			bundle.putString("title_bar_mid_text", ResLoader.getString(R.string.titlebar_commerial_insurance));
			startActivityForResult(bundle, CommerialInsuranceActivity.class, KRequestCodeCI);
			
		}else if(v.equals(mLayoutNS)){
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("Input", mCarLoanInput);
			bundle.putString("title_bar_mid_text", ResLoader.getString(R.string.titlebar_necessary_spend));
			startActivityForResult(bundle, NecessarySpendActivity.class, KRequestCodeNS);

		}else if(v.equals(mLayoutFirstPayPercent)){
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("car_full_list_options", mFirstPayPercents);
			bundle.putString("title_options", "首付额度");
			bundle.putString("单位", "%");
			startActivityForResult(bundle, CarFullOptionsActivity.class, KRequestCodeFirstPayPercent);
			
		}else if(v.equals(mLayoutPaymentPeriod)){

			Bundle bundle = new Bundle();
			bundle.putSerializable("car_full_list_options", mPaymentPeriods);
			bundle.putString("title_options", "还款年限");
			bundle.putString("单位", "年");
			startActivityForResult(bundle, CarFullOptionsActivity.class, KRequestCodePaymentPeriod);
		}
	}
	
	@Override
	public void hanleActivityResult(int requestCode, int resultCode, Intent data){
		
		switch (requestCode) {
		case KRequestCodeCI:
			if(resultCode == Activity.RESULT_OK){
				
				// The edited input returned by the child replaces the stored one before both
				// outputs are recomputed.
				mCarLoanInput =  (CarLoanInput) data.getSerializableExtra("Input");
				initBaseData();
				
				setTvValues();
				
				animTv(mRootView);
			}
			break;
			
		case KRequestCodeNS:
			if(resultCode == Activity.RESULT_OK){
				
				mCarLoanInput =  (CarLoanInput) data.getSerializableExtra("Input");
				initBaseData();
				
				setTvValues();
			
				animTv(mRootView);
			}	
			break;
			
		case KRequestCodeFirstPayPercent:
			if (resultCode == Activity.RESULT_OK) {
				// The chosen option comes back under "car_full_options" and is parsed as a whole
				// percentage: "30" becomes 0.3. A non-numeric option would throw
				// NumberFormatException.
				String firstPayPercent = data.getStringExtra("car_full_options");
				mCarLoanInput.setFirstPayRate(Integer.parseInt(firstPayPercent) / 100f);
				
				initBaseData();
				setTvValues();
				
				// Unlike the insurance and spend cases, this branch uses scheduleAnim and checks
				// mRootView for null first.
				if(mRootView != null) scheduleAnim(mRootView);
			}
			break;
			
		case KRequestCodePaymentPeriod:
			if (resultCode == Activity.RESULT_OK) {
				String option = data.getStringExtra("car_full_options");
				int intPaymentPeriod = Integer.parseInt(option);
				// Years are converted to months, so "3" becomes 36. The annual rate is looked up
				// for that term and divided by 100 before it is stored, so a lookup of 4.75 is
				// stored as 0.0475.
				int loanMonth = intPaymentPeriod * 12;
				double rate = LoanMonthUtil.getRateByLoanMonth(loanMonth) / 100.0;

				// The term and the rate are set together, so the recomputed payments use the rate
				// that matches the new term.
				mCarLoanInput.setLoanMonth(loanMonth);
				mCarLoanInput.setAnnualRate(rate);
				
				initBaseData();
				setTvValues();
				
				if(mRootView != null) scheduleAnim(mRootView);
			}
			break;

		default:
			break;
		}
	}


}
