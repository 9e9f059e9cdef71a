/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * UidHelper, the device's SDK user id sent with ad requests and stats. A random UUID made once and
 * kept in the SDK's shared preferences. */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UidHelper {

    public static synchronized String getUid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fenreria_sdk", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
