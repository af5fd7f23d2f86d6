/*
 * Base for activities shown as dialogs. onCreate runs the set() window hook, then makes a tap on
 * the window's decor view close the activity. The title bar is hidden, setViewsValue does nothing
 * by default, and both the open and close transitions use the no-effect animation.
 */
package com.ixtetix.calc.lib.activity.base;

import android.os.Bundle;
import android.view.View;

import com.ixtetix.calc.lib.R;

import lib.self.util.res.ResLoader;
import lib.self.utils.UiUtil;

public abstract class BaseDialog extends BaseActivity
{
	/**
	 * Created lazily and shared by both setFinishClicker overloads, so every view wired here gets
	 * the same listener, which calls finish().
	 */
	private View.OnClickListener mFinishLsn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		set();
		setCanceledOnTouchOutside();
		
	}
	
	protected void set()
	{
		setBackgroundColor(ResLoader.getColor(R.color.transparent));
		
		UiUtil.setWindowToFullScreen(this);
	}
	
	@Override
	public void initTitleBar()
	{
		getTitleBar().gone();
	}
	
	@Override
	public void setViewsValue()
	{
	}

	@Override
	protected void startInAnim()
	{
		startActSwitchAnim(R.anim.no_effct, R.anim.no_effct);
	}
	
	@Override
	protected void startOutAnim()
	{
		startActSwitchAnim(R.anim.no_effct, R.anim.no_effct);
	}
	
	protected void setFinishClicker(View v)
	{
		if (v == null)
		{
			return;
		}
		
		if (mFinishLsn == null)
		{
			mFinishLsn = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			};
		}
		
		v.setOnClickListener(mFinishLsn);
	}
	
	protected void setFinishClicker(int viewId)
	{
		if (mFinishLsn == null)
		{
			mFinishLsn = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			};
		}
		
		View v = findViewById(viewId);
		if (v != null)
		{
			v.setOnClickListener(mFinishLsn);
		}
	}
	
	protected void setCanceledOnTouchOutside()
	{
		setFinishClicker(getDecorView());
	}
}
