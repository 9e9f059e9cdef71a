/*
 * Passes video ad lifecycle events through broadcasts that stay inside the app. The static send
 * methods post an intent tagged with the ad's sid and URL. A receiver instance bound to one
 * FetchedVideo takes the matching events and hands them to that holder's VideoAdListener.
 * register() must run before any event arrives, and a close event unregisters the receiver, so a
 * later ad needs register() again. A static flag, guarded by staticLock, marks whether a video is
 * active; sendCloseBroadcast clears it.
 */
package ads.fenreria.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import ads.video.FetchedVideo;
import app.ads4.AdvertData;

public final class AdVideoReceiver extends BroadcastReceiver {
    /**
     * Read and written through isVideoActive and setVideoActive under staticLock. In the code here
     * it is only ever set to false, from sendCloseBroadcast.
     */
    public static boolean videoActive = false;

    /**
     * The same context registers and unregisters the receiver, so unregister finds the
     * registration that register made.
     */
    public final Context context;
    /**
     * Its advertData and adUrl() decide which broadcasts belong to this receiver. Events update
     * its showing flag and reach its videoAdListener.
     */
    public final FetchedVideo adHolder;

    public AdVideoReceiver(Context context, FetchedVideo adHolder) {
        this.context = context;
        this.adHolder = adHolder;
    }

    public static final Object staticLock = new Object();

    public static boolean isVideoActive() {
        synchronized (staticLock) {
            return videoActive;
        }
    }

    public static void setVideoActive(boolean b) {
        synchronized (staticLock) {
            videoActive = b;
        }
    }

    /**
     * Guarded by registerLock so the receiver is registered at most once and never unregistered
     * while not registered. The platform's unregisterReceiver throws IllegalArgumentException in
     * that case.
     */
    public boolean registered = false;
    public final Object registerLock = new Object();

    /**
     * A second call does nothing while registered. The filter holds the five actions that the
     * static send methods below post.
     */
    public final synchronized void register() {
        synchronized (registerLock) {
            if (registered) {
                return;
            }

            IntentFilter ittf = new IntentFilter();
            ittf.addAction("com.fenreria.sdk.core.action_videoad_showed");
            ittf.addAction("com.fenreria.sdk.core.action_videoad_show_error");
            ittf.addAction("com.fenreria.sdk.core.action_videoad_show_completed");
            ittf.addAction("com.fenreria.sdk.core.action_videoad_click");
            ittf.addAction("com.fenreria.sdk.core.action_videoad_close");

            // From API 33 a receiver registered at runtime can be marked not exported, so
            // broadcasts from other apps are not delivered to it.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, ittf, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, ittf);
            }
            // Set only after registerReceiver returns, so a throwing registration leaves the flag
            // false.
            registered = true;
        }
    }

    public final synchronized void unregister() {
        synchronized (registerLock) {
            if (!registered) return;
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        String sid = intent.getStringExtra("com.fenreria.sdk.core.extra_sid");
        String url = intent.getStringExtra("com.fenreria.sdk.core.extra_url");

        AdvertData nativeResult = adHolder.advertData;
        String adUrl = adHolder.adUrl();

        // Without loaded ad data or a URL no event can be matched, so every broadcast is dropped.
        if (nativeResult == null) {
            return;
        }

        if (adUrl == null) {
            return;
        }

        // Only handle broadcasts that belong to this ad
        if (!TextUtils.equals(sid, nativeResult.sid)) {
            return;
        }

        // Both sid and URL must match. TextUtils.equals counts two nulls as equal, so a broadcast
        // without a sid matches an ad whose sid is null.
        if (!TextUtils.equals(url, adUrl)) {
            return;
        }

        if ("com.fenreria.sdk.core.action_videoad_showed".equals(action)) {
            VideoAdListener l = adHolder.videoAdListener;
            if (l != null) l.onShowed(adHolder);

        } else if ("com.fenreria.sdk.core.action_videoad_show_error".equals(action)) {
            VideoAdListener l = adHolder.videoAdListener;

            // A missing code reads as 0. sendErrorBroadcast always supplies 5004.
            int code = intent.getIntExtra("com.fenreria.sdk.core.extra_error_code", 0);
            String msg = intent.getStringExtra("com.fenreria.sdk.core.extra_error_msg");

            // showing is cleared before the listener runs, so the listener already sees the ad as
            // not showing.
            adHolder.showing = false;

            app.rewarded.AdError e = new app.rewarded.AdError(code, msg);
            if (l != null) l.onError(adHolder, e);

        } else if ("com.fenreria.sdk.core.action_videoad_show_completed".equals(action)) {
            VideoAdListener l = adHolder.videoAdListener;
            if (l != null) l.onCompleted(adHolder);

        } else if ("com.fenreria.sdk.core.action_videoad_click".equals(action)) {
            VideoAdListener l = adHolder.videoAdListener;
            if (l != null) l.onClick(adHolder);

        } else if ("com.fenreria.sdk.core.action_videoad_close".equals(action)) {
            adHolder.showing = false;
            VideoAdListener l = adHolder.videoAdListener;
            if (l != null) l.onClosed(adHolder);

            // Ends this ad's event stream. Because unregister checks the registered flag, a
            // repeated close does nothing more.
            unregister();
        }
    }

    /**
     * Each send method restricts the intent to the app's own package and attaches adResult.sid and
     * url, so only the receiver for that ad passes the filters in onReceive. adResult must not be
     * null because its sid is read directly.
     */
    public static void sendClickBroadcast(Context ctx, AdvertData adResult, String url) {
        Intent intent = new Intent("com.fenreria.sdk.core.action_videoad_click");
        intent.setPackage(ctx.getPackageName());
        intent.putExtra("com.fenreria.sdk.core.extra_sid", adResult.sid);
        intent.putExtra("com.fenreria.sdk.core.extra_url", url);

        ctx.sendBroadcast(intent);
    }

    public static void sendCloseBroadcast(Context ctx, AdvertData adResult, String url) {
        Intent intent = new Intent("com.fenreria.sdk.core.action_videoad_close");
        intent.setPackage(ctx.getPackageName());
        intent.putExtra("com.fenreria.sdk.core.extra_sid", adResult.sid);
        intent.putExtra("com.fenreria.sdk.core.extra_url", url);

        ctx.sendBroadcast(intent);

        // Cleared right after sending. sendBroadcast is asynchronous, so the flag can be false
        // before onReceive handles the close.
        setVideoActive(false);
    }

    public static void sendCompletedBroadcast(Context ctx, AdvertData adResult, String url) {
        Intent intent = new Intent("com.fenreria.sdk.core.action_videoad_show_completed");
        intent.setPackage(ctx.getPackageName());
        intent.putExtra("com.fenreria.sdk.core.extra_sid", adResult.sid);
        intent.putExtra("com.fenreria.sdk.core.extra_url", url);

        ctx.sendBroadcast(intent);
    }

    public static void sendErrorBroadcast(Context ctx, AdvertData adResult, String url, String err) {
        Intent intent = new Intent("com.fenreria.sdk.core.action_videoad_show_error");
        intent.setPackage(ctx.getPackageName());
        intent.putExtra("com.fenreria.sdk.core.extra_sid", adResult.sid);
        intent.putExtra("com.fenreria.sdk.core.extra_url", url);
        // The code is fixed, and callers supply only the message text.
        intent.putExtra("com.fenreria.sdk.core.extra_error_code", 5004);
        intent.putExtra("com.fenreria.sdk.core.extra_error_msg", err);

        ctx.sendBroadcast(intent);
    }

    public static void sendShowedBroadcast(Context ctx, AdvertData adResult, String url) {
        Intent intent = new Intent("com.fenreria.sdk.core.action_videoad_showed");
        intent.setPackage(ctx.getPackageName());
        intent.putExtra("com.fenreria.sdk.core.extra_sid", adResult.sid);
        intent.putExtra("com.fenreria.sdk.core.extra_url", url);

        ctx.sendBroadcast(intent);
    }
}
