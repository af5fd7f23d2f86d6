/*
 * Base for the listener classes. It pairs a module class key with the IOpeningFunction that owns
 * the modules, and subclasses read both back through the getters when an event fires.
 */
package com.ixtetix.calc.lib.calculator.methodHolder;

import com.ixtetix.calc.lib.calculator.interfaces.IOpeningFunction;

public class MethodHolder {
    private Class<?> mModuleClass;

    private IOpeningFunction mCalc;

    public MethodHolder(Class<?> moduleKey, IOpeningFunction calc) {
        mModuleClass = moduleKey;
        mCalc = calc;
    }

    public IOpeningFunction getCalc() {
        return mCalc;
    }

    public void setCalc(IOpeningFunction calc) {
        mCalc = calc;
    }

    public Class<?> getModuleKey() {
        return mModuleClass;
    }

    public void setModuleKey(Class<?> moduleKey) {
        mModuleClass = moduleKey;
    }
}
