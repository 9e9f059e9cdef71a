/*
 * Keeps offline page configs in memory, keyed by HTML URL, on top of config files that
 * OfflineConfigStore2 reads and writes in the cache directory. Construction starts a background
 * scan of those files, which repairs configs whose asset files are gone. On the main thread the
 * scan then fills the map and notifies the OfflineManager through listener. getConfig reads
 * straight from disk, saveConfig writes to disk and then updates the map, and reload re-reads one
 * config asynchronously and hands it to ConfigUpdateCallback.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class OfflineConfigStore {

    /**
     * Does the file reads and writes, and its context also supplies the main executor that results
     * are delivered on.
     */
    public OfflineConfigStore2 store;

    /**
     * Keyed by HTML URL and filled by the startup scan, saveConfig and reload; getAllConfigs and
     * findKeyByName read it.
     */
    public HashMap configs = new HashMap<String, OfflineConfig>();

    /**
     * When set, it must be an OfflineManager.ConfigListenerImpl, because both notification paths
     * cast it to that type.
     */
    public ConfigListener listener;

    public interface ConfigListener {
    }

    /**
     * Lets the file observer of store reach this store's map.
     */
    public static final class StoreListener implements OfflineConfigStore2.ChangeListener {
        public final OfflineConfigStore store;

        public StoreListener(OfflineConfigStore store) {
            this.store = store;
        }
    }

    public OfflineConfigStore(final Context context) {
        store = new OfflineConfigStore2(context);

        store.listener = new StoreListener(this);

        // Loads every stored config; configs whose files have gone missing are rewritten without them
        io.reactivex.ObservableOnSubscribe source = new io.reactivex.ObservableOnSubscribe<List<OfflineConfig>>() {
            @Override
            public final void subscribe(io.reactivex.ObservableEmitter<List<OfflineConfig>> emitter) {
                OfflineConfigStore2 configStore = OfflineConfigStore.this.store;
                String cachePath = CacheUtils.getCachePath(configStore.context);
                ArrayList<OfflineConfig> list = null;
                // A null cache path, a missing directory or a failed listing leaves list null, so
                // only completion is signalled, the map stays empty and the listener is not told.
                if (cachePath != null) {
                    File dir = new File(cachePath);
                    if (dir.exists() && dir.isDirectory()) {
                        File[] files = dir.listFiles();
                        if (files != null) {
                            list = new ArrayList<>();
                            for (File file : files) {
                                String name = file.getName();
                                boolean intact = true;
                                // Only files whose names end in _config are parsed, and a file
                                // that readConfig returns null for is skipped.
                                if (name != null && name.endsWith("_config")) {
                                    OfflineConfig config = configStore.readConfig(file);
                                    if (config != null) {
                                        OfflineConfig.AssetConfig html = config.getHtml();
                                        if (html != null && html.getPath() != null) {
                                            String localPath = html.getPath();
                                            File localFile = new File(localPath);
                                            // An asset counts as present only if both its file and
                                            // the companion file named by OfflineStore.headerName
                                            // exist. For example, an HTML file present without its
                                            // companion is reset to path null and size 0.
                                            if (!localFile.exists() || !localFile.isFile()) {
                                                html.setPath(null);
                                                html.setFileSize(0L);
                                                intact = false;
                                            }
                                            File companionFile = new File(OfflineStore.headerName(localPath));
                                            if (!companionFile.exists() || !companionFile.isFile()) {
                                                html.setPath(null);
                                                html.setFileSize(0L);
                                                intact = false;
                                            }
                                        }
                                        List<OfflineConfig.AssetConfig> resources = config.getResources();
                                        if (resources != null) {
                                            for (OfflineConfig.AssetConfig resource : resources) {
                                                if (resource != null && resource.getPath() != null) {
                                                    String localPath = resource.getPath();
                                                    File localFile = new File(localPath);
                                                    if (!localFile.exists() || !localFile.isFile()) {
                                                        resource.setPath(null);
                                                        resource.setFileSize(0L);
                                                        intact = false;
                                                    }
                                                    File companionFile = new File(OfflineStore.headerName(localPath));
                                                    if (!companionFile.exists() || !companionFile.isFile()) {
                                                        resource.setPath(null);
                                                        resource.setFileSize(0L);
                                                        intact = false;
                                                    }
                                                }
                                            }
                                        }
                                        // Repaired configs are written back so the next scan sees
                                        // the cleared paths. They are still kept in the list even
                                        // when every asset was cleared.
                                        if (!intact) {
                                            configStore.saveConfig(config);
                                        }
                                        list.add(config);
                                    }
                                }
                            }
                        }
                    }
                }
                if (list != null) {
                    emitter.onNext(list);
                }
                emitter.onComplete();
            }
        };

        // The scan runs on the io scheduler and the results are put into the map on the main
        // thread.
        io.reactivex.Observable.create(source)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.from(androidx.core.content.ContextCompat.getMainExecutor(context)))
        .subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                List<OfflineConfig> configs = (List<OfflineConfig>) o;
                for (OfflineConfig config : configs) {
                    OfflineConfigStore.this.configs.put(config.getHtmlUrl(), config);
                }

                // An empty list sets nothing: configLoaded is set only when at least one config
                // was found.
                if (listener != null && configs.size() > 0) {
                    OfflineManager.ConfigListenerImpl l = (OfflineManager.ConfigListenerImpl) listener;

                    OfflineManager manager = l.manager;

                    manager.configLoaded = true;

                    if (manager.pendingFreeCache) {
                        manager.startFreeCache();
                    }
                }
            }
        });

    }

    /**
     * Reads the config file for htmlUrl from disk on every call and never touches the map. Returns
     * null for a null or empty URL, a null cache path or a missing file, and logs the last two
     * cases.
     */
    public OfflineConfig getConfig(String htmlUrl) {
        OfflineConfig config = null;
        if (htmlUrl != null && htmlUrl.length() != 0) {
            OfflineConfigStore2 configStore = store;
            // The config file name is derived from the URL after UrlUtils.stripQuery, not from the
            // raw URL.
            String normalizedUrl = UrlUtils.stripQuery(htmlUrl);
            String cachePath = CacheUtils.getCachePath(configStore.context);
            String error;
            if (cachePath == null) {
                error = "getConfig error: cachePath is null.";
            } else {
                String fileName = OfflineConfigStore2.getConfigFileName(normalizedUrl);
                String filePath = cachePath + File.separator + fileName;
                File file = new File(filePath);
                if (file.exists()) {
                    return configStore.readConfig(file);
                }
                error = "getConfig error: file not exists.";
            }
            Log.e("OfflineConfigStore", error);
        }

        return config;
    }

    /**
     * Returns the map's live values view, so it reflects later puts rather than being a snapshot.
     */
    public Collection<OfflineConfig> getAllConfigs() {
        return configs.values();
    }

    /**
     * Writes through store and caches the result under its HTML asset's URL only when store
     * returns a config that has an HTML asset. Returns whether store returned a config.
     */
    public boolean saveConfig(OfflineConfig config) {
        OfflineConfig _config = store.saveConfig(config);

        if (_config != null) {
            OfflineConfig.AssetConfig ac = _config.getHtml();
            if (ac != null) {
                configs.put(ac.getUrl(), _config);
            }
        }

        return _config != null;
    }

    /**
     * Finds the map key whose getConfigFileName equals name, or null when none matches. The keys
     * are copied into an array first, so the loop walks a snapshot of the keys.
     */
    public static String findKeyByName(OfflineConfigStore configStore, String name) {
        Set set = configStore.configs.keySet();

        for (Object configFileName : set.toArray(new String[0])) {
            if (TextUtils.equals(OfflineConfigStore2.getConfigFileName((String) configFileName), name)) {
                return (String) configFileName;
            }
        }

        return null;
    }

    /**
     * Re-reads the named config with CacheEmitter on the io scheduler and passes it to
     * ConfigUpdateCallback on the main thread; configFileName also becomes the value that callback
     * logs.
     */
    public static void reload(final OfflineConfigStore configStore, String configFileName) {
        Objects.requireNonNull(configStore);
        io.reactivex.Maybe.create(new CacheEmitter(configStore, configFileName))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.from(androidx.core.content.ContextCompat.getMainExecutor(configStore.store.context)))
        .subscribe(new ConfigUpdateCallback(configStore, configFileName));
    }

}
