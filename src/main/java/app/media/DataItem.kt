/*
 * Closed set of result items: a video with three optional variants, an audio entry, or a loading
 * state.
 */
package app.media

sealed class DataItem {

    data class Video(
        val noWaterMark: HomeDataInfo? = null,
        val waterMark: HomeDataInfo? = null,
        val cover: HomeDataInfo? = null
    ) : DataItem()

    data class Audio(val info: HomeDataInfo) : DataItem()

    data class State(val state: LoadingState) : DataItem()
}
