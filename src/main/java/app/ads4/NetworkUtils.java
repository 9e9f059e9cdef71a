/*
 * Connectivity check that answers false when the context, the connectivity service or the active
 * network is missing. Otherwise it returns whether the active network reports itself available.
 */
package app.ads4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断网络是否可用
 */
public final class NetworkUtils {

    /**
     * 判断网络是否可用
     *
     * @param context Context
     * @return true可用，false不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cmg = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cmg == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is connected, so the result is false
        // offline.
        NetworkInfo netInfo = cmg.getActiveNetworkInfo();
        return netInfo != null && netInfo.isAvailable();
    }
}
