/*
 * Looks up the config file stored for `key` through the store's inner store. When a file exists
 * and reads to a non-null config, the config is emitted as the Maybe's success; otherwise the
 * Maybe completes empty.
 */
package app.ads4;

import java.io.File;

public final class CacheEmitter implements io.reactivex.MaybeOnSubscribe<OfflineConfig>
{

    public CacheEmitter(OfflineConfigStore offlineconfigstore, String s)
    {
        configStore = offlineconfigstore;
        key = s;
    }

    @Override
    public final void subscribe(io.reactivex.MaybeEmitter<OfflineConfig> emitter)
    {
        OfflineConfigStore2 store = configStore.store;
        File file = store.getConfigFile(key);
        OfflineConfig requests;
        if(file == null)
        {
            requests = null;
        } else
        {
            requests = store.readConfig(file);
        }
        if(requests != null)
        {
            emitter.onSuccess(requests);
        }
        // After onSuccess the Maybe has already ended, so this call matters only when nothing was
        // read.
        emitter.onComplete();
    }

    public final OfflineConfigStore configStore;
    public final String key;
}
