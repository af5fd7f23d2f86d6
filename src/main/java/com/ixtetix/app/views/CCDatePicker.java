/*
 * Reaches two levels into the platform picker's view tree and hides the first view found there.
 * The casts assume that both of those children are ViewGroups.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.DatePicker;

/**
 * 隐藏日期选择器内部布局中的第一个字段
 */

public class CCDatePicker extends DatePicker {
	public CCDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewGroup group = (ViewGroup) this.getChildAt(0);
    ViewGroup viewGroup = (ViewGroup)group.getChildAt(0);
    viewGroup.getChildAt(0).setVisibility(GONE);
	}
}
