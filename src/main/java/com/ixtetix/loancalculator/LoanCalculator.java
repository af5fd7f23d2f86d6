package com.ixtetix.loancalculator;

import com.ixtetix.swig.Ahead;
import com.ixtetix.swig.AverageCapitalLoan;
import com.ixtetix.swig.AverageCapitalPlusInterestLoan;
import com.ixtetix.swig.Balloon;
import com.ixtetix.swig.CarFull;
import com.ixtetix.swig.CarLoan;
import com.ixtetix.swig.ChongqingHouseDuty;
import com.ixtetix.swig.CombinedLoan;
import com.ixtetix.swig.DynamicRate;
import com.ixtetix.swig.HouseLoan;
import com.ixtetix.swig.HuoQi;
import com.ixtetix.swig.IncomeBonus;
import com.ixtetix.swig.IncomeTax;
import com.ixtetix.swig.InsureFund;
import com.ixtetix.swig.Residual;
import com.ixtetix.swig.SecondHandHouseTradeTax;
import com.ixtetix.swig.ShanghaiHouseDuty;

/**
 * <p>提供统一的贷款计算器调用接口，使用方法举例如下：<br />
 * <code>
 * Output output = LoanCalculator.getLoanResult(new AheadInput());<br />
 * if (output instanceof AheadOutput) {<br />
 * &nbsp;&nbsp; AheadOutput result = (AheadOutput)output;
 * }<br />
 * </code></p>
 * 
 * <p>支持的贷款计算器列表：<br />
 * {@link com.ixtetix.loancalculator.AheadInput} <--> {@link com.ixtetix.loancalculator.AheadOutput}<br />
 * {@link com.ixtetix.loancalculator.AverageCapitalLoanInput} <--> {@link com.ixtetix.loancalculator.AverageCapitalLoanOutput}<br />
 * {@link com.ixtetix.loancalculator.AverageCapitalPlusInterestLoanInput} <--> {@link com.ixtetix.loancalculator.AverageCapitalPlusInterestLoanOutput}<br />
 * {@link com.ixtetix.loancalculator.BalloonInput} <--> {@link com.ixtetix.loancalculator.BalloonOutput}<br />
 * {@link com.ixtetix.loancalculator.CarFullInput} <--> {@link com.ixtetix.loancalculator.CarFullOutput}<br />
 * {@link com.ixtetix.loancalculator.CarLoanInput} <--> {@link com.ixtetix.loancalculator.CarLoanOutput}<br />
 * {@link com.ixtetix.loancalculator.ChongqingHouseDutyInput} <--> {@link com.ixtetix.loancalculator.ChongqingHouseDutyOutput}<br />
 * {@link com.ixtetix.loancalculator.DynamicRateInput} <--> {@link com.ixtetix.loancalculator.DynamicRateOutput}<br />
 * {@link com.ixtetix.loancalculator.HouseLoanInput} <--> {@link com.ixtetix.loancalculator.HouseLoanOutput}<br />
 * {@link com.ixtetix.loancalculator.ResidualInput} <--> {@link com.ixtetix.loancalculator.ResidualOutput}<br />
 * {@link com.ixtetix.loancalculator.SecondHandHouseTradeTaxInput} <--> {@link com.ixtetix.loancalculator.SecondHandHouseTradeTaxOutput}<br />
 * {@link com.ixtetix.loancalculator.ShanghaiHouseDutyInput} <--> {@link com.ixtetix.loancalculator.ShanghaiHouseDutyOutput}<br />
 * {@link com.ixtetix.loancalculator.CombinedInput} <--> {@link com.ixtetix.loancalculator.CombinedOutput}<br />
 * {@link com.ixtetix.loancalculator.IncomeTaxInput} <--> {@link com.ixtetix.loancalculator.IncomeTaxOutput}<br />
 * {@link com.ixtetix.loancalculator.IncomeBonusInput} <--> {@link com.ixtetix.loancalculator.IncomeBonusOutput}<br />
 * {@link com.ixtetix.loancalculator.FwdInsureFundInput} <--> {@link com.ixtetix.loancalculator.FwdInsureFundOutput}<br />
 * {@link com.ixtetix.loancalculator.IvsInsureFundInput} <--> {@link com.ixtetix.loancalculator.IvsInsureFundOutput}<br />
 * {@link com.ixtetix.loancalculator.HuoQiInput} <--> {@link com.ixtetix.loancalculator.HuoQiOutput}<br /></p>
 * 
 * @see com.ixtetix.loancalculator.AheadInput
 * @see com.ixtetix.loancalculator.AheadOutput
 * 
 * @see com.ixtetix.loancalculator.AverageCapitalLoanInput
 * @see com.ixtetix.loancalculator.AverageCapitalLoanOutput
 * 
 * @see com.ixtetix.loancalculator.AverageCapitalPlusInterestLoanInput
 * @see com.ixtetix.loancalculator.AverageCapitalPlusInterestLoanOutput
 * 
 * @see com.ixtetix.loancalculator.BalloonInput
 * @see com.ixtetix.loancalculator.BalloonOutput
 * 
 * @see com.ixtetix.loancalculator.CarFullInput
 * @see com.ixtetix.loancalculator.CarFullOutput
 * 
 * @see com.ixtetix.loancalculator.CarLoanInput
 * @see com.ixtetix.loancalculator.CarLoanOutput
 * 
 * @see com.ixtetix.loancalculator.ChongqingHouseDutyInput
 * @see com.ixtetix.loancalculator.ChongqingHouseDutyOutput
 * 
 * @see com.ixtetix.loancalculator.DynamicRateInput
 * @see com.ixtetix.loancalculator.DynamicRateOutput
 * 
 * @see com.ixtetix.loancalculator.HouseLoanInput
 * @see com.ixtetix.loancalculator.HouseLoanOutput
 * 
 * @see com.ixtetix.loancalculator.ResidualInput
 * @see com.ixtetix.loancalculator.ResidualOutput
 * 
 * @see com.ixtetix.loancalculator.SecondHandHouseTradeTaxInput
 * @see com.ixtetix.loancalculator.SecondHandHouseTradeTaxOutput
 * 
 * @see com.ixtetix.loancalculator.ShanghaiHouseDutyInput
 * @see com.ixtetix.loancalculator.ShanghaiHouseDutyOutput
 * 
 * @see com.ixtetix.loancalculator.CombinedInput
 * @see com.ixtetix.loancalculator.CombinedOutput
 * 
 * @see com.ixtetix.loancalculator.IncomeTaxInput
 * @see com.ixtetix.loancalculator.IncomeTaxOutput
 * 
 * @see com.ixtetix.loancalculator.IncomeBonusInput
 * @see com.ixtetix.loancalculator.IncomeBonusOutput
 * 
 * @see com.ixtetix.loancalculator.FwdInsureFundInput
 * @see com.ixtetix.loancalculator.FwdInsureFundOutput
 * 
 * @see com.ixtetix.loancalculator.IvsInsureFundInput
 * @see com.ixtetix.loancalculator.IvsInsureFundOutput
 * 
 * @see com.ixtetix.loancalculator.HuoQiInput
 * @see com.ixtetix.loancalculator.HuoQiOutput
 * 
 */
public class LoanCalculator {

	/**
	 * <p>根据不同的贷款计算器Input获得对应的Output。（请参看LoanCalculator说明获得贷款计算器列表）</p>
	 * 
	 * @param iInput 贷款计算器Input
	 * @return 贷款计算器Output，不支持的Input返回null<br />
	 * <pre>
	 * 	Output output;<br />
		output = LoanCalculator.getLoanResult(new HouseLoanInput());<br />
		output = LoanCalculator.getLoanResult(new CarLoanInput());<br />
		if (output instanceof HouseLoanOutput) {<br />
		&nbsp;&nbsp;HouseLoanOutput houseLoanOutput = (HouseLoanOutput)output;<br />
		} else if (output instanceof CarLoanOutput) {<br />
		&nbsp;&nbsp;CarLoanOutput carLoanOutput = (CarLoanOutput)output;<br />
		}<br />
	 * </pre>
	 */
	public static Output getLoanResult(Input iInput) {
		// Dispatches on the runtime type, and the first matching instanceof wins. A subclass of a
		// listed Input must therefore be tested before its parent, or it takes the parent's
		// branch. A null iInput matches nothing and ends in the final return null. Each branch
		// passes the Input's inner swig object to its calculation and wraps the returned swig
		// object in the matching Output.
		if (iInput instanceof AheadInput) {
			return new AheadOutput(Ahead.ahead(((AheadInput) iInput).getInnerInstance()));
		} else if (iInput instanceof AverageCapitalLoanInput) {
			return new AverageCapitalLoanOutput(AverageCapitalLoan.average_capital_loan(((AverageCapitalLoanInput) iInput).getInstance()));
		} else if (iInput instanceof AverageCapitalPlusInterestLoanInput) {
			return new AverageCapitalPlusInterestLoanOutput(AverageCapitalPlusInterestLoan.average_capital_plus_interest_loan(((AverageCapitalPlusInterestLoanInput) iInput).getInnerInstance()));
		} else if (iInput instanceof BalloonInput) {
			return new BalloonOutput(Balloon.balloon(((BalloonInput) iInput).getInnerInstance()));
		} else if (iInput instanceof CarFullInput) {
			return new CarFullOutput(CarFull.car(((CarFullInput) iInput).getInnerInstance()));
		} else if (iInput instanceof CarLoanInput) {
			return new CarLoanOutput(CarLoan.car_loan_new(((CarLoanInput) iInput).getInnerInstance()));
		} else if (iInput instanceof ChongqingHouseDutyInput) {
			return new ChongqingHouseDutyOutput(ChongqingHouseDuty.chongqing_house_duty(((ChongqingHouseDutyInput) iInput).getInnerInstance()));
		} else if (iInput instanceof DynamicRateInput) {
			return new DynamicRateOutput(DynamicRate.dynamic_rate(((DynamicRateInput) iInput).getInnerInstance()));
		} else if (iInput instanceof HouseLoanInput) {
			return new HouseLoanOutput(HouseLoan.house_loan(((HouseLoanInput) iInput).getInnerInstance()));
		} else if (iInput instanceof ResidualInput) {
			return new ResidualOutput(Residual.residual(((ResidualInput) iInput).getInnerInstance()));
		} else if (iInput instanceof SecondHandHouseTradeTaxInput) {
			// The status code in the result is not inspected here, so a failed calculation still
			// comes back as an Output. Callers read getStatusCode themselves.
			return new SecondHandHouseTradeTaxOutput(SecondHandHouseTradeTax.second_hand_house_trade_tax(((SecondHandHouseTradeTaxInput) iInput).getInnerInstance()));
		} else if (iInput instanceof ShanghaiHouseDutyInput) {
			return new ShanghaiHouseDutyOutput(ShanghaiHouseDuty.shanghai_house_duty(((ShanghaiHouseDutyInput) iInput).getInnerInstance()));
		} else if (iInput instanceof CombinedInput) {
			return new CombinedOutput(CombinedLoan.combined_loan(((CombinedInput) iInput).getInnerInstance()));
		} else if (iInput instanceof IncomeTaxInput) {
			return new IncomeTaxOutput(IncomeTax.income_tax(((IncomeTaxInput) iInput).getInnerInstance()));
		} else if (iInput instanceof IvsInsureFundInput) {
			// Inverse and forward insurance fund both call InsureFund, but with different
			// functions. inverse_insure_fund takes the income left after deductions and returns
			// the income it implies, together with a forward result. Its status code is passed
			// through unread.
			return new IvsInsureFundOutput(InsureFund.inverse_insure_fund(((IvsInsureFundInput) iInput).getInnerInstance()));
		} else if (iInput instanceof IncomeBonusInput) {
			return new IncomeBonusOutput(IncomeBonus.income_bonus(((IncomeBonusInput) iInput).getInnerInstance()));
		} else if (iInput instanceof FwdInsureFundInput) {
			// IvsInsureFundOutput embeds a forward result of this kind as fwd_res.
			return new FwdInsureFundOutput(InsureFund.insure_fund(((FwdInsureFundInput) iInput).getInnerInstance()));
		} else if (iInput instanceof HuoQiInput) {
			return new HuoQiOutput(HuoQi.huoqi(((HuoQiInput) iInput).getInnerInstance()));
		}
		
		// Reached for any unlisted Input, such as LingCunZhengQuInput, and for null. Callers must
		// use instanceof before casting the result.
		return null;
	}
}
