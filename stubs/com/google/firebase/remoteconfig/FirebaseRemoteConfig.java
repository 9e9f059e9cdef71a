/* Stand-in for Firebase Remote Config. The values come from a local JSON file, an object of
 * key -> value, e.g. {"ad_config": "{\"units\": []}", "ads_enabled": true}:
 *   - the file the Java system property "firebase.remoteconfig.file" names, else
 *   - remote_config.json in the app's files dir (Context.getFilesDir()).
 * fetchAndActivate() (re)reads it; a missing file leaves the defaults. Keys absent from both give the
 * Remote Config defaults ("", false, 0). Nothing goes to the network. */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";
    public static final String FILE_NAME = "remote_config.json";
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private boolean read;

    private FirebaseRemoteConfig() {
    }

    /**
     * Needs no initialised FirebaseApp, unlike the library, whose getInstance throws
     * IllegalStateException when the default app is missing.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The file the values are read from, or null when neither the setting nor an app context gives one. */
    public static File configFile() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        Context context = FirebaseApp.contextOrNull();
        return context == null ? null : new File(context.getFilesDir(), FILE_NAME);
    }

    private synchronized boolean readFile() {
        read = true;
        File file = configFile();
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            active.clear();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                active.put(key, String.valueOf(json.get(key)));
            }
            return true;
        } catch (Exception e) {
            Log.w(TAG, "Could not read " + file, e);
            return false;
        }
    }

    public Task<Boolean> fetchAndActivate() {
        // Gives true whenever the file is read, even if no value changed, while the service gives
        // true only when newly fetched values were activated.
        return Tasks.forResult(readFile());
    }

    /**
     * Does nothing in this stub, because values are read only by activate, fetchAndActivate or the
     * first lookup.
     */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(readFile());
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * The settings are ignored, since there is no fetch interval or timeout to apply.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    private synchronized String value(String key) {
        if (!read) {
            readFile();
        }
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null ? value.matches("(?i)1|true|t|yes|y|on") : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        try {
            String value = value(key);
            return value != null ? Long.parseLong(value.trim()) : DEFAULT_VALUE_FOR_LONG;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            String value = value(key);
            return value != null ? Double.parseDouble(value.trim()) : DEFAULT_VALUE_FOR_DOUBLE;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public synchronized Map<String, String> getAll() {
        if (!read) {
            readFile();
        }
        Map<String, String> all = new HashMap<>(defaults);
        all.putAll(active);
        return all;
    }
}
