/*
 * Exposes the downloaded videos as LiveData for the player screen. The download manager's stream
 * first passes through a wrapper that drops audio entries. A second wrapper then keeps only
 * completed items and orders them by the sort setting. Both wrappers delegate the Flow interface
 * and override only collect, so each can wrap the downstream collector and change every list on
 * its way through. currentVideoId and currentIndex are plain mutable fields that the player's
 * callbacks read and update while paging.
 */
package app.callbacks

import androidx.appcompat.widget.m_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.download2.TikDownloadManager
import app.download4.DownloadInfo
import app.review.AppSettings
import app.ui.sortList
import helper.AppStoreHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class VideoPlayerViewModel(downloadManager: TikDownloadManager, var currentVideoId: String) : ViewModel() {

    /**
     * Filtering wraps the raw stream and sorting wraps the filtered one, so audio is removed
     * before completion filtering and sorting. flowOn moves that upstream work onto the IO
     * dispatcher.
     */
    val listState = FilteredListFlow(downloadManager.observeAllItems())
        .let(::SortedListFlow)
        .flowOn(Dispatchers.IO)
        .asLiveData(viewModelScope.coroutineContext)

    var currentIndex = -1

    private class FilteredListFlow(
        private val flow: Flow<List<DownloadInfo>>
    ) : Flow<List<DownloadInfo>> by flow {

        // todo Why is this a Flow??
        override suspend fun collect(collector: FlowCollector<List<DownloadInfo>>) {
            flow.collect(FilteredListCollector(collector))
        }

        class FilteredListCollector(
            private val flowCollector: FlowCollector<List<DownloadInfo>>
        ) : FlowCollector<List<DownloadInfo>> by flowCollector {

            override suspend fun emit(value: List<DownloadInfo>) {
                val filtered = value.filterNot(DownloadInfo::isAudio)
                flowCollector.emit(filtered)
            }

        }

    }

    private class SortedListFlow(
        private val flow: Flow<List<DownloadInfo>>
    ) : Flow<List<DownloadInfo>> by flow {

        // todo Remove Flow
        override suspend fun collect(collector: FlowCollector<List<DownloadInfo>>) {
            flow.collect(SortedListCollector(collector))
        }

        class SortedListCollector(
            private val flowCollector: FlowCollector<List<DownloadInfo>>
        ) : FlowCollector<List<DownloadInfo>> by flowCollector {

            override suspend fun emit(value: List<DownloadInfo>) {
                // The sort setting is read again on each emission, so a changed order takes effect
                // with the next list from the download manager.
                val list = value.filter { AppStoreHelper.isCompleted(it) }
                val sortedList = sortList(list, m_2.b(AppSettings.sortBy))
                flowCollector.emit(sortedList)
            }
        }
    }
}
