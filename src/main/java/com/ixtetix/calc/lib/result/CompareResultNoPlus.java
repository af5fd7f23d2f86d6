/*
 * Reuses the HouseLoanResultNoPlus display unchanged, only giving the compare case its own type.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.loancalculator.Input;

public class CompareResultNoPlus extends HouseLoanResultNoPlus
{

    public CompareResultNoPlus(Input input, ViewGroup viewGroup)
    {
        super(input, viewGroup);
    }

}
