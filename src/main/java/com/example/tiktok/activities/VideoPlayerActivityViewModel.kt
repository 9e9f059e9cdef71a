/*
 * Exposes the unfinished video downloads as sorted LiveData and tracks which one the player is
 * showing. The item is remembered by its key rather than its position, so the position can be
 * found again after the list changes. updateCurrentId records the position the player moved to,
 * and getCurrentIndex later looks that key up in the latest list value.
 */
package com.example.tiktok.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import h4.StatusTextFormatter
import i0.SortTypeConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import u3.AppSettings
import v2.DownloadManager
import w2.DownloadVideoUtils

class VideoPlayerActivityViewModel(
  private val downloadManager: DownloadManager,
  private val videoId: String
) : ViewModel() {

  /**
   * Rebuilt on the IO dispatcher whenever the manager's items change. The sort order is read from
   * AppSettings on each emission, so a changed setting takes effect at the next list change.
   */
  val downloadItems = downloadManager.items()
    .map { infoList -> infoList.filter { !it.isFinished } }
    .map { items ->
      StatusTextFormatter.sortedItems(
        items.filter { DownloadVideoUtils.isVideo(it) },
        SortTypeConverter.fromValue(AppSettings.sortOrder())
      )
    }
    .flowOn(Dispatchers.IO)
    .asLiveData(viewModelScope.coroutineContext)

  private var currentId: String? = videoId
  private var currentIndex = -1

  private fun Int.getTikDownloadInfo() = downloadItems.value?.get(this)?.key

  // When the current item is gone from the list, falls back to the previous position
  fun getCurrentIndex(): Int {
    val items = downloadItems.value ?: return -1
    val index = items.indexOfFirst { infoKey -> infoKey.key == currentId }
    // For example, if the current item was at position 3 and has since finished, indexOfFirst
    // returns -1 and the index becomes 2.
    currentIndex = if (index == -1) currentIndex - 1 else index
    return if (currentIndex < items.size)
      currentIndex
    else
      -1
  }

  fun updateCurrentId(currentIndex: Int) {
    this.currentIndex = currentIndex
    // Keeps the previous key when no list value has been emitted yet, because getTikDownloadInfo
    // then yields null.
    currentId = currentIndex.getTikDownloadInfo() ?: currentId
  }

}
