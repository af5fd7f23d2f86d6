package com.ixtetix.app.services;

import com.ex.lib.ex.ServiceEx;
import com.ixtetix.app.App;
import com.ixtetix.lib.bean.GpsCity;
import com.ixtetix.lib.location.LocationHelper;
import com.ixtetix.lib.location.LocationNotifier;

/**
 * One-shot service. It requests a location on create and stops itself after the first success or
 * failure.
 */
public class LocationService extends ServiceEx implements LocationNotifier.OnLocationListener {

    @Override
    public void onCreate() {

        super.onCreate();

        LocationNotifier.getInstance().addListener(this);
        LocationHelper.getInstance().startLocation();
    }

    @Override
    public void onLocationSuccess(GpsCity city) {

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
        // The listener is removed on destroy, so later location callbacks no longer reach this
        // stopped service.
        LocationNotifier.getInstance().removeListener(this);
    }


}
