/*
 * Declares the download manager's contract: enqueue an Input, look items up, change an item's
 * path, observe items one by one or as lists, and bind an item to an activity. Input is produced
 * by Builder. Builder validates the URL and the path, and for photo posts it rewrites the id and
 * the url for the make-video queue.
 */
package app.download2

import androidx.activity.ComponentActivity
import app.download4.DownloadInfo
import kotlinx.coroutines.flow.Flow

interface TikDownloadManager {

  data class Input(
    val id: String,
    val url: String,
    val path: String,
    val userName: String?,
    val avatarUrl: String?,
    val caption: String?,
    val thumbnailUrl: String?,
    val duration: Long,
    val isAudio: Boolean,
    val hasLogo: Boolean,
    val cookies: String,
    val imageUrls: List<String>?,
  )

  class Builder(private val id: String) {

    private var downloadUrl: String? = null
    var outputPath: String? = null
    private var userName: String? = null
    private var avatarUrl: String? = null
    private var caption: String? = null
    private var thumbnailUrl: String? = null
    var duration: Long = -1
    var isAudio: Boolean = false
    var hasLogo: Boolean = false
    /**
     * Cookies default to an empty string rather than null, since Input requires a non-null value.
     */
    var cookies: String = ""
    var imageUrls: List<String>? = null

    fun setDownloadUrl(url: String) = apply { downloadUrl = url }

    fun setUserName(value: String) = apply { userName = value }

    fun setAvatarUrl(value: String) = apply { avatarUrl = value }

    fun setCaption(text: String) = apply { caption = text }

    fun setThumbnailUrl(value: String) = apply { thumbnailUrl = value }

    fun build(): Input {
      // Build throws IllegalArgumentException when the URL or the path is null or empty, because
      // requireNotNull and require both throw that type.
      val url = requireNotNull(downloadUrl) { "Please set download URL" }
      require(url.isNotEmpty()) { "Download URL can't empty" }
      val path = requireNotNull(outputPath) { "Please set output file path" }
      require(path.isNotEmpty()) { "File path can't empty" }
      // Any non-null imageUrls, even an empty list, marks a photo post. For example, id "123"
      // becomes "make_video_123_no_watermark", and images a and b with url c give the url "a\b\c".
      val id = if (imageUrls != null) "make_video_${id}_no_watermark" else id

      return Input(
        id = id,
        // A photo post's images go before its audio url, joined by "\", as the make-video queue
        // splits them.
        url = imageUrls?.let { (it + url).joinToString("\\") } ?: url,
        path = path,
        userName = userName,
        avatarUrl = avatarUrl,
        caption = caption,
        thumbnailUrl = thumbnailUrl,
        duration = duration,
        isAudio = isAudio,
        hasLogo = hasLogo,
        cookies = cookies,
        imageUrls = imageUrls,
      )
    }
  }

  fun enqueue(input: Input)

  suspend fun findItem(id: String): DownloadInfo?

  suspend fun replaceItemPath(item: DownloadInfo, newOutputPath: String)

  fun observeItems(): Flow<DownloadInfo>

  fun observeAllItems(): Flow<List<DownloadInfo>>

  fun bindToActivity(activity: ComponentActivity, item: DownloadInfo)
}
