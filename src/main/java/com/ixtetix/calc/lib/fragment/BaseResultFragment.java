/*
 * Base for result screens: inflates fragment_calc_result, leaves the setup hooks empty, exposes
 * the layout's result root as the container results are drawn into, and shows short centered
 * toasts.
 */
package com.ixtetix.calc.lib.fragment;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixtetix.calc.lib.R;

import lib.self.AppEx;

/**
 * 计算结果界面Fragment
 */
public abstract class BaseResultFragment extends BaseFragment {
	
	@Override
	public int getContentViewId() {
		return R.layout.fragment_calc_result;
	}


	@Override
	public void initData() {
	}


	@Override
	public void initTitleBar() {
	}

	@Override
	public void findViews() {
	}

	@Override
	public void setViewsValue() {
	}

	protected ViewGroup getResultView() {
		// Looks the view up on each call; the layout must hold fragment_calc_result_root as a
		// ViewGroup or the cast fails.
		return (ViewGroup) findViewById(R.id.fragment_calc_result_root);
	}

	protected void showToastCenter(String text) {
		Toast toast = Toast.makeText(AppEx.ct(), text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	protected void showToastCenter(int resId) {
		Toast toast = Toast.makeText(AppEx.ct(), resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
