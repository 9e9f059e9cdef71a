/*
 * Holds share-screen state for one video id. On creation it observes every download item, resolves
 * the preferred installed package name on a background dispatcher, then looks the video up and
 * publishes it, or fires a one-shot missing event. isLoading is true for the duration of that
 * startup work. The forever observer must be removed in onCleared because nothing else detaches
 * it.
 */
package app.sharevideo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import chooseimage.IdObserver
import app.download2.TikDownloadManager
import app.download4.DownloadInfo
import app.lifecycle2.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareVideoViewModel(val downloadManager: TikDownloadManager, val app: Application, val videoId: String) : ViewModel() {
    val videoMissingEvent = SingleLiveEvent<Boolean>()
    val videoInfo = MutableLiveData<DownloadInfo?>() // Mutable, observable
    val isLoading = MutableLiveData<Boolean>() // Mutable, observable
    var tiktokPackageName = ""
    val downloadState = downloadManager.observeAllItems().asLiveData()
    private val downloadObserver = IdObserver(this, 2)
    init {
        downloadState.observeForever(downloadObserver)

        viewModelScope.launch {
            isLoading.value = true
            // Falls back to an empty string when no known package is installed.
            tiktokPackageName = withContext(Dispatchers.Default){ TiktokPackageNameLoader(this@ShareVideoViewModel).load() ?: "" }

            downloadManager.findItem(videoId)?.let {
                videoInfo.value = it
            } ?: run { videoMissingEvent.value = true }

            isLoading.value = false
        }
    }

    fun getVideoUrl(): String {
        // Returns an empty string until the video has been found.
        return videoInfo.value?.path ?: ""
    }


    override fun onCleared() {
        downloadState.removeObserver(downloadObserver)
    }
}
