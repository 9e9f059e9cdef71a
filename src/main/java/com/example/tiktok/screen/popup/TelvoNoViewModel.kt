/*
 * Runs a catch on a url and exposes the base class's data list, merged for display, as popupItems.
 * catch checks the network synchronously. It then sets LOADING in viewModelScope, awaits
 * catchLink, and maps the result's status to a success result or to an error status that carries
 * the url. popupItems is a MediatorLiveData over dataList, and each new list is merged in a
 * coroutine and posted back.
 */
package com.example.tiktok.screen.popup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import catcher.Catcher
import com.example.tiktok.catcher.data.TikCatchStatus
import com.example.tiktok.screen.BaseCatcherViewModel
import download.DownloadManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.CatchResult
import model.StatusCode
import network.isNetworkAvailable
import resource.ImageResource

class TelvoNoViewModel(
  imageResource : ImageResource,
  catcher : Catcher,
  downloadManager: DownloadManager,
  app : Application
) : BaseCatcherViewModel(
    imageResource,
    downloadManager,
    catcher,
    app
) {

  val popupItems: LiveData<List<CatchResult>>

  init {
    val scope = viewModelScope
    val source = dataList
    // Never exposed or observed, so its source stays inactive.
    val mapped = MediatorLiveData<List<CatchResult>>()
    mapped.addSource(source) { list ->
      scope.launch {
        mapped.postValue(mergeToHomeViewItem(list))
      }
    }
    // Only the latest source value is mapped; a pending mapping is cancelled.
    var job: Job? = null
    val items = MediatorLiveData<List<CatchResult>>()
    // A MediatorLiveData observes its sources only while it has active observers, so merging
    // happens only while popupItems is watched.
    items.addSource(source) { list ->
      job?.cancel()
      job = scope.launch {
        items.postValue(mergeToHomeViewItem(list))
      }
    }
    popupItems = items
  }

  override fun `catch`(url: String) {
    // With no network the call returns at once with ERROR_INTERNET and starts no coroutine.
    if (!isNetworkAvailable(app)) {
      setStatus(StatusCode.ERROR_INTERNET)
      return
    }
    viewModelScope.launch {
      setStatus(StatusCode.LOADING)
      val result = catchLink(url)
      if (result != null) {
        when (result.status) {
          TikCatchStatus.SUCCESS -> {
            setTikCatchResult(result, url)
          }

          TikCatchStatus.NOT_SUPPORT -> {
            setStatus(StatusCode.NOT_SUPPORT, url)
          }

          else -> {
            setStatus(StatusCode.ERROR_NO_DATA, url)
          }
        }
      } else {
        setStatus(StatusCode.ERROR_NO_DATA, url)
      }
    }
  }
}
