package app.ads4;

import android.content.Context;

/**
 * Whether a context can host the campaign refresher's activity callbacks: any application context.
 */
public final class ContextChecks {
    public static boolean isEligible(Context context) {
        return context != null;
    }
}
