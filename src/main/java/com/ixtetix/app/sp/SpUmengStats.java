/*
 * Singleton preference store over the file "sp_umeng_stats", created on the first getInstance
 * call; free drops the instance so the next call builds a new one.
 */
package com.ixtetix.app.sp;

import android.content.Context;

import com.ixtetix.app.App;

import lib.self.util.sp.SpBase;

public class SpUmengStats extends SpBase {

    private final static String KFileName = "sp_umeng_stats";
    private static SpUmengStats mSelf = null;

    private SpUmengStats(Context context, String file) {
        super(context, file);
    }

    public static  synchronized SpUmengStats getInstance() {
        if(mSelf == null) {
            mSelf = new SpUmengStats(App.ct(), KFileName);
        }
        return mSelf;
    }


    @Override
    public void free() {
        mSelf = null;
    }
}
