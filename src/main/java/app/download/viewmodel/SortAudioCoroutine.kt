/*
 * Splits downloads into finished and in-progress groups and orders each with sortList under the
 * chosen option. It then flattens them into list rows, finished first, with a header before each
 * group.
 */
package app.download.viewmodel

import app.download4.DownloadInfo
import app.ui.sortList
import download.SortOption
import app.list.ListItem
import app.util.isInProgress

class SortAudioCoroutine(
    private val items: List<DownloadInfo>,
    private val filter: SortOption
) {
  fun sort(): List<ListItem> = buildList {
    val downloads = sortList(items.filter { !it.isInProgress() }, filter)

    val pinned =
      sortList(items.filter { it.isInProgress() }, filter)

    // An empty group gets no header, so a list with no items at all gives an empty result.
    if (downloads.isNotEmpty()) {
      add(ListItem.HeaderItem(isDownloading = false))
      addAll(downloads.map { ListItem.DownloadItemRow(it) })
    }

    if (pinned.isNotEmpty()) {
      add(ListItem.HeaderItem(isDownloading = true))
      addAll(pinned.map { ListItem.DownloadItemRow(it) })
    }
  }

  private class SortComparator : Comparator<DownloadInfo> {
    override fun compare(a: DownloadInfo, b: DownloadInfo): Int =
      compareValues(a.startTime, b.startTime)
  }
}
