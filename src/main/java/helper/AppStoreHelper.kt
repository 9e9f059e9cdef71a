package helper

import app.download4.DownloadInfo
import java.io.File

/**
 * Where a download stands on disk.
 */
object AppStoreHelper {

    // Photo posts turned into a video carry ids "make_video_..." (TikDownloadManager.Builder).
    fun isMakeVideo(item: DownloadInfo): Boolean = item.id.startsWith("make_video_")

    // The file reaches item.path only when its download (and logo removal) has finished.
    fun isCompleted(item: DownloadInfo): Boolean = File(item.path).exists()

    // A video with a logo is first downloaded to a hidden file beside its path; the logo remover
    // then writes the clean video to the path itself.
    fun hiddenPath(path: String): String {
        val file = File(path)
        return File(file.parentFile, "." + file.name).path
    }
}
