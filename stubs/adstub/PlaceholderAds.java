/*
 * Stand-in helper shared by the outside ad SDK stand-ins in stubs/ (Google Mobile Ads, AppLovin MAX,
 * Meta Audience Network, IronSource, Mintegral, Pangle). It is no part of any SDK: it decides which ad
 * units fill, builds the plain placeholder ads (a coloured box with the word "Ad") and plays a
 * full-screen placeholder ad in a dialog. Nothing goes to the network.
 *
 * Settings (Java system properties, or the public fields below from a test):
 *   adstub.fail             comma list of unit ids, network names ("admob", "applovin", "meta",
 *                           "ironsource", "mintegral", "pangle") or "network:unit" pairs that get
 *                           no fill
 *   adstub.units            if set, comma list of the only unit ids that fill (all others are unknown)
 *   adstub.autoCloseMillis  a shown full-screen ad closes itself after this long (default 5000,
 *                           0 = only the dialog's close button closes it)
 * A blank unit id is always unknown. Callbacks are posted to the main looper, as the SDKs do.
 */
package adstub;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlaceholderAds {

    /** Unit ids, network names or "network:unit" pairs that get no fill (adds to adstub.fail). */
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** If not empty, the only unit ids that fill (adds to adstub.units). */
    public static final Set<String> knownUnits = ConcurrentHashMap.newKeySet();
    /** Overrides adstub.autoCloseMillis when not negative. */
    public static long autoCloseMillis = -1;

    public static final String NO_FILL = "No fill: unknown ad unit";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static boolean tracking;

    private PlaceholderAds() {
    }

    private static Set<String> listProperty(String name) {
        Set<String> set = ConcurrentHashMap.newKeySet();
        String value = System.getProperty(name);
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    set.add(part.trim());
                }
            }
        }
        return set;
    }

    /** Whether a load of this unit on this network fills. */
    public static boolean fills(String network, String unit) {
        if (unit == null || unit.trim().isEmpty()) {
            return false;
        }
        Set<String> fail = listProperty("adstub.fail");
        fail.addAll(failing);
        if (fail.contains(unit) || fail.contains(network) || fail.contains(network + ":" + unit)) {
            return false;
        }
        Set<String> known = listProperty("adstub.units");
        known.addAll(knownUnits);
        return known.isEmpty() || known.contains(unit);
    }

    /** Runs the callback later on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    private static long autoClose() {
        if (autoCloseMillis >= 0) {
            return autoCloseMillis;
        }
        try {
            return Long.parseLong(System.getProperty("adstub.autoCloseMillis", "5000"));
        } catch (NumberFormatException e) {
            return 5000;
        }
    }

    /** Starts following the resumed activity, so ads shown without an Activity find one. */
    public static synchronized void track(Context context) {
        if (context instanceof Activity) {
            topActivity = new WeakReference<>((Activity) context);
        }
        if (tracking || context == null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracking = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity a, Bundle b) { }
                    @Override public void onActivityStarted(Activity a) { }
                    @Override public void onActivityResumed(Activity a) { topActivity = new WeakReference<>(a); }
                    @Override public void onActivityPaused(Activity a) { }
                    @Override public void onActivityStopped(Activity a) { }
                    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                    @Override public void onActivityDestroyed(Activity a) {
                        if (topActivity.get() == a) {
                            topActivity = new WeakReference<>(null);
                        }
                    }
                });
    }

    /** A coloured box with the word "Ad" (a banner, or the media of a native ad). */
    public static FrameLayout box(Context context, int color) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(color);
        box.setContentDescription("Ad");
        box.addView(label(context, "Ad"), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    public static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    /** Events of a full-screen placeholder ad. */
    public interface FullScreenListener {
        void onShown();

        void onClicked();

        /** Called right after onShown for rewarded ads: the placeholder video "plays" at once. */
        void onRewarded();

        void onClosed();
    }

    /**
     * Shows a full-screen placeholder ad in a dialog over the activity (the given one, else the
     * resumed one). Tapping the ad is a click; the close button (or the auto-close delay) closes it.
     * With no activity at all, the ad is "shown" and closed at once.
     */
    public static void showFullScreen(Context context, String network, boolean rewarded, FullScreenListener listener) {
        Activity activity = context instanceof Activity ? (Activity) context : topActivity.get();
        if (activity == null || activity.isFinishing()) {
            post(() -> {
                listener.onShown();
                if (rewarded) {
                    listener.onRewarded();
                }
                listener.onClosed();
            });
            return;
        }
        post(() -> {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout content = box(activity, rewarded ? 0xFF2E7D32 : 0xFF1565C0);
            content.setOnClickListener(v -> listener.onClicked());
            TextView close = label(activity, "Close");
            close.setContentDescription("Close ad");
            close.setPadding(32, 32, 32, 32);
            close.setOnClickListener(v -> dialog.dismiss());
            content.addView(close, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            TextView name = label(activity, network);
            content.addView(name, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            dialog.setContentView(content);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(d -> listener.onClosed());
            dialog.show();
            listener.onShown();
            if (rewarded) {
                listener.onRewarded();
            }
            long delay = autoClose();
            if (delay > 0) {
                MAIN.postDelayed(() -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }, delay);
            }
        });
    }

    /** Makes a view report clicks to the listener (native ads' registered views). */
    public static void clickable(View view, Runnable onClick) {
        if (view != null) {
            view.setOnClickListener(v -> onClick.run());
        }
    }
}
