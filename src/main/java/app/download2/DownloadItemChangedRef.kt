/*
 * Keeps the local store and the events channel in step with each change of a download item. The
 * handler is exposed as a function object that delegates to the manager extension. When an item
 * reaches status 4, it logs an analytics event chosen by whether the output file ends in
 * "_no_watermark.mp4", then shows a long toast.
 */
package app.download2

import analytics.AnalyticsTracker
import android.os.Bundle
import android.widget.Toast
import app.download3.DownloadItem
import com.snapmate.tiktokdownloadernowatermark.R

internal class DownloadItemChangedRef(
  manager: DownloadManagerImpl,
) : (DownloadItem) -> Unit by manager::onDownloadItemChanged

internal fun DownloadManagerImpl.onDownloadItemChanged(item: DownloadItem) {
  localStore.updateItem(item)
  events.trySend(item)
  // status 4: download failed
  if (item.status == 4) {
    val url = item.url
    // The exception is never thrown; it only supplies its message to the analytics bundle.
    val error = IllegalStateException("Download Error")

    if (item.outputFile.endsWith("_no_watermark.mp4")) {
      AnalyticsTracker.instance?.analytics?.logEvent(
        "snaptok_download_no_watermark_error",
        Bundle().apply {
          putString("download_url", url)
          putString("download_error", error.message)
        },
      )
    } else {
      AnalyticsTracker.instance?.analytics?.logEvent(
        "snaptok_download_watermark_error",
        Bundle().apply {
          putString("download_url", url)
          putString("download_error", error.message)
        },
      )
    }
    Toast.makeText(application, R.string.can_not_connect, Toast.LENGTH_LONG).show()
  }
}
