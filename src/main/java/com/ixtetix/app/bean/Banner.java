/*
 * Carousel entry keyed by TBanner, where is_has_dh holds a true/false flag.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class Banner extends EnumsValue<Banner.TBanner> {

	public enum TBanner {
		pic,
		url,
		title,
		is_has_dh;//true为有,false为无
	}
	
}
