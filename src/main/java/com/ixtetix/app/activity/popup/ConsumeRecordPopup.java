/*
 * Shows a dimmed, full-width popup for choosing which consumption records to list: all (0),
 * recharge (1) or purchase (2). findViews binds the three text items, and setViewsValue routes
 * their clicks to onClick. onClick closes the popup, highlights only the picked item and passes
 * its type code to OnRecordTypeListener. The three-argument constructor preselects an item by
 * replaying a click on it.
 */
package com.ixtetix.app.activity.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.ex.PopupWindowEx;

/**
 * 消费记录窗口界面
 *
 */
public class ConsumeRecordPopup extends PopupWindowEx {
	
	/** 全部消费记录*/
	private final int KAllRecord = 0;
	/** 充值消费记录*/
	private final int KRechargeRecord = 1;
	/** 购买消费记录*/
	private final int KBuyRecord = 2;
	
	/** 上下文*/
	private final Context mContext;
	
	/** 回调接口*/
	private OnRecordTypeListener mListener;
	
	/** 全部记录 */
	private TextView mTvRecordAll;
	
	/** 充值记录*/
	private TextView mTvRecordRecharge;
	
	/** 购买记录*/
	private TextView mTvRecordBuy;
	
	/**
	 * Type code passed to the three-argument constructor: 1 preselects recharge, 2 preselects
	 * purchase, and any other value, such as 0 or 7, falls back to all.
	 */
	private int mInitType = 0;
	
	/**
	 * Set to true by the two-argument constructor. Otherwise it stays false until the first
	 * onClick, and that first call only sets the highlight and does not notify the listener.
	 */
	private boolean mInit = false;
	
	public ConsumeRecordPopup(Context context, OnRecordTypeListener l) {
		super(context);
		
		mContext = context;
		mListener = l;
		mInit = true;
		setDimEnabled(true);
		setTouchOutsideDismissEnabled(true);
	}
	
	public ConsumeRecordPopup(Context context, OnRecordTypeListener l, int type) {
		super(context);
		
		mContext = context;
		mListener = l;
		mInitType = type;
		setDimEnabled(true);
		setTouchOutsideDismissEnabled(true);
		
		if (mInitType == 1) {
			onClick(mTvRecordRecharge);
		} else if (mInitType == 2) {
			onClick(mTvRecordBuy);
		} else {
			onClick(mTvRecordAll);
		}
	}
	
	@Override
	public int getWindowWidth() {
		return android.view.ViewGroup.LayoutParams.MATCH_PARENT;
	}
	
	@Override
	public int getWindowHeight() {
		return android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	}
	
	@Override
	public int getContentViewId() {
		return R.layout.popup_record;
	}
	
	@Override
	public void initData() {
		
	}
	
	@Override
	public void findViews() {
		mTvRecordAll		= (TextView) findViewById(R.id.member_center_record_all);
		mTvRecordRecharge	= (TextView) findViewById(R.id.member_center_record_recharge);
		mTvRecordBuy		= (TextView) findViewById(R.id.member_center_record_buy);
	}
	
	@Override
	public void setViewsValue() {
		mTvRecordAll.setOnClickListener(this);
		mTvRecordBuy.setOnClickListener(this);
		mTvRecordRecharge.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The popup is dismissed on every click, before the highlight changes or the listener
		// runs.
		dismiss();
		// All three items are greyed first, so the single switchTab call below leaves exactly one
		// item highlighted.
		defaultTab(mTvRecordAll, mTvRecordBuy, mTvRecordRecharge);
		// A view whose id matches no case keeps type 0, the all-records code, and every item stays
		// grey.
		int type = 0;
		switch (v.getId()) {
		case R.id.member_center_record_all:
			switchTab(mTvRecordAll);
			type = KAllRecord;
			break;
		case R.id.member_center_record_recharge:
			switchTab(mTvRecordRecharge);
			type = KRechargeRecord;
			break;
		case R.id.member_center_record_buy:
			switchTab(mTvRecordBuy);
			type = KBuyRecord;
			break;
		}
		
		if (mInit) {
			mListener.onRecordTypeChanged(type);
		}
		mInit = true;
	}
	
	private void switchTab(TextView tv) {
		tv.setTextColor(mContext.getResources().getColor(R.color.color_377bee));
	}
	
	private void defaultTab(TextView tv1, TextView tv2, TextView tv3) {
		tv1.setTextColor(mContext.getResources().getColor(R.color.text_666));
		tv2.setTextColor(mContext.getResources().getColor(R.color.text_666));
		tv3.setTextColor(mContext.getResources().getColor(R.color.text_666));
	}
	
	private void defaultTv(TextView... tv) {
		for (TextView t : tv) {
			t.setSelected(false);
		}
	}
	
	private void switchTv(TextView tv) {
		tv.setSelected(true);
	}
	
	private void defaultIv(ImageView... iv) {
		for (ImageView i : iv) {
			goneView(i);
		}
	}
	
	private void switchIv(ImageView iv) {
		showView(iv);
	}
	
	/**
	 * Receives 0, 1 or 2, the values of KAllRecord, KRechargeRecord and KBuyRecord.
	 */
	public interface OnRecordTypeListener {
		public void onRecordTypeChanged(int type);
	}
}
