/*
 * Shows the result of a full-payment car purchase and lets the user open the commercial-insurance
 * or necessary-spend editors. setInput keeps the CarLoanInput, and initBaseData turns it into a
 * CarFullInput and CarFullOutput. setTvValues reads both of those fields, so initBaseData must
 * have run before setViewsValue draws the screen. When an editor returns RESULT_OK,
 * hanleActivityResult takes the edited CarLoanInput from the "Input" extra. It then recomputes,
 * redraws the values and animates the root view.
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

import com.ixtetix.calc.lib.CalcApp;
import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.CommerialInsuranceActivity;
import com.ixtetix.calc.lib.activity.NecessarySpendActivity;
import com.ixtetix.calc.lib.interfaces.ICalcResult;
import com.ixtetix.calc.lib.views.MoneyTextView;
import com.ixtetix.loancalculator.CarFullInput;
import com.ixtetix.loancalculator.CarFullOutput;
import com.ixtetix.loancalculator.CarLoanInput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.LoanCalculator;

import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.res.ResLoader;

/**
 * 车贷结果-全款.
 */
public class CarFullResult extends CompositeCarResult {
	
/**
 * Request codes that tell hanleActivityResult which child screen a result came from. The two
 * values must stay distinct.
 */
private static final int KRequestCodeCI = 1;
private static final int KRequestCodeNS = 2;

private static final String KDefaultText = "0.00";

/**
 * The two clickable rows open the editors. mRootView is the view that animTv animates after a
 * refresh.
 */
private View mLayoutCI,
			 mLayoutNS,
			 mRootView;

private TextView mTvCarFullCarPrice,
				 mTvResultContentLabel;

private MoneyTextView mTvCarFullSumCost,
				mTvCarFullNS,
				mTvCarFullCI;

/**
 * The loan input is the value that is edited and round-tripped through the child activities. The
 * full input and output are always derived from it by initBaseData.
 */
private CarLoanInput mCarLoanInput;
private CarFullInput mCarFullInput;
private CarFullOutput mCarFullOutput;

	public CarFullResult(Input input, ViewGroup vg, ICalcResult calcResult) {
		super(input, vg, calcResult);
	}

	@Override
	protected void setInput(Input input) {
		// Other Input types are ignored, which leaves the derived fields unset.
		if(input instanceof CarLoanInput){
			mCarLoanInput = (CarLoanInput) input;
			initBaseData();
		}
	}
	
	@Override 
	protected void initData() {

		super.initData();
	}

	@Override
	protected void findViews() {

		mTvCarFullSumCost = (MoneyTextView) findViewById(R.id.car_full_sum_cost_tv);
		mTvCarFullCarPrice = (TextView) findViewById(R.id.car_full_car_price_tv);
		mTvCarFullNS = (MoneyTextView) findViewById(R.id.car_full_ns_tv);
		mTvCarFullCI = (MoneyTextView) findViewById(R.id.car_full_ci_tv);
		mRootView = findViewById(R.id.root_view);
		mLayoutCI = findViewById(R.id.car_full_ci);
		mLayoutNS = findViewById(R.id.car_full_ns);
		
		mTvResultContentLabel = (TextView) findViewById(R.id.result_content_label_tv);
}

	@Override
	protected void setViewsValue() {
		setTvValues();
		
		mLayoutCI.setOnClickListener(this);
		mLayoutNS.setOnClickListener(this);
		
		// Colours and bolds only the first character of the label. The string resource must have
		// at least one character, because setSpan throws IndexOutOfBoundsException when its end
		// goes past the text length.
		SpannableString ss = new SpannableString(ResLoader.getString(R.string.calc_result_content_label));
		ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvResultContentLabel.setText(ss);

	}

	@Override
	protected int getContentViewRsId() {
		return R.layout.calc_result_car_full_module_2;
	}
	
	private void setTvValues(){
		// The total-cost view has zoom-in disabled and a fixed 50dp size, converted to pixels,
		// before it is sized for its text.
		mTvCarFullSumCost.setZoomInEnable(false);
		mTvCarFullSumCost.setTextSize(FitDpUtil.dpToPx(50, CalcApp.ct()));
		// Each amount is formatted to two decimals, and that same string is used both to pick the
		// initial size and as the animated text.
		String textAllCost = limitDouble2Dcimal(mCarFullOutput.getQuanKuanZongHuaFei());
		mTvCarFullSumCost.useInitSize(textAllCost);
		mTvCarFullSumCost.setUseAnim(true);
		mTvCarFullSumCost.setText(textAllCost);
		
		mTvCarFullCarPrice.setText(KDefaultText);
		
		String textNecessaryCost = limitDouble2Dcimal(mCarFullOutput.getBiYaoHuaFei());
		mTvCarFullNS.useInitSize(textNecessaryCost);
		mTvCarFullNS.setUseAnim(true);
		mTvCarFullNS.setText(textNecessaryCost);
		
		String CI = limitDouble2Dcimal(mCarFullOutput.getShangYeBaoXian());
		mTvCarFullCI.useInitSize(CI);
		mTvCarFullCI.setUseAnim(true);
		mTvCarFullCI.setText(CI);
		
		// The car price comes from the derived input rather than the output.
		mTvCarFullCarPrice.setText(limitDouble2Dcimal(mCarFullInput.getGouCheJiaGe()));
	}

	@Override
	public void onClick(View v) {
		
		// Both branches send the current loan input under "Input" and a title under
		// "title_bar_mid_text". The child activity is expected to return the edited input under
		// the same "Input" key.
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
			
		}
	}

	@Override
	public void hanleActivityResult(int requestCode, int resultCode, Intent data){
		
		switch (requestCode) {
		case KRequestCodeCI:
			// Any result other than RESULT_OK leaves the input and the display unchanged.
			if(resultCode == Activity.RESULT_OK){
				
				// The returned input replaces the stored one, so initBaseData must run before
				// setTvValues, or the old output would be shown.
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

		default:
			break;
		}
		
	}	
	
	/**
	 * 初始化各种数据.
	 */
	protected void initBaseData(){
		
		// The full-payment input is derived from the loan input, and the generic calculator result
		// is cast to CarFullOutput. The cast assumes the calculator returns that type for a
		// CarFullInput.
		mCarFullInput = mCarLoanInput.getCarFullInput();
		mCarFullOutput = (CarFullOutput) LoanCalculator.getLoanResult(mCarFullInput);
	}	
	
}
