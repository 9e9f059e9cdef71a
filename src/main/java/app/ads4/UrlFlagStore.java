package app.ads4;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Objects;

public final class UrlFlagStore {


    public UrlFlagStore() {
        urlFlags = new HashMap<String, Long>();
        keyFlags = new Hashtable<String, Long>();
    }

    public static UrlFlagStore getInstance() {
        if (sInstance == null) {
            sInstance = new UrlFlagStore();
        }
        return sInstance;
    }

    public final HashMap<String, Long> urlFlags;
    public final Hashtable<String, Long> keyFlags;
    public static UrlFlagStore sInstance;

    /**
     * Domain candidates are tried in the order UrlUtils returns them. The first one whose combined
     * urlFlags and keyFlags value is above 0 wins, so a value with the sign bit set is skipped. A
     * malformed URL or no match gives 0.
     */
    public long getFlags(String url) {
        long flags = 0;
        String[] domains = null;
        try {
            domains = UrlUtils.getDomainCandidates(new URL(url));
            for (String domain : domains) {
                long ufp = 0;
                long ukp = 0;
                if (urlFlags.containsKey(domain)) {
                    ufp = urlFlags.get(domain);
                }
                if (keyFlags.containsKey(domain)) {
                    ukp = keyFlags.get(domain);
                }
                flags = ufp | ukp;
                if (flags > 0) {
                    return flags;
                }

            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Arrays.toString(domains);
        return 0;
    }

    public void putUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Bit 0 marks a put URL, and any flags the URL already has are kept; for example, an
        // existing 0b100 is stored as 0b101.
        long flags = 0x0000000000000001 | getFlags(url);
        String domain = null;
        // Only http and https URLs are stored, keyed by root domain. A URL that fails to parse is
        // dropped.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            try {
                domain = UrlUtils.getRootDomain(new URI(url));
            } catch (URISyntaxException e) {
                // an unparsable URL has no domain to store
            }
        }
        if (domain == null) {
            return;
        }
        urlFlags.put(domain, flags);
        Objects.toString(urlFlags);

    }


}
