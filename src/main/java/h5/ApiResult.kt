package h5

import app.extractor.ResultKind
import model.AudioInfo
import model.TikCatch

/**
 * What the catcher read from a post's page. A video post fills video; a photo post fills
 * imageInfo; either may carry its music in audio.
 */
data class ApiResult(
    val kind: ResultKind,
    val video: Video? = null,
    val audio: AudioInfo? = null,
    val imageInfo: TikCatch? = null
) {
    /**
     * A video post: noWatermarkUrl is the clean stream, watermarkUrl the download with the site's
     * logo; duration in seconds.
     */
    data class Video(
        val videoId: String,
        val title: String?,
        val authorName: String?,
        val authorAvatar: String?,
        val thumbnailUrl: String?,
        val noWatermarkUrl: String?,
        val watermarkUrl: String?,
        val duration: Long
    )
}
