/*
 * Captures the four arguments of one open-session request. When the deferred provider calls `b`,
 * it replays them as `openSession` on the `NativeSession` held by the destination.
 */
package app.crash;

import app.osinfo.c0_2;

import gh.a_2;
import gh.b_2;

public final class DeferredSessionOpen implements a_2.a_3 {
    public final String sessionId;
    public final String appId;
    public final long timestamp;
    public final c0_2 origin;

    public DeferredSessionOpen(String sessionId, String appId, long timestamp, c0_2 sessionOrigin) {
        this.sessionId = sessionId;
        this.appId = appId;
        this.timestamp = timestamp;
        this.origin = sessionOrigin;
    }

    @Override
    public final void b(b_2 deferredDestination) {
        // The cast throws `ClassCastException` if the destination holds anything other than a
        // `NativeSession`.
        NativeSession session = (NativeSession) deferredDestination.get();
        String id = this.sessionId;
        String app = this.appId;
        long time = this.timestamp;
        c0_2 sessionOrigin = this.origin;
        session.openSession(id, app, time, sessionOrigin);
    }
}
