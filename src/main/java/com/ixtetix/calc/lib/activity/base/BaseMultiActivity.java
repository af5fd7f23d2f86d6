/*
 * Pager-based counterpart of BaseActivity that adds the same title-bar back icon and passes the
 * activity itself as its listener.
 */
package com.ixtetix.calc.lib.activity.base;

import androidx.fragment.app.Fragment;

import com.ixtetix.calc.lib.R;

import lib.self.ex.activity.ViewPagerActivityEx;

public abstract class BaseMultiActivity<T extends Fragment> extends ViewPagerActivityEx
{	
	@Override
	public void initTitleBar() 
	{
		getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
	}
}
