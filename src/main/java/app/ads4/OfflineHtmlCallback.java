/*
 * Handles an error from an RxJava stream that fetches offline HTML. Instead of failing outright,
 * it checks whether the page for htmlUrl is already cached under offlinePath and reports success
 * or failure to the owning ResourceLoader's listener.
 */
package app.ads4;

public final class OfflineHtmlCallback implements io.reactivex.functions.Consumer<Object> {
    public final ResourceLoader owner;
    public final String htmlUrl;
    public final String offlinePath;
    public final long startTime;

    public OfflineHtmlCallback(ResourceLoader owner, String htmlUrl, String destDirPath, long startTime) {
        this.owner = owner;
        this.htmlUrl = htmlUrl;
        this.offlinePath = destDirPath;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object thr) {
        ((Throwable) thr).getMessage();
        // A non-null cached path counts as success. The error's content does not affect the
        // outcome.
        String htmlFilePath = CacheUtils.getCachedPath(this.htmlUrl, this.offlinePath, true);
        boolean htmlFileExist = htmlFilePath != null;
        String.format("handle, done offline html: %s, htmlSuccess: %s, success: %s, used: %dms", this.owner.html, String.valueOf(htmlFileExist),
                Boolean.FALSE,
                System.currentTimeMillis() - this.startTime);
        // Both listener methods receive offlinePath rather than the cached file path. A null
        // listener drops the outcome.
        if (htmlFileExist) {
            ResourceLoader.LoadListener callback = this.owner.listener;
            if (callback != null) {
                callback.onLoaded(this.offlinePath);
            }
        } else {
            ResourceLoader.LoadListener callback = this.owner.listener;
            if (callback != null) {
                callback.onFailed(this.offlinePath);
            }
        }
    }
}
