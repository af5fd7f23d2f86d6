/*
 * Base for rows that show two texts plus a tip and an arrow, with subclasses filling the texts
 * through the setters. Both texts start empty, and reset empties them again and shows the tip.
 * getContentRightEdgeOffsetX measures the content edge from the arrow and tip layouts.
 */
package com.ixtetix.calc.lib.inputModules.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.BaseValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;

public abstract class BaseSelectShowTextModule<T extends BaseValue> extends
        Module<T> {

	private final String KFirstDefault = "";
	private final String KLastDefault = "";

	private TextView mFirstTv;
	private TextView mLastTv;
	private View mTip;
	private View mArrow;

	public BaseSelectShowTextModule(Context context, IModuleMgr calc) {
		super(context, calc);

		mFirstTv = (TextView) findViewById(R.id.first_tv_select_show_text_module);
		mLastTv = (TextView) findViewById(R.id.last_tv_select_show_text_module);

		mTip = findViewById(R.id.tip_tv_select_show_text_module);
		mArrow = findViewById(R.id.arrow_select_show_text_module);
		setFirstText(KFirstDefault);
		setLastText(KLastDefault);
	}

	protected void setFirstText(String text) {
		mFirstTv.setText(text);
	}

	protected void setLastText(String text) {
		mLastTv.setText(text);
	}

	protected String getFirstText(){
		return mFirstTv.getText().toString();
	}
	
	protected String getLastText(){
		return mLastTv.getText().toString();
	}
	
	/**
	 * A hidden tip uses GONE, so it takes no space in the row.
	 */
	protected void showTip(Boolean show) {
		if (show)
			mTip.setVisibility(View.VISIBLE);
		else
			mTip.setVisibility(View.GONE);
	}

	@Override
	protected int getViewResId() {
		return R.layout.module_select_show_text;
	}

	@Override
	public void reset() {
		// The tip reappears on reset because subclasses such as ChoseDateModule hide it once a
		// value is chosen.
		showTip(true);
		setFirstText(KFirstDefault);
		setLastText(KLastDefault);
	}

	@Override
	public int getContentRightEdgeOffsetX() {
		ViewGroup.MarginLayoutParams arrowLp = (ViewGroup.MarginLayoutParams) mArrow
				.getLayoutParams();
		ViewGroup.MarginLayoutParams tipLp = (ViewGroup.MarginLayoutParams) mTip.getLayoutParams();
		// Module width minus the arrow's width and margins and the tip's right margin.
		return getWidth()- mArrow.getWidth() - arrowLp.leftMargin - arrowLp.rightMargin - tipLp.rightMargin;
	}
}
