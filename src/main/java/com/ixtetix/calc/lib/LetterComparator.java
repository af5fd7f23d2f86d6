/*
 * Orders city list items by comparing their getLetter values with compareTo, which gives ascending
 * letter order.
 */
package com.ixtetix.calc.lib;

import com.ixtetix.calc.lib.bean.incomeTax.CityListItem;

import java.util.Comparator;

public class LetterComparator implements Comparator<CityListItem> {

	@Override
	public int compare(CityListItem lhs, CityListItem rhs) {
		return lhs.getLetter().compareTo(rhs.getLetter());
	}

}
