/*
 * Reads the packaging channel written into the APK by Walle.
 */
package lib.hd.utils;

import com.meituan.android.walle.WalleChannelReader;

import lib.self.AppEx;

public class ChannelUtil {

    /**
     * 获取渠道号<br>
     * 优先获取单独存在APK文件末尾的渠道号
     * @return 渠道号
     */
    public static String getChannel() {
        String channel = WalleChannelReader.getChannel(AppEx.ct());
        // When Walle finds no channel, "unknow" is returned, so callers never get null.
        return channel != null?channel:"unknow";
    }

}
