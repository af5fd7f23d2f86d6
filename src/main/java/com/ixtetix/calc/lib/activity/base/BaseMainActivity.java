/*
 * Base for top-level screens. It builds a title bar with a middle title from getTitleResId, a
 * right share icon that opens SharePopup and a left icon that opens AboutActivity. Back presses
 * use a two-step exit through mPrepareExit, and destroying the screen clears InputModuleBgMgr.
 */
package com.ixtetix.calc.lib.activity.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.AboutActivity;
import com.ixtetix.app.activity.popup.SharePopup;
import com.ixtetix.calc.lib.inputModule.mgr.InputModuleBgMgr;
import com.ixtetix.calc.lib.util.SpData;

import lib.self.ex.TitleBarEx;

public abstract class BaseMainActivity extends BaseActivity
{
	/**
	 * Set by the first back press and cleared by any touch; the activity finishes only on a back
	 * press made while the flag is set.
	 */
	private boolean mPrepareExit;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// When SpData allows a check, this code only saves the update time; it does nothing else
		// with the check.
		if (SpData.getInstance().canCheckUpdate())
		{
			SpData.getInstance().saveUpdateTime();
		}
	}
	
	@Override
	public void initTitleBar()
	{
		TitleBarEx titleBar = getTitleBar();
				
		titleBar.addTextViewMid(getTitleResId());
		
		titleBar.addImageViewRight(R.drawable.titlebar_icon_share_selector, new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				startActivity(SharePopup.class);
			}
		});
		
		titleBar.addImageViewLeft(R.drawable.titlebar_icon_more_selector, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(AboutActivity.class);
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Any touch means the user kept using the app, so a later back press asks again.
		mPrepareExit = false;
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected boolean needHandleKeyBackEvent()
	{
		return true;
	}
	
	@Override
	protected void handleKeyBackEvent()
	{
		if (!mPrepareExit)
		{
			// The first press only arms the exit and shows the quit toast; the screen stays open.
			mPrepareExit = true;
			showToast(R.string.toast_quit_app);
		}
		else
		{
			finish();
		}
	}
	
	@Override
	protected void startInAnim()
	{
		startActSwitchAnim(R.anim.fade_in, R.anim.hold);
	}
	
	@Override
	protected void startOutAnim()
	{
		startActSwitchAnim(R.anim.fade_in, R.anim.fade_out);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Clears the static InputModuleBgMgr state after super.onDestroy has run for this screen.
		InputModuleBgMgr.clear();
	}
	
	protected abstract int getTitleResId();
}
