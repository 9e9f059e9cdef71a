/*
 * Forwards load results to an optional next listener after removing the finished URL, with its
 * query stripped, from the manager's set of URLs being fetched. Both outcomes clear the entry the
 * same way; a null URL is forwarded without any removal.
 */
package app.ads4;

public final class IndexingCallback implements ResourceLoader.LoadListener {
    public final OfflineManager index;
    public final ResourceLoader.LoadListener next;

    @Override
    public final void onFailed(String url) {
        OfflineManager manager = this.index;

        if(url != null) {
            // Only entries stored in query-stripped form match here.
            manager.fetchingUrls.remove(UrlUtils.stripQuery(url));
        }

        ResourceLoader.LoadListener listener = this.next;
        if(listener != null) {
            listener.onFailed(url);
        }
    }

    @Override
    public final void onLoaded(String url) {
        OfflineManager manager = this.index;

        if(url != null) {
            manager.fetchingUrls.remove(UrlUtils.stripQuery(url));
        }

        ResourceLoader.LoadListener listener = this.next;
        if(listener != null) {
            listener.onLoaded(url);
        }
    }

    public IndexingCallback(OfflineManager index, ResourceLoader.LoadListener next) {
        super();
        this.index = index;
        this.next = next;
    }
}
