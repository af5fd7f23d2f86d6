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
		GlobalNotifier.getInstance().subscribe(this);
	}
	

	/**
	 * Only the first non-empty text becomes the original. Later texts never replace it, so
	 * unmasking always restores that first value.
	 */
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
		if(TextUtils.isEmpty(mOrginText) && !TextUtils.isEmpty(text) ){
			mOrginText = text;
		}
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
		switch(type){
		case insurance_money:
			// The mask is toggled by comparing the shown text with it.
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
