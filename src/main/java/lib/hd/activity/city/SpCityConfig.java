/*
 * Keeps one shared preferences store under a fixed file name, created lazily with the app context
 * on first getInstance, whose free method does nothing.
 */
package lib.hd.activity.city;

import android.content.Context;

import lib.hd.BaseApp;
import lib.self.util.sp.SpBase;

public class SpCityConfig extends SpBase {
    private static final String KFileName = "sp_gpscity_config";

    private static SpCityConfig mSelf = null;

    synchronized public static SpCityConfig getInstance(){
        if(null == mSelf){
            mSelf = new SpCityConfig(BaseApp.ct(), KFileName);
        }
        return mSelf;
    }

    public SpCityConfig(Context context, String name) {
        super(context, name);
    }

    @Override
    public void free() {

    }

}
