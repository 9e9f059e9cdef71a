/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1, not in the tree): SdkLogger, its log. */
package logging;

import android.util.Log;

public final class SdkLogger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
