/*
 * Base activity that adds a title-bar back icon whose click listener is the activity itself, so
 * each subclass supplies onClick.
 */
package com.ixtetix.calc.lib.activity.base;

import android.view.View;

import com.ixtetix.calc.lib.R;

import lib.self.ex.activity.ActivityEx;

public abstract class BaseActivity extends ActivityEx implements View.OnClickListener
{
	@Override
	public void initTitleBar() 
	{
		getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
	}
}
