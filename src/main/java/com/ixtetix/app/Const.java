package com.ixtetix.app;

import java.util.UUID;

import lib.self.ConstEx;

/**
 * App constants.
 */
public class Const extends ConstEx {

    /** Appended to a web view's user agent so the app's pages know they run inside the app. */
    public static final String KWBUserAgent = " xindaiquan/";

    /** Device fingerprint values sent with the statistics points. */
    public static class FingerprintParams {
        /** One id for this run of the app. */
        public static final String KFingerprintSessionId = UUID.randomUUID().toString().replace("-", "");
    }
}
