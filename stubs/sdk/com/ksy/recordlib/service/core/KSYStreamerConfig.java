// Stand-in for the KSY streamer SDK: the stream settings; the stand-in streamer pushes nowhere, so
// nothing is kept.
package com.ksy.recordlib.service.core;

public class KSYStreamerConfig {

    public static class Builder {

        public Builder setmUrl(String url) {
            return this;
        }

        public KSYStreamerConfig build() {
            return new KSYStreamerConfig();
        }
    }
}
