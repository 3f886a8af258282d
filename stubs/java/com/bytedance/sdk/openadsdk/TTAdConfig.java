// Stand-in for the Pangle (bytedance) ad SDK (not served): start-up settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;

    private TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
