/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * RequestUtils, the nonce and network type put into ad requests and stats. */
package net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public final class RequestUtils {

    /** A fresh random hex string for each request. */
    public static String generateNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The active network's type (ConnectivityManager.TYPE_*), or -1 with none. */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null ? info.getType() : -1;
    }
}
