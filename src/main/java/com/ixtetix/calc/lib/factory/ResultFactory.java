/*
 * Lazily creates one shared factory that builds result views by reflection from a result class,
 * the calculation input and the container to render into.
 */
package com.ixtetix.calc.lib.factory;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.interfaces.ICalcResult;
import com.ixtetix.calc.lib.result.CompositeCarResult;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.loancalculator.Input;

import lib.self.utils.ReflectionUtil;

/**
 * 利息计算器结果生成工厂
 */
public class ResultFactory {

	public static ResultFactory mInstance;

    protected final String TAG = this.getClass().getSimpleName();

	/**
	 * 返回计算结果工厂实例
	 * @return
	 */
	public static ResultFactory getInstance() {
		if (null == mInstance) {
			mInstance = new ResultFactory();
		}
		return mInstance;
	}

    public Result createResult(Class<?> cls, Input input, ViewGroup viewGroup)
    {
        return (Result) ReflectionUtil.newInstance(cls, input, viewGroup);
    }


    /**
     * Variant for results that need an ICalcResult callback; the cast requires a
     * CompositeCarResult, and CalcResultFragment picks this overload for CarLoanInput,
     * IncomeTaxInput, IncomeBonusInput and FwdInsureFundInput.
     */
    public CompositeCarResult createResult(Class<?> cls, Input input, ViewGroup viewGroup, ICalcResult iCalcResult)
    {
        return (CompositeCarResult) ReflectionUtil.newInstance(cls, input, viewGroup, iCalcResult);
    }
}
