/*
 * Answers whether the network is available by delegating to DeviceUtil.isNetworkEnable.
 */
package lib.self.utils;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean isAvailable() {
        return DeviceUtil.isNetworkEnable();
    }
}
