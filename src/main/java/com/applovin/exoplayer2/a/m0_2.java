/*
 * Keeps two captured objects and acts as four callbacks, each casting the objects differently.
 * invoke forwards them to a_2.g0. onShake decides whether to start an indexing session check for
 * an app id. then records the outcome of a remote config fetch in preferences. execute loads a
 * batch of events for a context through the upload worker's event store.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.l.p_2;
import com.facebook.internal.h_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import config.FetchThrottledException;

import indexing.IndexingManager;
import app.device.ShakeDetector;

import java.util.Date;
import java.util.Objects;

import runtime.Intrinsics;

import safety.CrashGuard;

import settings.AppContext;
import settings.UserSettings;

import sync.SyncGuard;

import transport.EventContext;

import upload.UploadWorker;

public final class m0_2 implements p_2.a_2,
        ShakeDetector.ShakeListener,
        SyncGuard.AdShowCallback,
        Continuation {

    public final Object c;
    public final Object d;

    public m0_2(Object config, Object date) {
        this.c = config;
        this.d = date;
    }

    @Override
    public final void invoke(Object billingClientWrapper) {
        ak_2 event = (ak_2) d;

        a_2.g0((b_2.a_2) c,
                event,
                (b_2) billingClientWrapper);
    }

    public final void onShake() {

        h_2 appSettings =
                (h_2) c;

        String appId = (String) d;

        IndexingManager indexingManager = IndexingManager.INSTANCE;

        // The whole body is skipped while CrashGuard marks IndexingManager as crashing; any
        // Throwable raised inside goes to CrashGuard instead of propagating.
        if (!CrashGuard.isCrashing(IndexingManager.class)) {
            try {
                Intrinsics.checkNotNullParameter(appId, "$appId");

                // setupEnabled stays false when UserSettings is marked as crashing or when
                // initialize or getValue throws, and then the session check cannot run.
                boolean setupEnabled = false;

                // A null appSettings counts as unsupported, and its g field is read only when
                // appSettings is present.
                boolean supported = appSettings != null && appSettings.g;

                AppContext appContext = AppContext.INSTANCE;

                UserSettings userSettings = UserSettings.INSTANCE;

                if (!CrashGuard.isCrashing(UserSettings.class)) {
                    try {
                        userSettings.initialize();
                        setupEnabled = UserSettings.codelessSetup.getValue();
                    } catch (Throwable ex) {
                        CrashGuard.handleThrowable(ex, UserSettings.class);
                    }
                }

                // Both conditions are required: with g true but codeless setup off, checkSession
                // is not called.
                if (supported && setupEnabled) {
                    IndexingManager.INSTANCE.checkSession(appId);
                }

            } catch (Throwable ex) {
                CrashGuard.handleThrowable(ex, IndexingManager.class);
            }
        }
    }

    @Override
    public final Object then(Task task) {

        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) c;

        Date fetchTime =
                (Date) d;

        int[] backoffDurations = com.google.firebase.remoteconfig.internal.a_2.j;

        Objects.requireNonNull(fetchHandler);

        // On success, status -1 and the fetch time in milliseconds are written together in one
        // edit.
        if (task.isSuccessful()) {

            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;

            // Every branch edits the preferences while holding metadata.b, so the status writes
            // from this method never interleave.
            synchronized (metadata.b) {
                metadata.a.edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                        .apply();
            }

        } else {

            Exception exception =
                    task.getException();

            // A failed task whose exception is null writes nothing.
            if (exception != null) {

                // A throttled fetch stores status 2; every other failure stores status 1.
                if (exception instanceof FetchThrottledException) {

                    com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;

                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }

                } else {

                    com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;

                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }

        // Returns the task itself, so the continuation passes it on unchanged.
        return task;
    }

    @Override
    public final Object execute() {
        UploadWorker worker = (UploadWorker) c;
        EventContext eventContext = (EventContext) d;
        // The result is whatever loadBatch returns for the context; execute does nothing else.
        return worker.eventStore.loadBatch(eventContext);
    }
}
