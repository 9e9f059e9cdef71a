package app.util

import app.download4.DownloadInfo
import app.download4.DownloadStatus

/**
 * A download not finished yet (waiting, running, paused or failed): listed in the in-progress group.
 */
fun DownloadInfo.isInProgress(): Boolean = status != DownloadStatus.COMPLETED
