/*
 * Abstract application base that loads the native LoanCalculator library once, when the class is
 * initialised.
 */
package com.ixtetix.calc.lib;

import lib.hd.BaseApp;

public abstract class CalcApp extends BaseApp {
    public static final int KTitleBarHeightDp = 50;
    private static final String KLibName = "LoanCalculator";

    static {
        System.loadLibrary(KLibName);
    }

    public CalcApp() {
        super();
    }

}
