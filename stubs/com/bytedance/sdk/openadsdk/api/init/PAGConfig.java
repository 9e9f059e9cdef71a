/* Stand-in for Pangle (PAG SDK): PAGConfig (app id and icon). */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {

    private final String appId;
    private final int appIcon;

    private PAGConfig(String appId, int appIcon) {
        this.appId = appId;
        this.appIcon = appIcon;
    }

    public String getAppId() {
        return appId;
    }

    public int getAppIconId() {
        return appIcon;
    }

    public static class Builder {
        private String appId;
        private int appIcon;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        /**
         * Ignored in this stub, unlike the Pangle SDK, where it turns on debug logging.
         */
        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId, appIcon);
        }
    }
}
