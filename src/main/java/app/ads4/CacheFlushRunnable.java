/*
 * Flushes the shared StatsManager's buffered events, then moves its stored logs on for upload, in
 * that order.
 */
package app.ads4;

public final class CacheFlushRunnable implements Runnable {
    public CacheFlushRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        StatsManager.instance.eventCache.flushBuffer();
        StatsManager.instance.logStorage.moveStoresToUpload();
    }
}
