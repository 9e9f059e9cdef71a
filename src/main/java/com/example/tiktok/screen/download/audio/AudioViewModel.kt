/*
 * Builds the list of finished downloads for the audio screen, split into an audio section sorted
 * by title and a video section ordered by the sort type shared with DownloadViewModel. Finished
 * items come from the download manager's flow on the IO dispatcher. A MediatorLiveData combines
 * them with the sort type and hands both to sort, which produces header and info rows. empty
 * follows whether that result is empty, while delete and pauseOrResume pass user actions on to the
 * download manager.
 */
package com.example.tiktok.screen.download.audio

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.download.DownloadViewModel
import com.example.tiktok.screen.download.SortType
import g3.MyItemAdapter
import h4.StatusTextFormatter
import i4.ScopeHolder
import i4.SourceObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import w2.AudioInfo
import w2.DownloadVideoUtils

class AudioViewModel(
  private val application: BaseApplication,
  private val downloadViewModel: DownloadViewModel
) : ViewModel() {

  private val downloadManager = application.downloader
  private val catcher = application.catcher

  private val _listItem = downloadManager.items()
    .map { infoList -> infoList.filter { it.isFinished } }
    .flowOn(Dispatchers.IO)
    .asLiveData(viewModelScope.coroutineContext)

  private var sortedType = downloadViewModel.sortType

  val listItem: LiveData<List<MyItemAdapter>> = run {
    val scope = viewModelScope
    val source = sortedType
    // Before either source has emitted, a null list becomes an empty list and a null sort key
    // becomes time ordering.
    val block: suspend (List<AudioInfo>?, SortType?) -> List<MyItemAdapter> = { list, sortKey ->
      sort(list ?: listOf(), sortKey ?: SortType.TIME)
    }
    val holder = ScopeHolder(null)
    val result = MediatorLiveData<List<MyItemAdapter>>()
    // Each source recomputes the list together with the latest value of the other one
    result.addSource(_listItem, SourceObserver(holder, scope, result, block, source, 0))
    result.addSource(source, SourceObserver(holder, scope, result, block, _listItem, 1))
    result
  }

  private suspend fun sort(
    infos: List<AudioInfo>,
    sortType: SortType
  ): List<MyItemAdapter> = withContext(Dispatchers.IO) {
    val listItem = mutableListOf<MyItemAdapter>()
    // Audio items are always ordered by title, whatever sort type is chosen.
    val audioInfo = infos.filterNot { DownloadVideoUtils.isVideo(it) }.sortedBy { it.title }
    val videoInfo = StatusTextFormatter.sortedItems(infos.filter { DownloadVideoUtils.isVideo(it) }, sortType)
    // A header is added only for a section that has items. For example, two videos and no audio
    // give three rows: one video header followed by two info items.
    if (audioInfo.isNotEmpty()) {
      listItem += MyItemAdapter.HeaderItem(true)
      listItem += audioInfo.map { MyItemAdapter.InfoItem(it) }
    }
    if (videoInfo.isNotEmpty()) {
      listItem += MyItemAdapter.HeaderItem(false)
      listItem += videoInfo.map { MyItemAdapter.InfoItem(it) }
    }
    return@withContext listItem
  }
  val empty = listItem.map { it.isNullOrEmpty() }

  fun delete(activity: ComponentActivity, info: AudioInfo) {
    downloadManager.delete(activity, info)
  }


  fun pauseOrResume(info: AudioInfo) {
    viewModelScope.launch {
      downloadManager.toggle(info, catcher.id() ?: "")
    }
  }
}
