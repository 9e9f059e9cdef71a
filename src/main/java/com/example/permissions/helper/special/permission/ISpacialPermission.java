/*
 * Base type for the special permission classes, observing lifecycle events while reacting to none
 * of them.
 */
package com.example.permissions.helper.special.permission;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class ISpacialPermission implements LifecycleEventObserver {

    /**
     * Final and empty, so no subclass can react to lifecycle events.
     */
    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

    }
}
