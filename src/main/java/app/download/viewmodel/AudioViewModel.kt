/*
 * Builds the LiveData chain for the audio list. Repository items are filtered to audio on a
 * background dispatcher. They are then combined with DownloadViewModel's sort option and the
 * subscription state into a sorted visible list. isEmpty and isShowingAds both derive from that
 * list. The two actions pass their item straight to the repository.
 */
package app.download.viewmodel

import androidx.lifecycle.map
import app.list.ListItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.download4.DownloadInfo
import app.lifecycle2.TransformationsUnit
import billing2.SubscriptionState
import com.example.tiktok.BaseApplication
import download.DownloadViewModel
import download.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioViewModel(
    application: BaseApplication, 
    downloadViewModel: DownloadViewModel
) : ViewModel() {
    
    private val repository = application.downloader
    private val settings = application.catcher
    
    /**
     * Filtering runs on Dispatchers.Default. Collection runs in viewModelScope's context while the
     * LiveData has active observers.
     */
    val allItems = repository.observeAllItems()
        .map { items -> items.filter { it.isAudio } }
        .flowOn(Dispatchers.Default)
        .asLiveData(viewModelScope.coroutineContext)

    private var sortOrder = downloadViewModel.sortOption
    private val subscriptionState = application.subscriptionManager.state
    
    /**
     * The subscription value is ignored but still re-triggers sorting when it changes. A null list
     * counts as empty, and a null sort falls back to TIME.
     */
    val visibleItems: LiveData<List<ListItem>> = TransformationsUnit
        .combine3(viewModelScope, allItems, sortOrder, subscriptionState) { list, sort, _ -> 
            sortItems(list.orEmpty(), sort ?: SortOption.TIME) }

    val isEmpty = visibleItems.map { list -> list.isNullOrEmpty() }
    /**
     * True only when isEmpty is exactly true and the state is NORMAL; a null isEmpty gives false.
     */
    val isShowingAds: LiveData<Boolean> = TransformationsUnit
        .combine2(viewModelScope, isEmpty, subscriptionState) { empty, subscriptionState ->
            empty == true && subscriptionState == SubscriptionState.NORMAL
        }

    fun pauseOrResume(item: DownloadInfo) {
        viewModelScope.launch {
            // A null session id is sent as an empty string.
            repository.replaceItemPath(
                item,
                settings.getSessionId().orEmpty())
        }
    }

    fun delete(activity: androidx.activity.ComponentActivity, item: DownloadInfo) {
        repository.bindToActivity(activity, item)
    }

    // Sorting runs off the main thread
    private suspend fun sortItems(list: List<DownloadInfo>, sort: SortOption) =
        withContext(Dispatchers.Default) { SortAudioCoroutine(list, sort).sort() }
}
