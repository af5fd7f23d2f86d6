/*
 * Application base that, on creation, stores the app id and push URL supplied by subclasses and
 * sets up update checks and the list failure view. It also caches the device's GPS city in a
 * static field. The city is loaded lazily from CitySp and written back on each set. The static
 * onDestroy clears only the cached copy, so the next read reloads it from storage.
 */
package com.ixtetix.lib;

import com.android.a.c.f;
import com.ex.lib.AppEx;
import com.ex.lib.Logger;
import com.ex.lib.ex.ListConfig;
import com.ixtetix.lib.activity.city.CitySp;
import com.ixtetix.lib.bean.GpsCity;
import com.ixtetix.lib.storage.ConfigPaths;
import com.ixtetix.lib.view.FailedView;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

public abstract class BaseApp extends AppEx {

	private static GpsCity sGpsCity;
	private static AppId sAppId = null;
	private static String sGeTuiPushUrl = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		f.a(ConfigPaths.getHttpTaskDir());
		
		sAppId = initAppId();
		UpdateConfig.setDebug(Logger.isDebug());
		UmengUpdateAgent.setUpdateOnlyWifi(false);

		sGeTuiPushUrl = initGeTuiPushUrl();
		ListConfig.setFailedViewClass(FailedView.class);
	}

	public static int getAppId() {
		// Returns the enum position: none is 0, credit_circle is 1 and quike_loan is 2. It also
		// returns 0 before onCreate runs or when the subclass returns null.
		return (sAppId != null) ? sAppId.ordinal() : 0;
	}

	public static String getGeTuiPushUrl() {
		return sGeTuiPushUrl;
	}

	/**
	 * 获取当前位置的城市信息 
	 */
	public static GpsCity getGpsCity() {
		// A null cache, whether at first use or after onDestroy, triggers a read from CitySp.
		if (sGpsCity == null)
			sGpsCity = (GpsCity) CitySp.getInstance().getEnumsValue(GpsCity.class);
		return sGpsCity;
	}

	public static void setGpsCity(GpsCity gpsCity) {
		sGpsCity = gpsCity;
		CitySp.getInstance().save(sGpsCity);
	}

	protected abstract AppId initAppId();
	protected abstract String initGeTuiPushUrl();

	public enum AppId {
		none, credit_circle/* 信用圈 */
		, quike_loan/* 速货贷 */
	}
	
	public static void onDestroy(){
    	sGpsCity = null;
    }
}
