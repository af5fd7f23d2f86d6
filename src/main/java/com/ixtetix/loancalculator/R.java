package com.ixtetix.loancalculator;

public final class R {
	
	/**
	 * private constructor
	 */
	private R() {}

}
