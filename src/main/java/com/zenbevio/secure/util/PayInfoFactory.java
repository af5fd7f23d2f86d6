package com.zenbevio.secure.util;

import com.zenbevio.secure.model.PayInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one PayInfo per pay data, so a service and its host screen see the same result.
 */
public class PayInfoFactory {
    private static final Map<String, PayInfo> sInfos = new HashMap<>();

    public static synchronized PayInfo getPayInfo(String payData) {
        PayInfo info = sInfos.get(payData);
        if (info == null) {
            info = new PayInfo(payData);
            sInfos.put(payData, info);
        }
        return info;
    }

    public static synchronized void remove(String payData) {
        sInfos.remove(payData);
    }
}
