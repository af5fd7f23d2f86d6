/*
 * Reuses the HouseLoanResultNoPlus display unchanged under its own fund-result type, adding no
 * behaviour.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.loancalculator.Input;

/**
 * very no plus
 */
public class FundResultNoPlus extends HouseLoanResultNoPlus
{

    public FundResultNoPlus(Input input, ViewGroup viewGroup)
    {
        super(input, viewGroup);
    }

}
