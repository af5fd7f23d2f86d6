/*
 * Shows a dimmed, full-width popup for choosing a customer category: order (0), micro-shop (1) or
 * imported (2). Clicks on the three text items reach onClick. It highlights the chosen item, greys
 * the other two, closes the popup and reports the category code to OnClientTypeListener.
 */
package com.ixtetix.app.activity.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.ex.PopupWindowEx;

/**
 * 客户类型窗口界面
 *
 */
public class CustomerPopup extends PopupWindowEx {
	
	/** 订单客户*/
	private final int KOrder = 0;
	/** 微店客户*/
	private final int KMS = 1;
	/** 导入客户*/
	private final int KImport = 2;
	
	/** 上下文*/
	private final Context mContext;
	
	/** 回调接口*/
	private OnClientTypeListener mListener;
	
	/** 订单客户*/
	private TextView mOrderClient;
	
	/** 微店客户*/
	private TextView mMSClient;
	
	/** 导入客户*/
	private TextView mInClient;
	
	public CustomerPopup(Context context, OnClientTypeListener l) {
		super(context);
		
		mContext = context;
		mListener = l;
		setDimEnabled(true);
		setTouchOutsideDismissEnabled(true);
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
		return R.layout.popup_customer;
	}
	
	@Override
	public void initData() {
		
	}
	
	@Override
	public void findViews() {
		mOrderClient	= (TextView) findViewById(R.id.customer_order_client);
		mMSClient		= (TextView) findViewById(R.id.customer_ms_client);
		mInClient		= (TextView) findViewById(R.id.customer_in_client);
	}
	
	@Override
	public void setViewsValue() {
		mInClient.setOnClickListener(this);
		mMSClient.setOnClickListener(this);
		mOrderClient.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Because type starts at KOrder, a click from a view that matches no case still reports 0,
		// but the popup then stays open and no colour changes.
		int type = KOrder;
		switch (v.getId()) {
		case R.id.customer_order_client:
			switchTab(mOrderClient);
			// Each case greys the other two items by name, so adding an item means updating every
			// case.
			defaultTab(mMSClient, mInClient);
			type = KOrder;
			dismiss();
			break;
		case R.id.customer_ms_client:
			switchTab(mMSClient);
			defaultTab(mInClient, mOrderClient);
			type = KMS;
			dismiss();
			break;
		case R.id.customer_in_client:
			switchTab(mInClient);
			defaultTab(mMSClient, mOrderClient);
			type = KImport;
			dismiss();
			break;
		}

		// The listener runs on every click, so choosing the current category again reports the
		// same code again.
		mListener.onClientTypeChanged(type);
	}
	
	private void switchTab(TextView tv) {
		tv.setTextColor(mContext.getResources().getColor(R.color.color_377bee));
	}
	
	private void defaultTab(TextView tv1, TextView tv2) {
		tv1.setTextColor(mContext.getResources().getColor(R.color.text_666));
		tv2.setTextColor(mContext.getResources().getColor(R.color.text_666));
	}
	
	/**
	 * Receives 0, 1 or 2, matching KOrder, KMS and KImport.
	 */
	public interface OnClientTypeListener {
		public void onClientTypeChanged(int type);
	}
}
