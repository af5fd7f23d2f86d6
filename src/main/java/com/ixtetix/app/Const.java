package com.ixtetix.app;

import java.util.UUID;

/**
 * App-wide constants.
 */
public class Const {
    /** Appended to the web views' user agent, so the app's pages know they run inside the app. */
    public static final String KWBUserAgent = " xindaiquan/";

    public interface FingerprintParams {
        /** The device-fingerprint session of this run, sent with the statistics events. */
        String KFingerprintSessionId = UUID.randomUUID().toString().replace("-", "");
    }
}
