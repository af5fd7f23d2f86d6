/*
 * Reuses the HouseLoanResultPlus display unchanged under its own fund-result type, adding no
 * behaviour.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.loancalculator.Input;

/**
 * very plus
 */
public class FundResultPlus extends HouseLoanResultPlus
{

    public FundResultPlus(Input input, ViewGroup viewGroup)
    {
        super(input, viewGroup);
    }

}
