/*
 * Holds the text and image views of one tab so they can be passed and updated together. Both stay
 * null until set.
 */
package com.ixtetix.app.bean;

import android.widget.ImageView;
import android.widget.TextView;

public class TabBean {
	private TextView tabTv;
	private ImageView tabIv;

	public TextView getTabTv() {
		return tabTv;
	}

	public void setTabTv(TextView tabTv) {
		this.tabTv = tabTv;
	}

	public ImageView getTabIv() {
		return tabIv;
	}

	public void setTabIv(ImageView tabIv) {
		this.tabIv = tabIv;
	}

	
	
}
