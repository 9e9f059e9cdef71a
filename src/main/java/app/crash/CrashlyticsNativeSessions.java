/*
 * Wraps a `NativeSession` that arrives later through the deferred provider `a_2`, and keeps it in
 * `sessionRef` once set. Until then the queries fall back: `getSession` returns `NO_OP`, and
 * `isAvailable` and `hasSession` return false. `openSession` never reads `sessionRef`. It packs
 * its arguments into a `DeferredSessionOpen` and hands that to the provider instead.
 */
package app.crash;

import app.osinfo.c0_2;

import android.util.Log;

import androidx.activity.m_2;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

import gh.a_2;
import app.ads4.z2_2;
import app.crash.e_2;

public final class CrashlyticsNativeSessions implements NativeSession {
    /**
     * One shared instance, returned for every `getSession` call made while no delegate is set.
     */
    public static final NoOpSession NO_OP = new NoOpSession();
    public final a_2<NativeSession> deferredProvider;
    public final AtomicReference<NativeSession> sessionRef = new AtomicReference<>(null);

    public CrashlyticsNativeSessions(a_2<NativeSession> deferredProvider) {
        this.deferredProvider = deferredProvider;
        // Runs in the constructor, so the callback holding this instance is registered before any
        // `openSession` call can queue work.
        deferredProvider.a(new z2_2(this, 6));
    }

    @Override
    public final @NonNull
    e_2 getSession(@NonNull String sessionId) {
        // Reading the reference once into a local means the null check and the delegated call use
        // the same value, even if another thread sets `sessionRef` in between.
        NativeSession session = this.sessionRef.get();
        return session == null ? NO_OP : session.getSession(sessionId);
    }

    @Override
    public final boolean isAvailable() {
        NativeSession nativeSession = this.sessionRef.get();
        return nativeSession != null && nativeSession.isAvailable();
    }

    @Override
    public final boolean hasSession(@NonNull String sessionId) {
        NativeSession session = this.sessionRef.get();
        return session != null && session.hasSession(sessionId);
    }

    @Override
    public final void openSession(@NonNull String sessionId, @NonNull String appId, long timestamp, @NonNull c0_2 origin) {
        String message = m_2.c("Deferring native open session: ", sessionId);
        // Level 2 is `Log.VERBOSE`, so the message is written only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        this.deferredProvider.a(new DeferredSessionOpen(sessionId, appId, timestamp, origin));
    }

    /**
     * Has no members of its own and serves only as the empty result of `getSession`.
     */
    public static final class NoOpSession implements e_2 {
    }
}
