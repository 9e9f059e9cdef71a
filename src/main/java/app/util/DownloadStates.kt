package app.util

import app.download4.DownloadInfo
import app.download4.DownloadStatus

/**
 * A download whose file is finished: a notification tap on it opens the item itself, not just its tab.
 */
val DownloadInfo.isPurchased: Boolean
    get() = status == DownloadStatus.COMPLETED
