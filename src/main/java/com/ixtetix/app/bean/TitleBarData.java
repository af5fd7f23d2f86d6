/*
 * Title bar styling keyed by TTitleBarData: background, back icon and middle text color.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class TitleBarData extends EnumsValue<TitleBarData.TTitleBarData> {

	public enum TTitleBarData {
		title_bar_bg,
		title_bar_back_icon,
		title_bar_middle_text_color;
	}
	
}
