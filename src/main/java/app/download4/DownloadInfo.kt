/*
 * Holds one download item. The read-only fields describe the source, the owning user and the saved
 * file, and the mutable fields track status and byte progress while the download runs. The shorter
 * constructor starts a new item as PENDING, with downloadStatus 2, soFar and total 0, removeStatus
 * -3 and removeProgress 0.
 */
package app.download4

data class DownloadInfo(
    val id: String,
    val downloadId: Int,
    val userName: String,
    val avatarUrl: String,
    val caption: String,
    val thumbnailUrl: String,
    val duration: Long,
    val url: String,
    val path: String,
    val isAudio: Boolean,
    val startTime: Long,
    val hasLogo: Boolean,
    var status: DownloadStatus,
    var downloadStatus: Int,
    var soFar: Long,
    var total: Long,
    var removeStatus: Long,
    var removeProgress: Int
) {
    /**
     * The parameter order differs from the primary constructor: hasLogo comes before startTime
     * here. The delegating call swaps them back, so callers must follow this order.
     */
    constructor(
        id: String,
        downloadId: Int,
        userName: String,
        avatarUrl: String,
        caption: String,
        thumbnailUrl: String,
        duration: Long,
        url: String,
        path: String,
        isAudio: Boolean,
        hasLogo: Boolean,
        startTime: Long
    ) : this(
        id,
        downloadId,
        userName,
        avatarUrl,
        caption,
        thumbnailUrl,
        duration,
        url,
        path,
        isAudio,
        startTime,
        hasLogo,
        DownloadStatus.PENDING,
        2,
        0,
        0,
        -3,
        0
    )

    // Set once the item's "download finished" event has been dealt with (MainActivityViewModel).
    var handled: Boolean = false

    /**
     * Lists every constructor property but not handled. Because handled is declared in the body,
     * equals, hashCode and copy also skip it, and copy resets it to false.
     */
    override fun toString(): String =
        "TikDownloadInfo(id=$id, downloadId=$downloadId, userName=$userName, avatarUrl=$avatarUrl, " +
            "caption=$caption, thumbnailUrl=$thumbnailUrl, duration=$duration, url=$url, path=$path, " +
            "isAudio=$isAudio, startTime=$startTime, hasLogo=$hasLogo, status=$status, " +
            "downloadStatus=$downloadStatus, soFar=$soFar, total=$total, removeStatus=$removeStatus, " +
            "removeProgress=$removeProgress)"
}
