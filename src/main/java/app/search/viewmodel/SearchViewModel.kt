/*
 * Collects every download observed from the download manager and merges it with the current query
 * into one search list: an audio section, then a video section, each headed and filtered by
 * caption or user name. A loading flag, cleared once results arrive, is combined with that list to
 * give the screen state.
 */
package app.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.download2.TikDownloadManager
import app.download4.DownloadInfo
import app.lifecycle2.TransformationsUnit
import app.ui.removeDiacritics
import com.example.tiktok.BaseApplication
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.search.result.data.TiktokSearchItem
import kotlinx.coroutines.Dispatchers

class SearchViewModel(application: BaseApplication) : ViewModel() {
  var query = MutableLiveData("")
  private val repository: TikDownloadManager = application.downloader
  private val results = MutableLiveData<List<DownloadInfo>>()
  private var loading = MutableLiveData(true)
  /**
   * Recomputed whenever results or query changes; nothing is added until results is non-null, and
   * the first list built this way clears loading.
   */
  private val data = TransformationsUnit.combine2(viewModelScope, results, query) {
    results, query ->
    buildList {
    val text = query ?: ""
    results?.let {downloads ->
      val audios = filterItems(downloads, true, text)
      val videos = filterItems(downloads, false, text)

      if (audios.isNotEmpty()) {
        add(TiktokSearchItem.Header(isAudio = true))
        addAll(audios)
      }

      if (videos.isNotEmpty()) {
        add(TiktokSearchItem.Header(isAudio = false))
        addAll(videos)
      }

      loading.value = false
    }
  }
  }

  val screenResults = data as LiveData<List<TiktokSearchItem>>

  val screenState = TransformationsUnit.combine2(
    viewModelScope, data, loading
  ) { data, loading ->
    when  {
      // Once loading is false, an empty list, for example from a query matching no caption or user
      // name, gives EMPTY; any other loading value gives LOADING.
      loading == false -> if (data.isNullOrEmpty()) SearchScreenState.EMPTY else SearchScreenState.VALUES
      else -> SearchScreenState.LOADING
    }
  } as LiveData<SearchScreenState>

  init {
    viewModelScope.launch {
      repository.observeAllItems()
        .flowOn(Dispatchers.IO)
        .onStart { loading.value = true }
        .collect { results.value = it }
    }
  }

  // Method to filter items based on query and isAudio
  private fun filterItems(
    allDownloads: List<DownloadInfo>,
    isAudio: Boolean,
    query: String
  ): List<TiktokSearchItem> {
    val items = allDownloads
      .filter { it.isAudio == isAudio }
      .map { TiktokSearchItem.TikItem(it) }

    val normalized = query.removeDiacritics()
    // Both sides are stripped of diacritics and matched case-sensitively with contains; a query
    // that strips to empty keeps every item of that kind.
    return if (normalized.isEmpty()) items
    else items.filter {
      (it.info.caption.removeDiacritics().contains(normalized))
              || (it.info.userName.removeDiacritics().contains(normalized))
    }
  }
}
