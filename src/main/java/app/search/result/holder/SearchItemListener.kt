package app.search.result.holder

import app.download4.DownloadInfo

/**
 * What a search result row reports: its more button (or a long press), its audio cover and its
 * video cover.
 */
class SearchItemListener(
    val onMoreClick: (DownloadInfo) -> Unit,
    val onAudioClick: (DownloadInfo) -> Unit,
    val onVideoClick: (DownloadInfo) -> Unit
)
