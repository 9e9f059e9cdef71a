package mapping

import app.download2.TikDownloadManager
import app.download4.DownloadInfo

/**
 * The stored row of a new download; it starts now.
 */
fun TikDownloadManager.Input.toDownloadInfo(): DownloadInfo = DownloadInfo(
    id,
    0,
    userName.orEmpty(),
    avatarUrl.orEmpty(),
    caption.orEmpty(),
    thumbnailUrl.orEmpty(),
    duration,
    url,
    path,
    isAudio,
    hasLogo,
    System.currentTimeMillis()
)
