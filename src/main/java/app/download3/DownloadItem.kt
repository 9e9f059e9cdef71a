package app.download3

data class DownloadItem(
    val id: String,
    val url: String,
    val title: String?,
    val caption: String?,
    val thumbnailUrl: String?,
    val headers: Map<String, String>,
    val outputFile: String,
    @Volatile
    var status: DownloadStatus,
    var soFar: Long,
    var total: Long
)
