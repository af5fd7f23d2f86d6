/*
 * Application base that, on creation, records the app id chosen by the subclass, installs the
 * failure view class, optionally registers the network status notifier and then calls a
 * share-parameter hook. It also keeps a process-wide cached GpsCity backed by SpCityConfig.
 */
package lib.hd;

import android.content.Context;

import lib.hd.activity.city.SpCityConfig;
import lib.hd.bean.city.GpsCity;
import lib.hd.receiver.NetStatusNotifier;
import lib.hd.view.FailureDecor;
import lib.self.AppEx;
import lib.self.ex.ParamsEx;

public abstract class BaseApp extends AppEx {

	public enum TAppId {
		none, credit_circle, quick_loan
	}

	private static TAppId sAppId = null;

	@Override
	public void onCreate() {
		super.onCreate();
		sAppId = initAppId();
		ParamsEx.setFailureDecorClz(FailureDecor.class);
		if (isNeedNetStatusLsn()) {
			NetStatusNotifier.getInstance().register();
		}
		initShareParams();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	public static int getAppId() {
		// Returns the enum ordinal, so none is 0, credit_circle 1 and quick_loan 2; before
		// onCreate sets it, this also returns 0.
		return sAppId != null ? sAppId.ordinal() : 0;
	}

	protected abstract TAppId initAppId();

	protected boolean isNeedNetStatusLsn() {
		return false;
	}

	public void initShareParams() {

	}

	private static GpsCity sGpsCity;

	/**
	 * 获取当前城市，没有保存过时默认为北京。
	 */
	public static GpsCity getGpsCity() {
		// The saved city is loaded once per process; when nothing is stored, the default is built
		// and persisted through setGpsCity, so later launches read it back.
		if (sGpsCity == null) {
			sGpsCity = (GpsCity) SpCityConfig.getInstance().getEnumsValue(
					GpsCity.class);
			if (sGpsCity == null) {
				GpsCity bean = new GpsCity();
				bean.save(GpsCity.TGpsCity.zone_id, "110100");
				bean.save(GpsCity.TGpsCity.zone_name, "北京");
				setGpsCity(bean);
			}
		}
		return sGpsCity;
	}

	public static void setGpsCity(GpsCity info) {
		sGpsCity = info;
		SpCityConfig.getInstance().save(sGpsCity);
	}

}
