package com.ixtetix.calc.lib.calculator.interfaces;

import android.content.Context;

import com.ixtetix.calc.lib.calculator.methodHolder.ModuleTextWatcher;
import com.ixtetix.calc.lib.calculator.methodHolder.OnCheckLsn;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.calculator.methodHolder.ValidationMethodHolder;

/**
 * The calculator as seen by its input modules: listeners bound to a module class, the shared
 * validation helper, and everything of IOpeningFunction.
 */
public interface IModuleMgr extends IOpeningFunction {

    Context getContext();

    OnModuleClickLsn getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId methodId, Class<?> moduleClass);

    OnCheckLsn getOnCheckListenerInstance(OnCheckLsn.TMethodId methodId, Class<?> moduleClass);

    ModuleTextWatcher getModuleTextWatcherInstance(ModuleTextWatcher.TMethodId methodId, Class<?> moduleClass);

    ValidationMethodHolder getValidationMethodHolder();
}
