/*
 * Splash screen base that starts background services during initData: device registration while no
 * registration is recorded, otherwise the two city list services, and in every case the location
 * and list-config services. getPastDelay gives SplashActivityEx the value 600, and the two helpers
 * wrap a service class in an explicit Intent.
 */
package com.ixtetix.lib.activity.base;

import android.app.Service;
import android.content.Intent;

import com.ex.lib.ex.activity.SplashActivityEx;
import com.ixtetix.lib.activity.city.CitiesListService;
import com.ixtetix.lib.activity.city.LocationService;
import com.ixtetix.lib.prefs.PrefsManager;
import com.ixtetix.lib.services.CityListService;
import com.ixtetix.lib.services.ListConfigService;
import com.ixtetix.lib.services.RegisterDeviceService;

public abstract class BaseSplashActivity extends SplashActivityEx {

    @Override
    public void initData() {
        super.initData();

        // The flag defaults to false, so a launch with no stored value starts only
        // RegisterDeviceService here and neither city list service.
        if (!PrefsManager.getInstance().getBoolean("sp_key_is_device_registered", false)) {

            startService(RegisterDeviceService.class);

        } else {

            startService(CityListService.class);
            startService(CitiesListService.class);

        }

        // 开启定位服务
        startService(LocationService.class);
        // 拉取列表配置信息
        startService(ListConfigService.class);

    }

    @Override
    protected long getPastDelay() {
        return 600L;
    }

    /**
     * Builds an explicit Intent for the class and hands it to Context.startService; stopService
     * below does the same for stopping.
     */
    protected void startService(Class<? extends Service> cls) {
        startService(new Intent(this, cls));
    }

    protected void stopService(Class<? extends Service> cls) {
        stopService(new Intent(this, cls));
    }
}
