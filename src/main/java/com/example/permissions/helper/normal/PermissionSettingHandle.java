/*
 * Waits for the activity's next ON_START, then passes the stored permissions to the callback and
 * drops its observer registration, its queued timeoutTask and all references. activity, handler
 * and timeoutTask must all be set before that event arrives, or the event is ignored.
 */
package com.example.permissions.helper.normal;

import android.os.Handler;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import callback.PermissionCallback;

import task.PermissionTimeoutTask;

public class PermissionSettingHandle implements LifecycleEventObserver {

    public ComponentActivity activity;
    public Handler handler;
    public PermissionTimeoutTask timeoutTask;
    public String[] permissions;
    public PermissionCallback callback = null;

    /**
     * Does nothing unless activity, handler and timeoutTask are all set. It clears them
     * afterwards, so a repeated call or a later ON_START is a no-op and the callback runs at most
     * once.
     */
    public final void release() {
        if (activity == null || handler == null || timeoutTask == null) {
            return;
        }
        if (callback != null) callback.onResult(permissions);
        activity.getLifecycle().removeObserver(this);
        handler.removeCallbacks(timeoutTask);
        handler = null;
        timeoutTask = null;
        activity = null;
        callback = null;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Returning from the settings screen brings the activity back to ON_START
        if (event == Lifecycle.Event.ON_START) {
            release();
        }
    }
}
