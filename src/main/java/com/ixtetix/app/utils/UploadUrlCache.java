package com.ixtetix.app.utils;

import com.ixtetix.app.bean.User;

import java.util.EnumMap;
import java.util.Map;

/**
 * The addresses of the review pictures uploaded in this run (ID card sides, work card, name card,
 * contract, company logo), keyed by the user field they belong to. The upload screens fill it and
 * the review form sends and saves what it holds.
 */
public class UploadUrlCache {

    private static class InnerUtils {
        public static final UploadUrlCache cache = new UploadUrlCache();
    }

    public static UploadUrlCache getInstance() {
        return InnerUtils.cache;
    }

    private final Map<User.TUser, String> mImageUrls = new EnumMap<>(User.TUser.class);

    private UploadUrlCache() {
    }

    public Map<User.TUser, String> getImageUrls() {
        return mImageUrls;
    }
}
