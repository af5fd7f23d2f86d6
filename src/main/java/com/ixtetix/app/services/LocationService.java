/*
 * Runs one location lookup. On creation it subscribes to LocationPublisher and starts Location. It
 * stores the resolved city through App.saveGpsCity and stops itself whether or not the lookup
 * succeeds. onDestroy unsubscribes, so the listener is released when the service stops.
 */
package com.ixtetix.app.services;

import lib.self.ex.ServiceEx;
import com.ixtetix.app.App;
import lib.hd.bean.city.GpsCity;
import lib.hd.location.Location;
import lib.hd.location.LocationPublisher;

public class LocationService extends ServiceEx implements LocationPublisher.OnLocationListener {

    @Override
    public void onCreate() {

        super.onCreate();

        LocationPublisher.getInstance().subscribe(this);
        Location.getInstance().start();
    }

    @Override
    public void onLocationSucceed(GpsCity city) {

        App.saveGpsCity(city);
        stopSelf();
    }

    @Override
    public void onLocationFailed() {

        stopSelf();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        LocationPublisher.getInstance().unSubscribe(this);
    }


}
