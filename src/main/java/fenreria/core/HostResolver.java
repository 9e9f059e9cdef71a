package fenreria.core;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import cache.ValueHolder;
import model.Slot;

/**
 * Maps a URL's host to a replacement host taken from hostMapping. A null result means the original
 * host is kept.
 */
public final class HostResolver {

    public static final ValueHolder hostMapping = new ValueHolder(1, null);

    public String resolveHost(String url) {
        if (hostMapping.value == null) {
            // no custom host records
            return null;
        }

        Slot slot = AdConfig.ConfigHolder.INSTANCE.publisher;
        // A publisher whose string form is "0" turns off remapping entirely.
        if (slot != null && "0".equals(slot.toString())) {
            Log.e("FenreRia", "invalid publisher, don't use custom host");
            return null;
        }

        String host = null;
        try {
            // A malformed URL leaves host null, so no replacement is returned.
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        String result = null;
        if (host != null) {
            String realHost = (String) ((Map) hostMapping.value).get(host);
            // The replacement is accepted only if it contains a dot and does not start with one.
            // "api.b" passes, while ".b" and "localhost" give null.
            if (realHost != null && realHost.contains(".") && !realHost.startsWith(".")) {
                result = realHost;
            }
        }

        return result;
    }


    public static final class ResolverHolder {
        public static final HostResolver INSTANCE = new HostResolver();
    }
}
