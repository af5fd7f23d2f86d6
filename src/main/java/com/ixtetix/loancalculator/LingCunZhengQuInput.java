/*
 * Holds no data. getInnerInstance returns null, and getLoanResult returns null for this input.
 */
package com.ixtetix.loancalculator;

public class LingCunZhengQuInput extends Input {

	@Override
	public <T> T getInnerInstance() {
		return null;
	}
}
