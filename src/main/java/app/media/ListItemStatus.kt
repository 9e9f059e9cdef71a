package app.media

import app.download4.DownloadInfo
import app.progress.progressOf

// Status and progress of the home list's rows, from their download records.

fun ListItem.VideoItem.coverStatus(): DownloadStatus {
    return if (cover?.second != null) DownloadStatus.COMPLETED else DownloadStatus.IDLE
}

fun toDownloadStatus(info: DownloadInfo?): DownloadStatus {
    var status = DownloadStatus.IDLE
    // Matched by ordinal position, so reordering the record's status constants changes the result;
    // no record or an ordinal past 4 gives IDLE.
    if (info != null) status = when (info.status.ordinal) {
        0 -> DownloadStatus.PENDING
        1 -> DownloadStatus.DOWNLOADING
        2 -> DownloadStatus.PAUSED
        3 -> DownloadStatus.ERROR
        4 -> DownloadStatus.COMPLETED
        else -> DownloadStatus.IDLE
    }
    return status
}

fun ListItem.VideoItem.buildFileName(): String {
    // A missing part becomes null, e.g. ids 12 and 34 without a cover give 12_34_null.
    val firstId = noWatermark?.first?.id ?: "null"
    val secondId = watermark?.first?.id ?: "null"
    val videoId = cover?.first?.id ?: "null"
    return "${firstId}_${secondId}_$videoId"
}

fun ListItem.VideoItem.noWatermarkProgress(): Int {
    return noWatermark?.second?.let { it.progressOf() } ?: 0
}

fun ListItem.VideoItem.noWatermarkStatus(): DownloadStatus {
    return toDownloadStatus(noWatermark?.second)
}

fun ListItem.AudioItem.audioStatus(): DownloadStatus {
    return toDownloadStatus(downloadInfo)
}

fun ListItem.VideoItem.watermarkProgress(): Int {
    return watermark?.second?.let { it.progressOf() } ?: 0
}

fun ListItem.VideoItem.watermarkStatus(): DownloadStatus {
    return toDownloadStatus(watermark?.second)
}
