/*
 * Creates AudioViewModel for a ViewModelProvider, handing it the application and an existing
 * DownloadViewModel; any unrelated requested class throws IllegalArgumentException.
 */
package app.download.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.tiktok.BaseApplication
import download.DownloadViewModel

class DownloadViewModelFactory(
    private val application: BaseApplication,
    private val downloadViewModel: DownloadViewModel) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches a request for a supertype of AudioViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(AudioViewModel::class.java)) {
            return AudioViewModel(application, downloadViewModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
