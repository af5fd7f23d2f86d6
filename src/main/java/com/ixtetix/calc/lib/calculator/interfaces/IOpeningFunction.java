package com.ixtetix.calc.lib.calculator.interfaces;

import android.view.View;

import com.ixtetix.calc.lib.bean.value.BaseValue;
import com.ixtetix.calc.lib.inputModules.base.Module;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;

/**
 * What the module listeners (methodHolder) may do on the calculator: look up a module by its class,
 * close alert popups, restyle row backgrounds, clear edit focus and reach the hosting screen.
 */
public interface IOpeningFunction {

    Module<? extends BaseValue> getModule(Class<?> moduleClass);

    void dismissPopupWin();

    void dismissPopupWin(View v);

    void refreshViewBg();

    void unFocusAllEditText();

    ICalculatorActivityOpeningMethod getCalculatorActivity();
}
