/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * CommonUtils.startActivity, which starts an ad's landing activity from any context (a new task
 * when the context is not an Activity) and tells whether it could. */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class CommonUtils {

    public static boolean startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
