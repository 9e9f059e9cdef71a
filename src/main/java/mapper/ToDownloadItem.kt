package mapper

import app.download3.DownloadItem
import image.download.task.MakeVideoTask

/**
 * A make-video task as a download item for its notification: progress counts out of progressMax.
 */
fun MakeVideoTask.toDownloadItem(): DownloadItem = DownloadItem(
    downloadId = taskId,
    url = "",
    title = manager?.title,
    caption = manager?.caption,
    thumbnailUrl = manager?.thumbnailUrl,
    headers = emptyMap(),
    outputFile = outputPath,
    status = state,
    soFar = percent,
    total = progressMax
)
