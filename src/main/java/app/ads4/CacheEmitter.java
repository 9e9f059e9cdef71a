package app.ads4;

import java.io.File;

public final class CacheEmitter implements reactive.MaybeOnSubscribe<ApiRequests>
{

    public CacheEmitter(OfflineConfigStore offlineconfigstore, String s)
    {
        configStore = offlineconfigstore;
        key = s;
    }

    /**
     * Emits the stored requests for the key. A found value is followed by onComplete; a missing
     * file or a null read gives only onComplete, meaning an empty result.
     */
    @Override
    public final void subscribe(reactive.MaybeEmitter<ApiRequests> emitter)
    {
        ConfigFileStore store = configStore.store;
        File file = store.getConfigFile(key);
        ApiRequests requests;
        if(file == null)
        {
            requests = null;
        } else
        {
            requests = store.readConfig(file);
        }
        if(requests != null)
        {
            ((sources.CreateMaybe.Emitter) emitter).onSuccess(requests);
        }
        ((sources.CreateMaybe.Emitter) emitter).onComplete();
    }

    public final OfflineConfigStore configStore;
    public final String key;
}
