/*
 * Holds one download's request data and its mutable progress: status, bytes so far and total.
 */
package app.download3

data class DownloadItem(
    val downloadId: String,
    val url: String,
    val title: String?,
    val caption: String?,
    val thumbnailUrl: String?,
    val headers: Map<String, String>,
    val outputFile: String,
    @Volatile
    var status: Int = 0,
    var soFar: Long = 0,
    var total: Long = 0
)
