/*
 * Builds the URL and the common parameter map for an ad-server request. The constructor rewrites
 * the base url through HostResolver's host mapping and then through the adserver.url system
 * property. It also fills params with network, device, app, SDK and publisher fields from
 * AdsInitializer and AdConfig, and callers add more with addParam. toJson and toStringParams
 * render the same map as a JSON object or as string pairs.
 */
package app.ads4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import fenreria.core.AdConfig;
import fenreria.core.AdsInitializer;
import fenreria.core.HostResolver;
import core.UidHelper;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class RequestParams {
    public final String baseUrl;
    /**
     * This is a HashMap, so the iteration order in toJson and toStringParams is not specified.
     */
    public final HashMap<String, Object> params = new HashMap<>();

    public RequestParams(String baseUrl) {
        if (baseUrl != null) {
            // swap the url's host for a mapped one when there is one
            String host = HostResolver.Holder.INSTANCE.findHost(baseUrl);
            if (host != null) {
                try {
                    // The first occurrence of the host text anywhere in the url is replaced,
                    // normally the host itself. A malformed url is logged and left unchanged.
                    baseUrl = baseUrl.replaceFirst(new URL(baseUrl).getHost(), host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The setting "adserver.url" (scheme://host[:port]) takes the place of the URL's server.
            String server = System.getProperty("adserver.url");
            if (server != null) {
                try {
                    baseUrl = server + new URL(baseUrl).getFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        this.baseUrl = baseUrl;
        AdsInitializer initializer = AdsInitializer.Holder.INSTANCE;
        Context application = initializer.application;
        // -1 means unknown: no application, no ConnectivityManager or no active network. Otherwise
        // the value is a ConnectivityManager type constant.
        int network = -1;
        if (application != null) {
            ConnectivityManager cm = (ConnectivityManager) application
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    network = activeNetwork.getType();
                }
            }
        }
        addParam("network", network);
        addParam("manufacturer", Build.MANUFACTURER);
        addParam("device_model", Build.MODEL);
        // Milliseconds since the epoch, taken when the object is constructed.
        addParam("utc", System.currentTimeMillis());
        AdConfig config = AdConfig.ConfigHolder.INSTANCE;
        addParam("version", config.sdkVersion);
        addParam("app_ver", config.appVersion);
        addParam("client", config.appName);
        addParam("os_ver", Build.VERSION.RELEASE);
        addParam("flavor", "adflysdk");
        addParam("product", "adflysdk");
        addParam("advertiser_id", config.advertiserId);
        addParam("platform", "android");
        Context context = initializer.application;
        if (context != null) {
            addParam("uid", UidHelper.getUid(context));
            String v = null;
            try {
                // Read from the package manager; on any failure the appversion key is omitted,
                // while app_ver from AdConfig is always put.
                v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ignored) {

            }

            if (v != null) {
                addParam("appversion", v);
            }
        }
        com.google.gson.JsonElement element = AdConfig.ConfigHolder.INSTANCE.publisher;
        if (element != null) {
            addParam("publisher_flag", element);
        }
    }

    /**
     * Values are sorted by instanceof, so null values and any other types are skipped and leave no
     * key in the JSON.
     */
    public com.google.gson.JsonObject toJson() {
        com.google.gson.JsonObject object = new com.google.gson.JsonObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof String) {
                object.addProperty(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Character) {
                Character value = (Character) entry.getValue();
                object.add(entry.getKey(), value == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(value));
            } else if (entry.getValue() instanceof Boolean) {
                Boolean value = (Boolean) entry.getValue();
                object.add(entry.getKey(), value == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(value));
            } else if (entry.getValue() instanceof Number) {
                object.addProperty(entry.getKey(), (Number) entry.getValue());
            } else if (entry.getValue() instanceof com.google.gson.JsonElement) {
                object.add(entry.getKey(), (com.google.gson.JsonElement) entry.getValue());
            }
        }
        return object;
    }

    /**
     * A later call with the same key overwrites the earlier value, so callers can replace the
     * defaults set in the constructor; it returns this for chaining.
     */
    public RequestParams addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Null values are skipped; the others use toString, so a JsonElement becomes its JSON text and
     * a Long a decimal string.
     */
    public Map<String, String> toStringParams() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return map;
    }
}
