/*
 * Closed set of rows for a list. Each row is a video with up to three variants, an audio entry, a
 * header, a loading state, a rate prompt, or one of three singleton markers.
 */
package app.media

import app.download4.DownloadInfo

sealed class ListItem {

    /**
     * Each present video variant pairs its HomeDataInfo with optional DownloadInfo. The cover
     * variant pairs it with an optional String instead.
     */
    data class VideoItem(
        val noWatermark: Pair<HomeDataInfo, DownloadInfo?>? = null,
        val watermark: Pair<HomeDataInfo, DownloadInfo?>? = null,
        val cover: Pair<HomeDataInfo, String?>? = null,
        val isRemoveAds: Boolean = false
    ) : ListItem()

    data class AudioItem(
        val dataItem: DataItem,
        val downloadInfo: DownloadInfo? = null
    ) : ListItem()

    data class Header(
        val loading: Boolean,
        val showPremiumBt: Boolean
    ) : ListItem()

    data class State(val stateItem: LoadingState) : ListItem()
    /**
     * Placeholder, Footer and Empty are singletons, so every use shares one instance and they
     * compare by identity.
     */
    object Placeholder : ListItem()
    object Footer : ListItem()
    object Empty : ListItem()
    data class RateApp(val catchUrl: String) : ListItem()
}
