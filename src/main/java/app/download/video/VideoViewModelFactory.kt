/*
 * Lets ViewModelProvider build a VideoViewModel with the application and the shared
 * DownloadViewModel it needs.
 */
package app.download.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.tiktok.BaseApplication
import download.DownloadViewModel

class VideoViewModelFactory(private val application: BaseApplication, private val downloadViewModel: DownloadViewModel) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VideoViewModel::class.java)) {
            // The unchecked cast holds because the requested class accepts a VideoViewModel.
            return VideoViewModel(application, downloadViewModel) as T
        }
        // Any other requested class is rejected rather than built.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
