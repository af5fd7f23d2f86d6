/*
 * Rotates one line of text through a list on a timer, sliding each new string in through the
 * TextSwitcher animations. The constructor reads size, color and interval from the auto_text
 * styleable and builds a Handler whose only message shows the next string and reposts itself after
 * mChangeTime. That chain runs until stopAutoScrool removes it, which detaching also does. While
 * attached, an insurance_money notice switches between the data list and the hide list and
 * restarts the chain. A listener receives the index of each string shown.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixtetix.app.R;

import java.util.ArrayList;

import lib.hd.notify.GlobalNotifier;
import lib.self.utils.UiUtil;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory , GlobalNotifier.OnGlobalNotifier ,View.OnClickListener{
	
	private static final String TAG = AutoTextView.class.getSimpleName();
	
	private static final int KStartAutoScoll = 0;
	private OnAutoTextListener mListener;
	
	private Handler mHandler;
	private Context mContext;
	private int mTextSize = 14;
	private int mTextColor = Color.BLACK;
	/**
	 * Delay in milliseconds between strings; it is read at each tick, so setTextShowTime applies
	 * from the next repost.
	 */
	private int mChangeTime= 5000;
	

	/**
	 * Counts ticks that showed text; starting at -1 makes the first tick show index 0.
	 */
	private int mCurrentId= -1;
	private ArrayList<String> mDataList;
	private ArrayList<String> mHideList;
	private int mPostion;
	private boolean mHideMoney;
	
	
	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mDataList = new ArrayList<String>();
		mHideList = new ArrayList<String>();
		TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.auto_text);
		// The styleable size is taken as dp and converted to pixels, matching COMPLEX_UNIT_PX in
		// makeView.
		mTextSize = UiUtil.dpToPx(style.getInt(2, 12), context);
		mTextColor = style.getInt(1, Color.BLACK);
		mChangeTime = style.getInt(0, 5000);
		style.recycle();
		
		setFactory(this);
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == KStartAutoScoll){
					if(mDataList.size()>0){
						mCurrentId ++;
						// Both lists share one counter: with counter 4, a data list of 3 shows
						// index 1 and a hide list of 2 shows index 0.
						if(mHideMoney && !mHideList.isEmpty()){
							mPostion = mCurrentId % mHideList.size();
							setText(mHideList.get(mPostion));
						}else{
							mPostion = mCurrentId % mDataList.size();
							setText(mDataList.get(mPostion));							
						}
						if(null!=mListener){
							mListener.OnScroll(mPostion);
						}
					}
					// Reposted even when the data list is empty, so the loop keeps polling until
					// it is stopped.
					mHandler.sendEmptyMessageDelayed(KStartAutoScoll, mChangeTime);
				}
			}
		};
	}
	
	/**
	 * The previous list is cleared unless it is the same list, so a different list passed earlier
	 * ends up empty. The new one is kept by reference.
	 */
	public void setDataList(ArrayList<String> dataList){
		if(mDataList != dataList && !mDataList.isEmpty()){
			mDataList.clear();
		}
		mDataList = dataList;
	}
	

	public void setHideList(ArrayList<String> hideList){
		if(mHideList != hideList && !mHideList.isEmpty()){
			mHideList.clear();
		}
		mHideList = hideList;
	}
	
	public void setHideMoney(boolean hide){
		mHideMoney = hide;
	}
	
	public void setAnimTime(long size){
		// One value sets both the vertical travel in pixels and the duration in milliseconds: 300
		// slides new text up from 300 px below over 300 ms, while the old text leaves 300 px
		// upward.
		Animation in = new TranslateAnimation(0, 0, size, 0);
		in.setDuration(size);
		in.setInterpolator(new AccelerateInterpolator());
		Animation out = new TranslateAnimation(0, 0, 0, -size);
		out.setDuration(size);
		out.setInterpolator(new AccelerateInterpolator());

		setInAnimation(in);
		setOutAnimation(out);	
	}
	
	public void setTextShowTime(int time){
		mChangeTime = time;
	}
	
	public void startAutoScroll(){
		mHandler.sendEmptyMessage(KStartAutoScoll);
	}
	
	public void startAutoScrollDelay(long delay){
		// Removing pending ticks first leaves a single repost chain.
		stopAutoScrool();
		mHandler.sendEmptyMessageDelayed(KStartAutoScoll, delay);
	}
	
	public int getPosition(){
		return mPostion;
	}

	public void stopAutoScrool(){
		mHandler.removeMessages(KStartAutoScoll);
	}
	
	@Override
	public View makeView() {
		TextView tv = new TextView(mContext);
		tv.setMaxLines(1);  
		tv.setTextColor(mTextColor); 
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX , mTextSize);  
        return tv;  
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		GlobalNotifier.getInstance().subscribe(this);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		GlobalNotifier.getInstance().unSubscribe(this);
		stopAutoScrool();
	}
	

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
		switch(type){
		case insurance_money:
			mHideMoney = !mHideMoney;
			// The short delay shows the next string, from the other list, without waiting a full
			// interval.
			startAutoScrollDelay(300);
			break;
		}
	}
	
	

	@Override
	public void onClick(View v) {
		if(null!=mListener){
			
		}
	}
	
	public void setOnAutoTextListener(OnAutoTextListener listener){
		mListener = listener;
	}
	
	
	public interface OnAutoTextListener{
		public void OnScroll(int position);
	}
}
