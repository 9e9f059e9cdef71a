/*
 * Builds the video download list for the UI. Non-audio downloads from the repository are combined
 * with the shared sort option and the subscription state, then turned into sorted header-and-row
 * items. The empty state and ad visibility are both derived from that list, so every exposed
 * LiveData chains back to the repository items.
 */
package app.download.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.download2.TikDownloadManager
import app.download4.DownloadInfo
import app.list.ListItem
import app.lifecycle2.TransformationsUnit
import catcher.AppSettings
import billing2.SubscriptionState
import com.example.tiktok.BaseApplication
import download.DownloadViewModel
import download.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class VideoViewModel(application: BaseApplication, downloadViewModel: DownloadViewModel) : ViewModel() {
    val repository: TikDownloadManager = application.downloader
    private val items: LiveData<List<DownloadInfo>>
    private val sortOption: MutableLiveData<SortOption>
    val settings: AppSettings = application.catcher
    val listItems: LiveData<List<ListItem>>
    val emptyState: LiveData<Boolean>
    val isShowingAds: LiveData<Boolean>

    init {
        // Audio downloads are not shown in the video list
        items =
            repository.observeAllItems()
                .map { list -> list.filter { !it.isAudio } }
                .flowOn(Dispatchers.IO)
                .asLiveData(viewModelScope.coroutineContext)
        sortOption = downloadViewModel.sortOption
        val subscriptionState: LiveData<SubscriptionState> = BaseApplication.instance!!.subscriptionManager.subscriptionState

        // subscriptionState is passed in but is unused inside the lambda.
        val listItems = TransformationsUnit.combine3(viewModelScope, items, sortOption, subscriptionState) { items, sortOption, _ ->
            val items = items ?: emptyList()
            // A sort option that is not yet set falls back to TIME, and missing items fall back to
            // an empty list.
            val order = sortOption ?: SortOption.TIME
            withContext(Dispatchers.IO) { SortItemsAction(items, order).sort() }
        }

        this.listItems = listItems
        // Empty groups get no header, so this is true only when the list is null or has no video
        // downloads at all.
        emptyState = listItems.map { it.isNullOrEmpty() }
        // Ads show only when the list is empty and the subscription state is NORMAL. A null
        // emptyState counts as not empty.
        this.isShowingAds = TransformationsUnit.combine2(viewModelScope, emptyState, subscriptionState) { isEmpty, state ->
                isEmpty == true && state == SubscriptionState.NORMAL
            }
    }
}
