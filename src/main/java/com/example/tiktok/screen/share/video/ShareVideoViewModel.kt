/*
 * Loads one video's info for a share screen and exposes it, a loading flag and a dismiss signal as
 * LiveData. The init coroutine first picks the best-ranked installed package from
 * StatusTextFormatter.PACKAGE_NAMES, then loads the info, dismissing if it is null. A
 * forever-observer on the download list also dismisses when the video disappears, until onCleared
 * removes it.
 */
package com.example.tiktok.screen.share.video

import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.lifecycle2.SingleLiveEvent
import h4.StatusTextFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import v2.DownloadManager
import w2.AudioInfo

class ShareVideoViewModel(
    private val downloadManager: DownloadManager,
    private val app: Application,
    val videoId: String
) : ViewModel() {

    private val _dismiss = SingleLiveEvent<Boolean>()
    private val _videoInfo = MutableLiveData<AudioInfo?>()
    private val _loading = MutableLiveData<Boolean>()

    private val downloadItems = downloadManager.downloadItemsFlow().asLiveData()

    /**
     * Held in a field so onCleared can remove the very same observer instance that init
     * registered.
     */
    private val removeObserver = Observer(this::onDownloadItemsChanged)
    var packages = ""
        private set


    init {
        // observeForever ignores lifecycles, so without the removal in onCleared the LiveData
        // would keep referencing this view model.
        downloadItems.observeForever(removeObserver)

        viewModelScope.launch {
            _loading.value = true
            // Runs before the info load; an empty string means no listed package is installed.
            packages = getTiktokPackageName() ?: ""

            val info = downloadManager.loadVideoInfo(videoId)
            if (info == null) {
                _dismiss.value = true
            } else {
                _videoInfo.value = info
            }
            _loading.value = false

        }
    }

    private suspend fun getTiktokPackageName(): String? = withContext(Dispatchers.Default) {
        val pm = app.packageManager
        val installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA)

        /**
         * Sort to get only one official tiktok app
         */
        val tiktokPackages = installedApps.filter {
            it.packageName in StatusTextFormatter.PACKAGE_NAMES
        }
        // Ranks each match by its position in PACKAGE_NAMES, so earlier entries win: with the list
        // [a, b] and both installed, the result is a.
        val packageNames = tiktokPackages.map { it.packageName }
            .sortedWith(
                PackageOrderComparator(
                    StatusTextFormatter.PACKAGE_NAMES.withIndex()
                        .associateBy({ it.value }, { it.index })
                )
            )

        packageNames.getOrNull(0)
    }

    val caption: String
        get() = _videoInfo.value?.caption ?: ""

    val videoPath: String
        get() = _videoInfo.value?.path ?: ""

    fun delete(activity: ComponentActivity) {
        _videoInfo.value?.let {
            downloadManager.deleteVideo(activity, it)
        }
    }

    val dismiss: LiveData<Boolean>
        get() = _dismiss

    val loading: LiveData<Boolean>
        get() = _loading

    val videoInfo: LiveData<AudioInfo?>
        get() = _videoInfo

    private fun onDownloadItemsChanged(items: List<AudioInfo>?) {
        // A null list is ignored; only a list lacking this videoId dismisses the screen.
        items ?: return
        val video = items.firstOrNull { it.id == videoId }

        // If video removed from _downloadItem => dismiss this fragment
        if (video == null) {
            _dismiss.value = true
            return
        }
    }

    override fun onCleared() {
        super.onCleared()
        downloadItems.removeObserver(removeObserver)
    }
}
