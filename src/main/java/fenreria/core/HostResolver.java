/*
 * Looks up a replacement host for a URL in the shared hosts store, keyed by the exact host string.
 * Null, meaning keep the original host, comes back when there are no records, the shared AdConfig
 * publisher is "0", the URL doesn't parse, or the record fails a simple domain-shape check.
 */
package fenreria.core;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import app.wave.ValueStore;
import com.google.gson.JsonElement;

/**
 * Maps a URL's host to a replacement host taken from hosts. A null result means the original
 * host is kept.
 */
public final class HostResolver {

    public static final ValueStore hosts = new ValueStore();

    public String findHost(String url) {
        if (hosts.values == null) {
            // no custom host records
            return null;
        }

        JsonElement slot = AdConfig.ConfigHolder.INSTANCE.publisher;
        // Gson's toString keeps quotes on JSON strings, so only a numeric 0, not the string "0",
        // matches here.
        if (slot != null && "0".equals(slot.toString())) {
            Log.e("FenreRia", "invalid publisher, don't use custom host");
            return null;
        }

        String host = null;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        String result = null;
        if (host != null) {
            String realHost = (String) ((Map) hosts.values).get(host);
            // Accepts "cdn.example" but rejects ".example" and a dotless name.
            if (realHost != null && realHost.contains(".") && !realHost.startsWith(".")) {
                result = realHost;
            }
        }

        return result;
    }


    public static final class Holder {
        public static final HostResolver INSTANCE = new HostResolver();
    }
}
