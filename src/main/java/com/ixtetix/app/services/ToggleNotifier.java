/*
 * Process-wide publish-subscribe hub for settings toggles. Subscribers register an
 * OnToggleNotifier, and publish calls each of them with a TToggleNotifyType and its on/off state.
 * getTypeByWhat turns a numeric code back into its type. Subscribe, unsubscribe and publish lock
 * the same instance.
 */
package com.ixtetix.app.services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final  class ToggleNotifier {

	/**
	 * Each type carries a distinct code, so the lookup map in getTypeByWhat loses none.
	 */
	public static enum TToggleNotifyType {
        system(1),//系统通知
        order_push(4),
        all_day_push(5),//全天通知
        active(17),//活动提醒
        // other-version screens: the older message settings (BgUploadService)
        new_peer(2),//新的联系人
        friend(3),//联系人更新
        push_time(6),//推送时段
        no_disturb(7);//消息免打扰

		private int mWhat;


		public int getWhat() {
			return mWhat;
		}
		TToggleNotifyType(int what) {
			mWhat = what;
		}
	}
	
	public static interface OnToggleNotifier {
		public void onToggleNotify(TToggleNotifyType what, Boolean isOn);
	}

	/**
	 * Duplicates are kept: a subscriber added twice is called twice, and one unSubscribe removes
	 * only one entry.
	 */
	private List<OnToggleNotifier> sSubscriberList = new ArrayList<OnToggleNotifier>();
	private Map<Integer, TToggleNotifyType> mMap = null;

	private static ToggleNotifier sInstance;
	private ToggleNotifier() {
		
	}
	public static ToggleNotifier getInstance() {
		if (sInstance == null) {
			sInstance = new ToggleNotifier();
		}
		
		return sInstance;
	}
	
	public synchronized void subscribe(OnToggleNotifier subscriber){
		sSubscriberList.add(subscriber);
	}
	
	public synchronized void unSubscribe(OnToggleNotifier subscriber){
		sSubscriberList.remove(subscriber);
	}
	
	/**
	 * 通知所有订阅者
	 */
	public void publish(TToggleNotifyType what, Boolean isOn){
		// Callbacks run on the publisher's thread while the lock is held.
		synchronized (this) {
			for (int i = 0; i < sSubscriberList.size(); i++) {
				OnToggleNotifier subscriber = sSubscriberList.get(i);
				if(subscriber != null) {
					subscriber.onToggleNotify(what, isOn);
				}
			}
		}
	}

	public TToggleNotifyType getTypeByWhat(int what) {
		if(mMap == null) {
			mMap = new HashMap<Integer, TToggleNotifyType>();
			TToggleNotifyType arr[] = TToggleNotifyType.values();
			for (int i = 0; i < arr.length; i++) {
				mMap.put(arr[i].getWhat(), arr[i]);
			}
		}

		// Example: 4 gives order_push, and a code with no type, such as 8, gives null.
		return mMap.get(what);
	}
}
