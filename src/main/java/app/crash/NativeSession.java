/*
 * Contract for a native crash-session backend: look up and test sessions by id, report
 * availability, and open a session with timestamp and `c0_2` details.
 */
package app.crash;

import app.osinfo.c0_2;

import androidx.annotation.NonNull;

import app.crash.e_2;

public interface NativeSession {
    @NonNull e_2 getSession(@NonNull String sessionId);
    boolean isAvailable();
    boolean hasSession(@NonNull String sessionId);
    void openSession(@NonNull String sessionId, @NonNull String unityVersion, long timestamp, @NonNull c0_2 osInfo);
}
