/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * CustomUserId keeps the publisher's own user id in the SDK's preferences. */
package fenreria.core;

import android.content.Context;

public final class CustomUserId {

    public static void apply(Context context, String userId) {
        context.getSharedPreferences("com.fenreria.sdk_preferences", Context.MODE_PRIVATE)
                .edit().putString("custom_user_id", userId).apply();
    }
}
