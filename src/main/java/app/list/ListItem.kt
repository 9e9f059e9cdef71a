package app.list

import app.download4.DownloadInfo

/**
 * A row of the downloads-tab video list: a section header (downloading or downloaded) or one
 * download.
 */
sealed class ListItem {
    data class HeaderItem(val isDownloading: Boolean) : ListItem()
    data class DownloadItemRow(val downloadInfo: DownloadInfo) : ListItem()
}
