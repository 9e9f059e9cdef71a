/*
 * Creates the main activity view model with the given download manager when the requested class is
 * that model or one of its supertypes, and throws otherwise.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.download2.TikDownloadManager
import com.example.tiktok.activities.MainActivityViewModel

class MainViewModelFactory(private val repository: TikDownloadManager) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
            return MainActivityViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
