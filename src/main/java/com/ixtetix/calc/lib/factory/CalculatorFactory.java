/*
 * Lazily creates one shared factory that builds a calculator's module manager by reflection,
 * handing the opening-method callback to its constructor.
 */
package com.ixtetix.calc.lib.factory;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;

import lib.self.utils.ReflectionUtil;

/**
 * 计算器主模块生成工厂
 */
public class CalculatorFactory {

	public static CalculatorFactory mInstance;

    protected final String TAG = this.getClass().getSimpleName();

	/**
	 * 返回计算器主模块工厂实例
	 * @return
	 */
	public static CalculatorFactory getInstance() {
		if (null == mInstance) {
			mInstance = new CalculatorFactory();
		}
		return mInstance;
	}

	/**
	 * 根据计算器类 构造计算器的主逻辑类
     * @param cls
	 * @return
	 */
	public BaseModuleMgr createCalculator(Class<?> cls, ICalculatorActivityOpeningMethod iCalculatorActivityOpeningMethod) {
		// The class must construct from that callback and yield a BaseModuleMgr; otherwise this
		// cast throws ClassCastException.
		return (BaseModuleMgr) ReflectionUtil.newInstance(cls, iCalculatorActivityOpeningMethod);
	}
}
