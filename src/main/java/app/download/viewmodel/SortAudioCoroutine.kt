package app.download.viewmodel

import app.download4.DownloadInfo
import app.ui.sortList
import download.SortOption
import kd.AppStoreHelper
import s6.AudioListItem

class SortAudioCoroutine(
    private val items: List<DownloadInfo>,
    private val filter: SortOption
) {
  /**
   * Unpinned downloads come before pinned ones, and each section gets a header only when it is
   * non-empty, so an empty input yields an empty list.
   */
  fun sort(): List<AudioListItem> = buildList {
    val downloads = items
        .filter { !AppStoreHelper.isPinned(it) }
        .sortedWith(SortComparator())

    val pinned =
      sortList(items.filter { AppStoreHelper.isPinned(it) }, filter)

    if (downloads.isNotEmpty()) {
      add(AudioListItem.Header(isDownloads = true))
      addAll(downloads.map { AudioListItem.Item(it) })
    }

    if (pinned.isNotEmpty()) {
      add(AudioListItem.Header(isDownloads = false))
      addAll(pinned.map { AudioListItem.Item(it) })
    }
  }

  /**
   * Orders unpinned downloads by startTime, earliest first.
   */
  private class SortComparator : Comparator<DownloadInfo> {
    override fun compare(a: DownloadInfo, b: DownloadInfo): Int =
      compareValues(a.startTime, b.startTime)
  }
}
