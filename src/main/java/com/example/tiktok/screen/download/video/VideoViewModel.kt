/*
 * Merges the downloader's item list and the shared sort type from DownloadViewModel into one
 * MediatorLiveData of list rows. A change from either source starts a new sort and cancels the
 * unfinished one, so only the latest result is published. Rows place non-audio items first, then
 * audio items, and each group has its own header. Delete and pause/resume calls go straight to the
 * downloader.
 */
package com.example.tiktok.screen.download.video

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

import item.ListItem

import util.sortByType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

import data.AudioInfo
import data.DownloadVideoUtils

class VideoViewModel(
    private val application: BaseApplication,
    private val downloadViewModel: DownloadViewModel
) : ViewModel() {

    private val downloadManager = application.downloader
    private val catcher = application.catcher

    /**
     * Hidden items are dropped first, and upstream work runs on the IO dispatcher while collection
     * runs in the view model's scope.
     */
    private val _listItem = DownloadItemsFlow(downloadManager.downloadItems())
        .flowOn(Dispatchers.IO).asLiveData(viewModelScope.coroutineContext)

    private val _sortedType = downloadViewModel.sortType

    /**
     * Holds the latest sort coroutine so that a newer change can cancel an older one that has not
     * finished.
     */
    private var sortJob: Job? = null

    private val mediator = MediatorLiveData<List<ListItem>>()

    val listItem: LiveData<List<ListItem>> = mediator

    // Re-sorts whenever the items or the sort type change, dropping the previous run.
    private fun combineSorted(items: List<AudioInfo>?, sortType: SortType?) {
        sortJob?.cancel()
        sortJob = viewModelScope.launch {
            // Null inputs fall back to an empty list and time ordering. The assignment resumes on
            // the view model scope's main dispatcher, which setting value requires.
            mediator.value = sort(
                items ?: emptyList(),
                sortType ?: SortType.TIME
            )
        }
    }

    private suspend fun sort(list: List<AudioInfo>, sortType: SortType): List<ListItem> =
        withContext(Dispatchers.IO) {
            val mutableListItem = mutableListOf<ListItem>()
            val videos = list.filter {
                !DownloadVideoUtils.isAudio(it)
            }.sortedWith(ItemKeyComparator())
            val audios = list.filter {
                DownloadVideoUtils.isAudio(it)
            }.sortByType(sortType)
            // A group gets its header only when it is non-empty. For example, two videos and no
            // audio give Header(true), video, video, while no items at all give an empty list, so
            // empty becomes true.
            if (videos.isNotEmpty()) {
                mutableListItem.add(ListItem.HeaderItem(true))
                mutableListItem.addAll(videos.map {
                    ListItem.VideoItem(it)
                })
            }
            if (audios.isNotEmpty()) {
                mutableListItem.add(ListItem.HeaderItem(false))
                mutableListItem.addAll(audios.map {
                    ListItem.VideoItem(it)
                })
            }
            mutableListItem
        }

    val empty = listItem.map { it.isEmpty() }

    init {
        // Each source reads the other's current value, so a change to either one triggers a fresh
        // sort with both inputs.
        mediator.addSource(_listItem) {
            combineSorted(it, _sortedType.value)
        }
        mediator.addSource(_sortedType) {
            combineSorted(_listItem.value, it)
        }
    }

    fun delete(activity: ComponentActivity, info: AudioInfo) {
        downloadManager.delete(activity, info)
    }

    fun pauseOrResume(info: AudioInfo) {
        viewModelScope.launch {
            // A null current URL from the catcher is passed on as an empty string.
            downloadManager.pauseOrResume(info, catcher.currentUrl() ?: "")
        }
    }

    // Emits the download list without hidden items.
    private class DownloadItemsFlow(
        private val source: Flow<List<AudioInfo>>
    ) : Flow<List<AudioInfo>> {
        override suspend fun collect(collector: FlowCollector<List<AudioInfo>>) = source.collect {
            collector.emit(it.filter { info -> !info.hidden })
        }

    }

    private class ItemKeyComparator : Comparator<AudioInfo> {
        override fun compare(a: AudioInfo, b: AudioInfo): Int = compareValues(a.name, b.name)
    }

}
