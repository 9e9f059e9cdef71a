package bo

import app.download2.TikDownloadManager
import app.media.HomeDataInfo
import app.ui.MediaPaths
import h5.ApiResult

/**
 * The video as a list entry: watermark false gives the clean video (id "<id>_no_watermark"), or,
 * when the post has no clean stream, its watermarked file marked hasLogo so the logo is removed
 * after the download; watermark true gives the watermarked video (id "<id>_watermark"). Null when
 * the post has no such file.
 */
fun ApiResult.Video.toDataInfo(watermark: Boolean): HomeDataInfo? {
    val clean = !watermark && !noWatermarkUrl.isNullOrEmpty()
    val link = (if (clean) noWatermarkUrl else watermarkUrl)?.takeIf { it.isNotEmpty() } ?: return null
    return HomeDataInfo(
        if (watermark) "${videoId}_watermark" else "${videoId}_no_watermark",
        title,
        authorName,
        authorAvatar,
        thumbnailUrl,
        link,
        duration,
        hasLogo = !watermark && !clean,
        requiresSession = true
    )
}

/**
 * Queues the download of this entry into its video or audio folder, sending cookies with it.
 */
fun HomeDataInfo.download(repository: TikDownloadManager, isAudio: Boolean, cookies: String) {
    val builder = TikDownloadManager.Builder(id)
        .setDownloadUrl(url.orEmpty())
        .setUserName(userName.orEmpty())
        .setAvatarUrl(avatarUrl.orEmpty())
        .setCaption(caption.orEmpty())
        .setThumbnailUrl(thumbnailUrl.orEmpty())
    builder.outputPath = MediaPaths.paths.generateMediaPath(id, isAudio)
    builder.duration = duration
    builder.isAudio = isAudio
    builder.hasLogo = hasLogo
    builder.cookies = cookies
    repository.enqueue(builder.build())
}
