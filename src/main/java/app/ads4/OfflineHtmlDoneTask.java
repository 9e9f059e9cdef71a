/*
 * Completion action for an offline HTML load. It saves the loader's cache entry through its config
 * store, then passes the path to the loader's listener, if one is set.
 */
package app.ads4;

import io.reactivex.functions.Action;

public final class OfflineHtmlDoneTask implements Action {

    public final ResourceLoader owner;
    public final long startTime;
    public final String path;

    public OfflineHtmlDoneTask(ResourceLoader owner, long startTime, String path) {
        this.owner = owner;
        this.startTime = startTime;
        this.path = path;
    }

    @Override
    public final void run() {
        long time = System.currentTimeMillis() - startTime;
        String.format("handle, done offline html: %s, htmlSuccess: %s, success: %s, used: %dms", owner.html, true, true, time);

        // Saving before notifying means the listener runs after the config has been written to
        // disk.
        owner.store.saveConfig(owner.cacheEntry);

        ResourceLoader.LoadListener listener = owner.listener;
        if (listener != null) {
            listener.onLoaded(path);
        }
        return;
    }
}
