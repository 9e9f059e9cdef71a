/*
 * ViewModelProvider factory that passes the download manager, application and video id into
 * ShareVideoViewModel, whose constructor needs arguments; any other class raises
 * IllegalArgumentException.
 */
package app.sharevideo

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.download2.TikDownloadManager

class ShareVideoViewModelFactory(private val downloadManager: TikDownloadManager, private val app: Application, private val videoId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(ShareVideoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ShareVideoViewModel(downloadManager, app, videoId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
