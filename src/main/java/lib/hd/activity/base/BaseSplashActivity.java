/*
 * Starts the app's background services while the splash screen shows. If the stored flag says the
 * device is not yet registered, it starts the device registration service; otherwise it starts the
 * cities list service. In both cases it then starts the location service and the two list-config
 * services. The splash delay is 600.
 */
package lib.hd.activity.base;

import android.app.Service;
import android.content.Intent;

import lib.hd.oauth.SpOauth;
import lib.hd.services.CitiesListService;
import lib.hd.services.ListConfigService;
import lib.hd.services.LocationService;
import lib.hd.services.NewListConfigService;
import lib.hd.services.RegisterDeviceService;
import lib.self.ex.activity.SplashActivityEx;

public abstract class BaseSplashActivity extends SplashActivityEx {

    @Override
    public void initData() {
        super.initData();

        // The default is false, so a missing flag also leads to registration. The cities service
        // only runs once the flag is true.
        boolean isRegistered = SpOauth.getInstance().getBoolean("sp_key_is_device_registered",false);
        if(!isRegistered){
            startService(RegisterDeviceService.class);
        }else{
            startService(CitiesListService.class);
        }

        startService(LocationService.class);
        startService(ListConfigService.class);
        startService(NewListConfigService.class);


    }

    @Override
    protected long getPastDelay() {
        return 600;
    }

    /**
     * Builds an explicit intent for this context. The call inside resolves to the Context
     * startService(Intent) overload, not to this method.
     */
    protected void startService(Class<? extends Service> cls){
        Intent intent = new Intent(this,cls);
        startService(intent);
    }

    protected void stopService(Class<? extends Service> cls){
        Intent intent = new Intent(this,cls);
        stopService(intent);
    }
}
