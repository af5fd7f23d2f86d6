/*
 * Releases cached singletons in one call: first the base ones through the inherited free, then the
 * config, user and stats preference stores.
 */
package com.ixtetix.app.utils;

import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUmengStats;
import com.ixtetix.app.sp.SpUser;

import lib.hd.utils.BaseSingletonUtil;

public class SingletonUtil extends BaseSingletonUtil {

    public static void freeAll() {
        free();

        SpConfig.getInstance().free();
        SpUser.getInstance().free();
        SpUmengStats.getInstance().free();
    }
}
