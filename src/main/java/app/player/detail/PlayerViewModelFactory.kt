/*
 * Builds the fragment-scoped VideoPlayerFragmentViewModel from the shared activity model, the
 * download manager, the player index and the application, so a ViewModelProvider can create it
 * with those dependencies.
 */
package app.player.detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks.VideoPlayerViewModel
import app.download2.TikDownloadManager
import com.example.tiktok.screen.player.VideoPlayerFragmentViewModel

class PlayerViewModelFactory(
    private val activityViewModel: VideoPlayerViewModel,
    private val appContainer: TikDownloadManager,
    private val playerIndex: Int,
    private val application: Application,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for any supertype of the view model; any other
        // class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(VideoPlayerFragmentViewModel::class.java)) {
            VideoPlayerFragmentViewModel(activityViewModel, appContainer, playerIndex, application) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
