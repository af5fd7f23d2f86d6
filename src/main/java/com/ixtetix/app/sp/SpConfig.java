/*
 * Singleton preference store over the file "sp_config", built on SpBase with the application
 * context. SpConfigKey holds the key names callers pass to it, and getEnumsValue reads back a
 * stored object by key and class.
 */
package com.ixtetix.app.sp;

import lib.self.bean.EnumsValue;

import android.content.Context;

import com.ixtetix.app.App;

import lib.self.util.sp.SpBase;

public class SpConfig extends SpBase {

    private final static String KFileName = "sp_config";
    private static SpConfig mSelf = null;

    private SpConfig(Context context, String file) {
        super(context, file);
    }

    public synchronized static SpConfig getInstance() {
        if(mSelf == null) {
            mSelf = new SpConfig(App.ct(), KFileName);
        }
        return mSelf;
    }

    /**
     * Key names only; nothing here stores or reads a value.
     */
    public class SpConfigKey {
        public final static String KStatistics = "statistics";
        public final static String KShowNewTip = "key_show_new_tip_3.4.0";
        public final static String KShowCreateMSTip = "show_create_ms_tip";
        public final static String KShowCoinUse = "show_coin_use";
        public final static String KMSShare = "ms_share";
        public final static String KShowFindCoustomerGuide = "find_coustomer_guide";
        public final static String KJumpUri = "jump_uri";


    }

    @Override
    public void free() {
        // Drops the cached instance, so the next getInstance builds a new one over the same file.
        mSelf = null;
    }



    // other-version screens
    /**
     * A value stored under key by save(key, value), or null when none is there or it is of another class.
     */
    @SuppressWarnings("unchecked")
    public <T extends EnumsValue> T getEnumsValue(String key, Class<T> clz) {
        Object o = getSerializable(key);
        return clz.isInstance(o) ? (T) o : null;
    }

}
