/*
 * Holds the loader that the query runnables notify through onQuery.
 */
package app.task;

public final class RequestHolder implements storage.Request {
    public WatchAdsBaseBinding.Loader loader;
}
