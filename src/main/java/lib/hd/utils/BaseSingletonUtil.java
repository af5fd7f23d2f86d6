/*
 * Lets subclasses release the city config and OAuth preference singletons in one call.
 */
package lib.hd.utils;

import lib.hd.activity.city.CitiesConfig;
import lib.hd.oauth.SpOauth;

/**
 * 单例管理类
 */
 public abstract class BaseSingletonUtil {
    /**
     * 回收空间
     */
    protected static void free() {
        CitiesConfig.getInstance().free();
        SpOauth.getInstance().free();
    }
}
