package app.search.result.data

import app.download4.DownloadInfo

/**
 * One row of the search results: a section header (audio or videos) or a downloaded item.
 */
sealed class TiktokSearchItem {
    data class Header(val isAudio: Boolean) : TiktokSearchItem()

    data class TikItem(val info: DownloadInfo) : TiktokSearchItem()
}
