/*
 * Keeps two captured objects and a selector and acts as two callbacks. invoke branches on the
 * selector: 0 forwards the pair and the argument to a_2.o, 2 calls onDrmKeysRemoved, and every
 * other value calls onDrmKeysRestored. execute ignores the selector and records each entry of the
 * captured map as a dropped event in the worker's metrics store.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import listeners.DrmListener;

import metrics.DroppedEvent;

import playback.ListenerList;

import sync.SyncGuard;

import upload.UploadWorker;

public final class i0_2 implements p_2.a_2,
        SyncGuard.AdShowCallback,
        ListenerList.EventCallback {

    public final int c;

    public final Object d;
    public final Object e;

    public i0_2(Object target, Object errors, int type) {
        this.c = type;

        this.d = target;
        this.e = errors;
    }


    @Override
    public final void invoke(Object billingClientWrapper) {
        switch (c) {
            case 0:

                a_2.o(
                        (b_2.a_2) d,
                        (Exception) e,
                        (b_2) billingClientWrapper);
                return;

            case 2:

                DrmListener listener =
                        (DrmListener) billingClientWrapper;

                listener.onDrmKeysRemoved();

                return;

            default:

                listener =
                        (DrmListener) billingClientWrapper;

                listener.onDrmKeysRestored();

                return;
        }
    }

    // Records every entry as an event dropped for an invalid payload
    @Override
    public final Object execute() {
        UploadWorker worker = (UploadWorker) d;

        Map errors = (Map) e;

        Objects.requireNonNull(worker);

        // Each key must be a String and each value an Integer, which is unboxed into the dropped
        // count; an empty map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>)

                errors.entrySet()) {

            worker.metricsStore.recordDropped(
                    ((Integer) entry.getValue()).intValue(),
                    DroppedEvent.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }

        // Returns null; the only effect of this method is the recording.
        return null;
    }
}
