/*
 * Persists the device identity (did, dkey), the user identity (uid, ukey) and the access token
 * through SpBase, in a store named sp_oauth. A single instance is created lazily from the
 * application context. Every getter returns "" when nothing is stored. reset logs the user out by
 * dropping the user keys while keeping the device registration.
 */
package lib.hd.oauth;

import android.content.Context;

import lib.self.AppEx;
import lib.self.util.sp.SpBase;

/**
 * 认证信息: 设备(did, dkey), 用户(uid, ukey)和access token, 以及其他全局存储
 */
public class SpOauth extends SpBase {
    private static final String KFileName = "sp_oauth";

    private static final String KDid = "did";
    private static final String KDKey = "dkey";
    private static final String KUid = "uid";
    private static final String KUKey = "ukey";
    private static final String KToken = "token";

    /**
     * Shared singleton. free clears it, and the next getInstance builds a new one.
     */
    private static SpOauth mSelf = null;

    private SpOauth(Context context, String fileName) {
        super(context, fileName);
    }

    public synchronized static SpOauth getInstance() {
        if (mSelf == null) {
            // Uses the application context, so the long-lived singleton holds no Activity.
            mSelf = new SpOauth(AppEx.ct(), KFileName);
        }
        return mSelf;
    }

    @Override
    public void free() {
        // Only drops the cached instance. The stored values are not removed.
        mSelf = null;
    }

    /**
     * 清除用户的认证(uid, ukey, token), 设备的did和dkey保留
     */
    public void reset() {
        remove(KUid);
        remove(KUKey);
        remove(KToken);
    }

    public String getDid() {
        // The "" default is what OauthArithmetic treats as "no key", so an unregistered device
        // signs with an empty dsig.
        return getString(KDid, "");
    }

    public void setDid(String did) {
        save(KDid, did);
    }

    public String getDKey() {
        return getString(KDKey, "");
    }

    public void setDKey(String dkey) {
        save(KDKey, dkey);
    }

    public String getUid() {
        return getString(KUid, "");
    }

    public void setUid(String uid) {
        save(KUid, uid);
    }

    public String getUKey() {
        return getString(KUKey, "");
    }

    public void setUKey(String ukey) {
        save(KUKey, ukey);
    }

    public String getToken() {
        return getString(KToken, "");
    }

    public void setToken(String token) {
        save(KToken, token);
    }
}
