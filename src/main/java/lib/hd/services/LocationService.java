package lib.hd.services;

import lib.hd.BaseApp;
import lib.hd.bean.city.GpsCity;
import lib.hd.location.Location;
import lib.hd.location.LocationPublisher;
import lib.self.ex.ServiceEx;

/**
 * 定位服务
 */
 public class LocationService extends ServiceEx implements LocationPublisher.OnLocationListener {
    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribing comes before start so that a result reported during or right after start
        // reaches this service.
        LocationPublisher.getInstance().subscribe(this);
        Location.getInstance().start();
    }

    @Override
    public void onLocationSucceed(GpsCity city) {
        // The located city is stored on BaseApp before the service stops, so it stays available
        // after this service is destroyed.
        BaseApp.setGpsCity(city);
        stopSelf();
    }

    @Override
    public void onLocationFailed() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unsubscribe here balances the subscribe in onCreate, whether the service stopped
        // after success, failure or from outside.
        LocationPublisher.getInstance().unSubscribe(this);
    }
}
