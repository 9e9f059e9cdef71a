package store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an in-house ad's target: its click URL when it has one, else the app's store page
 * (the store app first, the store web page when no store app is there); and formats install
 * counts.
 */
public final class AppStoreHelper {
    private AppStoreHelper() {
    }

    public static void openStore(Activity activity, String clickUrl, String packageName) {
        if (!TextUtils.isEmpty(clickUrl)) {
            open(activity, clickUrl);
            return;
        }
        if (!open(activity, "market://details?id=" + packageName)) {
            open(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    // The host app's own icon and name, shown on the app-open screens; null / "" when unknown.
    public static android.graphics.drawable.Drawable getAppIcon(Activity activity) {
        try {
            return activity.getPackageManager().getApplicationIcon(activity.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppName(Activity activity) {
        CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        return label != null ? label.toString() : "";
    }

    // An install count as shown on the ad: 950 -> "950", 12500 -> "12.5K", 3000000 -> "3M".
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        String number = String.format(java.util.Locale.US, "%.1f", Math.floor(value * 10) / 10);
        if (number.endsWith(".0")) {
            number = number.substring(0, number.length() - 2);
        }
        return number + units[unit];
    }

    private static boolean open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
