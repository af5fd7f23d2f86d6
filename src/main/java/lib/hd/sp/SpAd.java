/*
 * Key-value preference store backed by the file "sp_ad", shared as one instance. KFullAd is the
 * key for the full-screen ad entry.
 */
package lib.hd.sp;

import android.content.Context;

import lib.self.AppEx;
import lib.self.util.sp.SpBase;

/**
 * app广告内容
 */
public class SpAd extends SpBase {
    private static final String KFileName = "sp_ad";
    private static SpAd mSelf = null;
    public static final String KFullAd = "KFullAd";

    private SpAd(Context context, String spFileName) {
        super(context, spFileName);
    }

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public synchronized static SpAd getInstance() {
        if (mSelf == null) {
            mSelf = new SpAd(AppEx.ct(), KFileName);
        }
        return mSelf;
    }
    @Override
    public void free() {
        // Only the static reference is cleared, so the next getInstance builds a fresh store.
        mSelf = null;
    }
}
