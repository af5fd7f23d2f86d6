/*
 * Returns a new KSYStreamerConfig.Builder with the library defaults on each call, for the caller
 * to configure and build.
 */
package lib.live.stream.config;

import com.ksy.recordlib.service.core.KSYStreamerConfig;

/**
 * 推流配置
 */
public class StreamConfigFactory {

    public static KSYStreamerConfig.Builder createBuilder() {
        return new KSYStreamerConfig.Builder();
    }
}
