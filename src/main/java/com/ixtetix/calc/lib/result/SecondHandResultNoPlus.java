/*
 * Reuses the no-plus house-loan result unchanged, passing input and content view straight through.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.loancalculator.Input;

public class SecondHandResultNoPlus extends HouseLoanResultNoPlus {

	public SecondHandResultNoPlus(Input input, ViewGroup contentView) {
		super(input, contentView);
	}
	
}
