/*
 * Builds a VideoPlayerViewModel bound to the given download manager and starting video id. It
 * throws IllegalArgumentException for any requested class that VideoPlayerViewModel cannot be
 * assigned to.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.download2.TikDownloadManager

class VideoPlayerViewModelFactory(
    private val downloadManager: TikDownloadManager,
    private val videoId: String,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(VideoPlayerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VideoPlayerViewModel(downloadManager, videoId) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
