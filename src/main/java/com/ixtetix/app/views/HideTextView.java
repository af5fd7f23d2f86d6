/*
 * Shows either its text or a four-asterisk mask. While attached, each insurance_money notice
 * toggles between them. The setText override keeps the latest real text so that it can be
 * restored.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import lib.hd.notify.GlobalNotifier;

public class HideTextView extends TextView implements GlobalNotifier.OnGlobalNotifier {
	
	private static final String TAG = HideTextView.class.getSimpleName();
	private final String KHideText = "****";
	private CharSequence mOrginText;
	
	public HideTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		GlobalNotifier.getInstance().subscribe(this);
	}
	

	/**
	 * Every non-empty text other than the mask becomes the original, so
	 * unmasking restores the latest value.
	 */
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
		if(!TextUtils.isEmpty(text) && !KHideText.equals(text.toString()) ){
			mOrginText = text;
		}
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
		switch(type){
		case insurance_money:
			// If no real text was ever set, mOrginText is still null and unmasking clears the
			// view.
			if(getText().equals(KHideText)){
				setText(mOrginText);
			}else{
				setText(KHideText);
			}
			break;
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		GlobalNotifier.getInstance().unSubscribe(this);
	}

}
