package app.mapping

import app.download3.DownloadItem
import app.notification.TikNotificationItem

/**
 * A finished download (status 5) shows 100; an unknown length shows an indeterminate bar.
 */
fun toNotificationItem(item: DownloadItem): TikNotificationItem {
    val progress = if (item.status == 5) 100
    else if (item.total > 0) (item.soFar * 100 / item.total).toInt()
    else 0
    return TikNotificationItem(
        item.downloadId,
        item.title.orEmpty(),
        item.caption,
        item.thumbnailUrl,
        item.status != 5 && item.total <= 0,
        progress
    )
}
