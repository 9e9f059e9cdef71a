/* Stand-in for Meta Audience Network: AudienceNetworkAds. Initialization succeeds at once (posted); nothing is fetched. */
package com.facebook.ads;

import android.content.Context;

import adstub.PlaceholderAds;

public final class AudienceNetworkAds {

    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        buildInitSettings(context).initialize();
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder(context);
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        InitSettingsBuilder(Context context) {
            this.context = context;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The mediation service name is ignored in this stub, while the real builder passes it on
         * with initialization.
         */
        public InitSettingsBuilder withMediationService(String service) {
            return this;
        }

        public void initialize() {
            PlaceholderAds.track(context);
            // Initialization always reports success here without contacting anything, unlike the
            // SDK, whose result can be a failure.
            PlaceholderAds.post(() -> {
                initialized = true;
                if (listener != null) {
                    listener.onInitialized(new InitResult() {
                        @Override
                        public boolean isSuccess() {
                            return true;
                        }

                        @Override
                        public String getMessage() {
                            return "Initialized";
                        }
                    });
                }
            });
        }
    }
}
