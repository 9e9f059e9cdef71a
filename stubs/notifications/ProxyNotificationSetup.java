/* Stand-in for Firebase Messaging's proxy-notification set-up, which the library keeps internal (part of
 * the Firebase stand-in): with delegation enabled it names Google Play services as the app's notification
 * delegate, else it drops that delegate; then it marks the set-up done in the messaging preferences and
 * completes the task. */
package notifications;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxyNotificationSetup {

    private static final String GMS_PACKAGE = "com.google.android.gms";

    private ProxyNotificationSetup() {
    }

    public static void apply(Context context, boolean enabled, TaskCompletionSource<Void> done) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (enabled) {
            manager.setNotificationDelegate(GMS_PACKAGE);
        } else if (GMS_PACKAGE.equals(manager.getNotificationDelegate())) {
            manager.setNotificationDelegate(null);
        }
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                .putBoolean("proxy_notification_initialized", true).apply();
        done.trySetResult(null);
    }
}
