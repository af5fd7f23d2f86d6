/*
 * Input with no native struct: getInnerInstance always returns null.
 */
package com.ixtetix.loancalculator;

public class DingQiInput extends Input {

	@Override
	public <T> T getInnerInstance() {
		return null;
	}
}
