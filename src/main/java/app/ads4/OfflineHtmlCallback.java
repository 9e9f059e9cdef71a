package app.ads4;

/**
 * Error handler for an offline HTML download. The run still reports success when the HTML file is
 * already present under the offline path.
 */
public final class OfflineHtmlCallback implements km.c_2 {
    public final AdRepository owner;
    public final String htmlUrl;
    public final String offlinePath;
    public final long startTime;

    public OfflineHtmlCallback(AdRepository owner, String htmlUrl, String destDirPath, long startTime) {
        this.owner = owner;
        this.htmlUrl = htmlUrl;
        this.offlinePath = destDirPath;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object thr) {
        ((Throwable) thr).getMessage();
        String htmlFilePath = CacheFiles.findHtmlFile(this.htmlUrl, this.offlinePath, true);
        boolean htmlFileExist = htmlFilePath != null;
        String.format("handle, done offline html: %s, htmlSuccess: %s, success: %s, used: %dms", this.owner.htmlName, String.valueOf(htmlFileExist),
                Boolean.FALSE,
                System.currentTimeMillis() - this.startTime);
        if (htmlFileExist) {
            AdRepository.ForwardingCallback callback = this.owner.callback;
            if (callback != null) {
                callback.onSuccess(this.offlinePath);
            }
        } else {
            AdRepository.ForwardingCallback callback = this.owner.callback;
            if (callback != null) {
                callback.onFailure(this.offlinePath);
            }
        }
    }
}
