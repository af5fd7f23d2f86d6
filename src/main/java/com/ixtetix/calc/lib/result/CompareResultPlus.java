/*
 * Reuses the HouseLoanResultPlus display unchanged, only giving the compare case its own type.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.loancalculator.Input;

public class CompareResultPlus extends HouseLoanResultPlus
{

    public CompareResultPlus(Input input, ViewGroup viewGroup)
    {
        super(input, viewGroup);
    }

}
