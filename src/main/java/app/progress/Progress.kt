package app.progress

import app.download4.DownloadInfo

/**
 * Percent done of a download, 0 while its total size is unknown.
 */
fun DownloadInfo.progressOf(): Int = if (total > 0) (soFar * 100 / total).toInt() else 0
