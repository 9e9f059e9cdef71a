/*
 * Handles the config that one reload produces. A config with a non-empty HTML URL is put into the
 * store's map under that URL. When a listener is set, its OfflineManager is then marked as loaded
 * and any pending free-cache run is started. An empty URL only logs the value passed in as
 * updateUrl.
 */
package app.ads4;

import android.text.TextUtils;
import android.util.Log;

public final class ConfigUpdateCallback implements io.reactivex.functions.Consumer<Object> {

    public final OfflineConfigStore configStore;
    public final String updateUrl;

    public ConfigUpdateCallback(OfflineConfigStore offlineConfigStore, String str) {
        configStore = offlineConfigStore;
        updateUrl = str;
    }

    @Override
    public final void accept(Object o) {

        OfflineConfig config = (OfflineConfig) o;

        if (!TextUtils.isEmpty(config.getHtmlUrl())) {
            configStore.configs.put(config.getHtmlUrl(), config);

            OfflineConfigStore.ConfigListener listener = configStore.listener;

            if (listener != null) {
                // The listener must be an OfflineManager.ConfigListenerImpl, otherwise this cast
                // throws.
                OfflineManager.ConfigListenerImpl l = (OfflineManager.ConfigListenerImpl) listener;

                OfflineManager manager = l.manager;

                manager.configLoaded = true;

                if (manager.pendingFreeCache) {
                    manager.startFreeCache();
                }
            }
        } else {
            Log.e("OfflineConfigManager",
                    "asyncUpdateConfig fail: " + updateUrl);
        }
    }
}
