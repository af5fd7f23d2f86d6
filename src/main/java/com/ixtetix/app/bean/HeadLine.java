/*
 * Headline item keyed by THeadLine, holding a title and a link.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class HeadLine extends EnumsValue<HeadLine.THeadLine> {

	public enum THeadLine {
		title,//标题
		url;//链接
	}
	
}
