/*
 * Reads and writes offline HTML configs as JSON files in the app cache directory, and watches that
 * directory. Each file is named by hashing the HTML asset URL and adding the suffix "_config".
 * Saving first merges with any existing file, then records the file's modification time on the
 * config. The observer reacts to deletes and finished writes of such files by updating the
 * key-to-config map of the OfflineConfigStore reached through the listener. Events therefore only
 * take effect once a listener that is an OfflineConfigStore.StoreListener has been set.
 */
package app.ads4;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

// 缓存文件相关操作
public final class OfflineConfigStore2 {

    /**
     * Has no methods; the observer casts it to OfflineConfigStore.StoreListener to reach the
     * owning store.
     */
    public interface ChangeListener {
    }

    public Context context;

    public Gson gson;

    public ChangeListener listener;

    /**
     * Kept in a field because a FileObserver stops delivering events once it is garbage collected.
     * It is created only when a cache path exists.
     */
    private ConfigFileObserver observer;

    public OfflineConfigStore2(Context context) {
        this.context = context;
        // Config files use snake_case keys for camelCase field names.
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

        String cachePath = CacheUtils.getCachePath(context);
        if (cachePath != null) {
            observer = new ConfigFileObserver(cachePath);
            observer.startWatching();
        }
    }

    /**
     * Returns null when the file cannot be read or the JSON does not parse. On success,
     * lastModified comes from the file rather than the JSON, so the observer compares filesystem
     * times.
     */
    public final OfflineConfig readConfig(File configFile) {
        String config;
        try {
            config = new String(java.nio.file.Files.readAllBytes(configFile.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            OfflineConfig offlineConfig = gson.fromJson(config, OfflineConfig.class);
            if (offlineConfig != null) {
                offlineConfig.lastModified = configFile.lastModified();
            }
            return offlineConfig;
        } catch (Exception ignored) { }
        return null;
    }

    /**
     * Writes to <cacheDir>/<hash of html url>_config and returns the config actually written.
     * Returns null when the HTML asset, cache path, JSON conversion or write is missing or fails.
     */
    public final OfflineConfig saveConfig(OfflineConfig config) {
        OfflineConfig.AssetConfig htmlAssetConfig = config.getHtml();
        if (htmlAssetConfig == null) {
            Log.e("OfflineConfigStore", "saveConfig error: htmlAssetConfig is null.");
            return null;
        }
        String cachePath = CacheUtils.getCachePath(context);
        if (cachePath == null) {
            Log.e("OfflineConfigStore", "saveConfig error: cachePath is null.");
            return null;
        }

        String configPath = htmlAssetConfig.getUrl();
        String configFileName = getConfigFileName(configPath);
        String configFilePath = String.format("%s%s%s", cachePath, File.separator, configFileName);
        File configFile = new File(configFilePath);

        // An existing file is merged in, so the saved result is config.merge(local) rather than a
        // plain overwrite. An unreadable local file is skipped.
        if (configFile.exists()) {
            OfflineConfig localConfig = readConfig(configFile);
            if (localConfig != null) {
                config.toString();
                localConfig.toString();
                config = config.merge(localConfig);
            }
        }

        config.toString();

        String json = gson.toJson(config);
        if (json == null) {
            Log.e("OfflineConfigStore", "saveConfig error: convert config to json error.");
            return null;
        }

        // 将配置写入文件
        try {
            // Files.write truncates or creates the file, and closing it raises the CLOSE_WRITE
            // event that the observer handles.
            java.nio.file.Files.write(configFile.toPath(), json.getBytes(Charset.forName("utf-8")));
        } catch (IOException e) {
            Log.e("OfflineConfigStore", "saveConfig error", e);
            return null;
        }
        // Stamping the file time here lets the observer's newer-than check skip this write when
        // the returned config is the one held in the store's map.
        config.lastModified = configFile.lastModified();
        configFile.getName();
        return config;
    }

    /**
     * Every name built here ends in "_config", the suffix the observer filters on.
     */
    public static String getConfigFileName(String path) {
        return CacheUtils.hashName(path, true) + "_config";
    }

    /**
     * fileName is resolved against the cache directory. Returns null for a missing cache path, a
     * missing entry or a directory.
     */
    public final File getConfigFile(String fileName) {
        String cachePath = CacheUtils.getCachePath(context);
        if (cachePath == null) {
            return null;
        }
        File configFile = new File(cachePath, fileName);
        if (!configFile.exists()) {
            return null;
        }
        if (!configFile.isFile()) {
            return null;
        }
        return configFile;
    }

    public final class ConfigFileObserver extends FileObserver {

        public ConfigFileObserver(String path) {
            // Only creations, deletions and files closed after writing are delivered.
            super(path, FileObserver.CLOSE_WRITE | FileObserver.CREATE | FileObserver.DELETE);
        }

        @Override
        public final void onEvent(int event, String path) {
            // path is relative to the watched directory. A null path and non-config files are
            // ignored.
            boolean opt = path != null && path.endsWith("_config");
            if (!opt) {
                return;
            }
            // Creation is ignored; a newly written file is picked up by its CLOSE_WRITE event
            // instead.
            if (event == FileObserver.CREATE) {
                if (listener != null) {
                    // do nothing
                }
            } else if (event == FileObserver.DELETE) {
                // A deleted file drops its entry, looked up by file name. Unknown names change
                // nothing.
                if (listener != null) {
                    OfflineConfigStore store = ((OfflineConfigStore.StoreListener) listener).store;
                    String key = OfflineConfigStore.findKeyByName(store, path);
                    if (key != null) {
                        store.configs.remove(key);
                    }
                }
            } else if (event == FileObserver.CLOSE_WRITE) {
                if (listener != null) {
                    OfflineConfigStore store = ((OfflineConfigStore.StoreListener) listener).store;
                    String key = OfflineConfigStore.findKeyByName(store, path);
                    // For a known key, the config reloads only when the file is newer. Loaded at
                    // 1000 with the file at 1000 is skipped; a file at 2000 reloads. A missing
                    // entry or file also skips.
                    if (key != null) {
                        OfflineConfig current = (OfflineConfig) store.configs.get(key);
                        File file = store.store.getConfigFile(path);
                        // only reload when the file on disk is newer than the loaded config
                        if (current == null || file == null || current.lastModified >= file.lastModified()) {
                            return;
                        }
                        String.format("update config from: %s(%d), current(%d)", path, file.lastModified(),
                                current.lastModified);
                    }
                    // Names with no map entry fall through to reload, so those files are loaded as
                    // well.
                    OfflineConfigStore.reload(store, path);
                }
            }
        }
    }
}
