/*
 * Shows, for one salary, what the employee and the employer each pay into every social insurance
 * and the housing fund, along with the base each amount is figured on. initData picks one of three
 * calculation kinds from the intent, runs LoanCalculator on the passed input and keeps the
 * insurance-fund output, the insurance info and the income. findViews binds the widgets, and
 * setViewsValue then fills them: amounts with two decimals, bases as whole numbers. setViewsValue
 * depends on both earlier steps, since it reads the fields initData sets and writes to the views
 * findViews binds.
 */
package com.ixtetix.calc.lib.activity;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.util.StringUtil;
import com.ixtetix.loancalculator.FwdInsureFundInput;
import com.ixtetix.loancalculator.FwdInsureFundOutput;
import com.ixtetix.loancalculator.IncomeBonusInput;
import com.ixtetix.loancalculator.IncomeBonusOutput;
import com.ixtetix.loancalculator.IncomeTaxInput;
import com.ixtetix.loancalculator.IncomeTaxOutput;
import com.ixtetix.loancalculator.InsureFundInfo;
import com.ixtetix.loancalculator.LoanCalculator;

import lib.self.LogMgr;
import lib.self.utils.NumberUtil;

public class InsureFundPayDetailsActivity extends BaseActivity {
	
	/**
	 * Per-item personal and employer amounts, plus the totals, shown in the upper table; set in
	 * initData.
	 */
	private FwdInsureFundOutput mFwdInsureFundOutput;
	/**
	 * User-entered bases and their upper and lower limits; together with mSalary they decide each
	 * base that is shown.
	 */
	private InsureFundInfo mInsureFundInfo;
	
	private TextView mTvPensionGr;		//养老保险个人缴费gr
	private TextView mTvPensionDw;		//养老保险单位缴费dw
	private TextView mTvMedicalGr;		//医疗保险个人缴费gr
	private TextView mTvMedicalDw;		//医疗保险单位缴费dw
	private TextView mTvUnemploymentDw;	//失业保险   单位缴费dw
	private TextView mTvInjuryDw;		//工伤保险	       单位缴费dw
	private TextView mTvUnemploymentGr;	//失业保险   个人缴费gr
	private TextView mTvFertilityDw;	//生育保险	       单位缴费dw
	private TextView mTvFundGr;			//住房公积金     个人缴费gr
	private TextView mTvFundDw;			//住房公积金     单位缴费dw
	private TextView mTvSumGr;			//总计	  个人缴费gr
	private TextView mTvSumDw;			//总计	  单位缴费dw
	
	private TextView mTvPensionBase;		//养老保险底数
	private TextView mTvMedicalBase;		//医疗保险底数
	private TextView mTvUnemploymentBase;	//失业保险底数
	private TextView mTvInjuryBase;			//工伤保险底数
	private TextView mTvFertilityBase;		//生育保险底数
	private TextView mTvFundBase;			//住房公积金底数
	
	private TextView mTvMajorMedicalBase;		//大病医疗底数
	private View mLayoutMajorMedicalBase;		//大病医疗底数布局
	
	private View mLayoutMajorMedical;		//大病医疗布局
	private TextView mTvMajorMedicalDw;		//大病医疗  单位缴费dw
	private TextView mTvMajorMedicalGr;		//大病医疗  个人缴费gr
	
	/**
	 * Hidden together with the two major medical layouts when there are no major medical amounts.
	 */
	private View mDividerMajorMedical;
	
	private double  mSalary;				//税前月收入
	
	@Override
	public int getContentViewId() {
		return R.layout.activity_insure_fund_pay_details;
	}

	@Override
	public void initData() {
		// Only three values of this extra are handled; for any other, the three fields below keep
		// their defaults.
		String clacClassify=getIntent().getStringExtra("clac_classify");
		//按月税后计算中的计算
		if(clacClassify.equals("month_salary_result")) {
			IncomeTaxInput input=(IncomeTaxInput) getIntent().getSerializableExtra("Input");
			// getLoanResult returns a general result whose real type follows the input type, so
			// the cast must match the input class read just above.
			IncomeTaxOutput output=(IncomeTaxOutput)LoanCalculator.getLoanResult(input);
			
			//社保公积金输入参数
			mInsureFundInfo=new InsureFundInfo(input.getInsureFundInfo());
			//社保公积金输出参数
			mFwdInsureFundOutput=new FwdInsureFundOutput(output.getFwdInsureFundOutput());
		
			mSalary=input.getIncome();
		//五险一金计算功能
		}else if(clacClassify.equals("five_insure_one_fund_result")) {
			FwdInsureFundInput input=(FwdInsureFundInput) getIntent().getSerializableExtra("Input");
			
			//社保公积金输入参数
			mInsureFundInfo=new InsureFundInfo(input.getInsureFundInfo());
			//社保公积金输出参数
			mFwdInsureFundOutput=(FwdInsureFundOutput)LoanCalculator.getLoanResult(input);
			
			mSalary=input.getIncome();
		//年终奖税后里面的计算
		}else if(clacClassify.equals("year_end_bonus_result")) {
			IncomeBonusInput input=(IncomeBonusInput) getIntent().getSerializableExtra("Input");
			IncomeBonusOutput output=(IncomeBonusOutput)LoanCalculator.getLoanResult(input);
			
			//社保公积金输入参数
			mInsureFundInfo=new InsureFundInfo(input.getInsureFundInfo());
			//社保公积金输出参数
			mFwdInsureFundOutput=new FwdInsureFundOutput(output.getIncomeTaxOutput().getFwdInsureFundOutput());
		
			mSalary=input.getIncome();
		}
	}

	@Override
	public void findViews() {
		
		mTvPensionGr=(TextView) findViewById(R.id.tv_pension_gr);
		mTvPensionDw=(TextView) findViewById(R.id.tv_pension_dw);
		mTvMedicalGr=(TextView) findViewById(R.id.tv_medical_gr);
		mTvMedicalDw=(TextView) findViewById(R.id.tv_medical_dw);
		mTvUnemploymentDw=(TextView) findViewById(R.id.tv_unemployment_dw);
		mTvInjuryDw=(TextView) findViewById(R.id.tv_injury_dw);
		mTvUnemploymentGr=(TextView) findViewById(R.id.tv_unemployment_gr);
		mTvFertilityDw=(TextView) findViewById(R.id.tv_fertility_dw);
		mTvFundGr=(TextView) findViewById(R.id.tv_fund_gr);
		mTvFundDw=(TextView) findViewById(R.id.tv_fund_dw);
		mTvSumGr=(TextView) findViewById(R.id.tv_sum_gr);
		mTvSumDw=(TextView) findViewById(R.id.tv_sum_dw);
		
		mTvPensionBase=(TextView) findViewById(R.id.tv_pension_base);
		mTvMedicalBase=(TextView) findViewById(R.id.tv_medical_base);
		mTvUnemploymentBase=(TextView) findViewById(R.id.tv_unemployment_base);
		mTvInjuryBase=(TextView) findViewById(R.id.tv_injury_base);
		mTvFertilityBase=(TextView) findViewById(R.id.tv_fertility_base);
		mTvFundBase=(TextView) findViewById(R.id.tv_fund_base);
		
		mTvMajorMedicalBase=(TextView) findViewById(R.id.tv_major_medical_base);
		mLayoutMajorMedicalBase=findViewById(R.id.layout_major_medical_base);
		
		mLayoutMajorMedical=findViewById(R.id.layout_major_medical);
		mTvMajorMedicalDw=(TextView) findViewById(R.id.tv_major_medical_dw);
		mTvMajorMedicalGr=(TextView) findViewById(R.id.tv_major_medical_gr);
		
		mDividerMajorMedical=findViewById(R.id.divider_major_medical);
	}
	
	/**
	 * Converts the value to a string and parses it back as a double before cutting it to two
	 * decimals, so obj must print as a number.
	 */
	private void setTextViewDoubleValue(TextView tv,Object obj) {
		tv.setText(NumberUtil.limitDoubleDecimal(Double.parseDouble(StringUtil.toString(obj)), 2));
	}
	
	/**
	 * Formats the value's string form as an integer-style text, which is used for the bases.
	 */
	private void setTextViewIntValue(TextView tv,Object obj) {
		tv.setText(NumberUtil.toIntStyle(StringUtil.toString(obj)));
	}
	
	@Override
	public void setViewsValue() {
		//养老保险
		double pensionGr = mFwdInsureFundOutput.getPensionGr();
		// Dw is the employer share and Gr the personal share, following the field comments.
		double pensionDw = mFwdInsureFundOutput.getPensionDw();
		//医疗保险
		double medicalGr = mFwdInsureFundOutput.getMedicalGr();
		double medicalDw = mFwdInsureFundOutput.getMedicalDw();
		//失业保险
		double unemploymentDw = mFwdInsureFundOutput.getUnemploymentDw();
		double unemploymentGr = mFwdInsureFundOutput.getUnemploymentGr();
		//工伤保险
		double injuryDw = mFwdInsureFundOutput.getInjuryDw();
		//生育保险
		double fertilityDw = mFwdInsureFundOutput.getFertilityDw();
		//住房公积金
		double fundGr = mFwdInsureFundOutput.getFundGr();
		double fundDw = mFwdInsureFundOutput.getFundDw();
		//合计
		double insureFundPayGr = mFwdInsureFundOutput.getInsureFundPayGr();
		double insureFundPayDw = mFwdInsureFundOutput.getInsureFundPayDw();
		//大病医疗
		double majorMedicalDw = mFwdInsureFundOutput.getMajorMedicalDw();
		double majorMedicalGr = mFwdInsureFundOutput.getMajorMedicalGr();
		
		//取到用户输入的底数
		//养老保险
		double pensionBase=mInsureFundInfo.getPensionBase();
		//医疗保险
		double medicalBase=mInsureFundInfo.getMedicalBase();
		//失业保险
		double unemploymentBase=mInsureFundInfo.getUnemploymentBase();
		//工伤保险
		double injuryBase=mInsureFundInfo.getInjuryBase();
		//生育保险
		double fertilityBase=mInsureFundInfo.getFertilityBase();
		//住房公积金
		double fundBase=mInsureFundInfo.getFundBase();
		
		//大病医疗
		double majorMedicalBase=mInsureFundInfo.getMajorMedicalBase();
		
		//取到用户各种社保的上下限参数设置
		//养老保险
		double pensionMaxBase=mInsureFundInfo.getPensionMaxBase();
		double pensionMinBase=mInsureFundInfo.getPensionMinBase();
		//医疗保险
		double medicalMaxBase=mInsureFundInfo.getMedicalMaxBase();
		double medicalMinBase=mInsureFundInfo.getMedicalMinBase();
		//失业保险
		double unemploymentMaxBase=mInsureFundInfo.getUnemploymentMaxBase();
		double unemploymentMinBase=mInsureFundInfo.getUnemploymentMinBase();
		//工伤保险
		double injuryMaxBase=mInsureFundInfo.getInjuryMaxBase();
		double injuryMinBase=mInsureFundInfo.getInjuryMiBase();
		//生育保险
		double fertilityMaxBase=mInsureFundInfo.getFertilityMaxBase();
		double fertilityMinBase=mInsureFundInfo.getFertilityMinBase();
		//住房公积金
		double fundMaxBase=mInsureFundInfo.getFundMaxBase();
		double fundMinBase=mInsureFundInfo.getFundMinBase();
		
		//大病医疗
		double majorMedicalMaxBase=mInsureFundInfo.getMajorMedicalMaxBase();
		double majorMedicalMinBase=mInsureFundInfo.getMajorMedicalMinBase();
		
		setTextViewDoubleValue(mTvPensionGr, pensionGr);
		setTextViewDoubleValue(mTvPensionDw, pensionDw);
		
		setTextViewDoubleValue(mTvMedicalGr, medicalGr);
		setTextViewDoubleValue(mTvMedicalDw, medicalDw);
		
		setTextViewDoubleValue(mTvUnemploymentDw, unemploymentDw);
		setTextViewDoubleValue(mTvInjuryDw, injuryDw);
		
		setTextViewDoubleValue(mTvUnemploymentGr, unemploymentGr);
		setTextViewDoubleValue(mTvFertilityDw, fertilityDw);
		
		setTextViewDoubleValue(mTvFundGr, fundGr);
		setTextViewDoubleValue(mTvFundDw, fundDw);
		
		setTextViewDoubleValue(mTvSumGr, insureFundPayGr);
		setTextViewDoubleValue(mTvSumDw, insureFundPayDw);
		
		// Negative values in both major medical shares mean the item does not apply, so its amount
		// row, divider and base row are all hidden.
		if(majorMedicalDw<0&&majorMedicalGr<0) {
			goneView(mLayoutMajorMedical);
			goneView(mDividerMajorMedical);
			goneView(mLayoutMajorMedicalBase);
			
			LogMgr.i("www", "=="+"majorMedicalDw=="+majorMedicalDw);
			LogMgr.i("www", "=="+"majorMedicalGr=="+majorMedicalGr);
		}else {
			setTextViewDoubleValue(mTvMajorMedicalDw, majorMedicalDw);
			// A personal share of zero or less leaves the view with whatever text the layout
			// already had.
			if(majorMedicalGr>0)setTextViewDoubleValue(mTvMajorMedicalGr, majorMedicalGr);
			// Unlike the other bases, the major medical base is always the entered base clamped to
			// its limits, never the salary.
			setTextViewIntValue(mTvMajorMedicalBase, getValueBase(majorMedicalBase,majorMedicalMaxBase, majorMedicalMinBase));
		}
		
		// Debug log of the pension base inputs, to check which branch of the base choice below
		// runs.
		LogMgr.i("www", "=="+"pensionBase=="+pensionBase+"=="+"salary=="+mSalary+"=="+"pensionMaxBase=="+pensionMaxBase+"=="+"pensionMinBase=="+pensionMinBase);
		
		// A positive entered base is shown as it is; otherwise the salary is clamped to the
		// limits, for example a salary of 2000 with a 3000 minimum shows 3000.
		setTextViewIntValue(mTvPensionBase, pensionBase>0?pensionBase:getValueBase(mSalary,pensionMaxBase, pensionMinBase));;
		setTextViewIntValue(mTvMedicalBase, medicalBase>0?medicalBase:getValueBase(mSalary,medicalMaxBase, medicalMinBase));;
		setTextViewIntValue(mTvUnemploymentBase, unemploymentBase>0?unemploymentBase:getValueBase(mSalary,unemploymentMaxBase, unemploymentMinBase));;
		setTextViewIntValue(mTvInjuryBase, injuryBase>0?injuryBase:getValueBase(mSalary,injuryMaxBase, injuryMinBase));;
		setTextViewIntValue(mTvFertilityBase, fertilityBase>0?fertilityBase:getValueBase(mSalary,fertilityMaxBase, fertilityMinBase));;
		setTextViewIntValue(mTvFundBase, fundBase>0? fundBase:getValueBase(mSalary,fundMaxBase, fundMinBase));;
	}
	
	//获取底数
	public double getValueBase(double salary,double maxValue,double minValue) {
		// Clamps salary into [minValue, maxValue]: with a max of 20000 and a min of 3000, a salary
		// of 30000 gives min(30000,20000)=20000 and then max(20000,3000)=20000, and a salary of
		// 2000 gives 3000. If minValue is above maxValue, minValue wins.
		return Math.max(Math.min(salary, maxValue), minValue);
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		// Calls the base title bar setup first, then adds the centred title text.
		getTitleBar().addTextViewMid(R.string.insure_fund_details_title_mid_text);
	}

}
