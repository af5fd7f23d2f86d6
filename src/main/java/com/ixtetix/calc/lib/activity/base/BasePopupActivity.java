/*
 * Base for popups pinned to the bottom edge. The window spans the full width, wraps its content
 * height, and slides in from and out to the bottom.
 */
package com.ixtetix.calc.lib.activity.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

import com.ixtetix.calc.lib.R;

import lib.self.utils.UiUtil;

public abstract class BasePopupActivity extends BaseDialog
{
	@Override
	protected void set()
	{
		UiUtil.setWindowAttr(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		// Color.TRANSPARENT here, unlike BaseDialog's transparent color resource.
		setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	protected void startInAnim()
	{
		startActSwitchAnim(R.anim.push_bottom_in, R.anim.no_effct);
	}
	
	@Override
	protected void startOutAnim()
	{
		startActSwitchAnim(R.anim.no_effct, R.anim.push_bottom_out);
	}
}
