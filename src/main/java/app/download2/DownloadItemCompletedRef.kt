/*
 * Handles a finished download: it adds the item to the local store and emits it. It logs a success
 * event chosen by the "_no_watermark.mp4" suffix, then launches logo removal on the manager's
 * scope without waiting.
 */
package app.download2

import analytics.AnalyticsTracker
import app.download3.DownloadItem
import kotlinx.coroutines.launch

internal class DownloadItemCompletedRef(
  manager: DownloadManagerImpl,
) : (DownloadItem) -> Unit by manager::onDownloadItemCompleted

internal fun DownloadManagerImpl.onDownloadItemCompleted(item: DownloadItem) {
  localStore.addItem(item)
  events.trySend(item)
  if (item.outputFile.endsWith("_no_watermark.mp4")) {
    AnalyticsTracker.instance?.analytics?.logEvent("snaptok_download_no_watermark_success", null)
  } else {
    AnalyticsTracker.instance?.analytics?.logEvent("snaptok_download_watermark_success", null)
  }
  scope.launch { removeLogoIfNeed(item) }
}
