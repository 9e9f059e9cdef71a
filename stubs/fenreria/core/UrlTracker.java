/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * UrlTracker sends the ad's impression/click tracking URLs (a plain GET each, off the main thread,
 * the answer ignored). */
package fenreria.core;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UrlTracker {

    private static final UrlTracker INSTANCE = new UrlTracker();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static UrlTracker getInstance() {
        return INSTANCE;
    }

    public void track(String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            executor.execute(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
