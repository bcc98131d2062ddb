package com.bytedance.sdk.openadsdk;

/* Stand-in for the ad SDK (not served, and ad services are not rebuilt): init succeeds, ads are blank views. */
public final class TTAdConfig {
    String appId;
    String appName;
    boolean personalized;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder personalized(boolean personalized) {
            config.personalized = personalized;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
