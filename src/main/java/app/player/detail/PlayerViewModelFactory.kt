package app.player.detail

import android.app.Application
import androidx.lifecycle.b1_2
import androidx.lifecycle.z0_2
import app.callbacks.VideoPlayerViewModel
import app.download2.TikDownloadManager
import com.example.tiktok.screen.player.VideoPlayerFragmentViewModel

class PlayerViewModelFactory(
    private val activityViewModel: VideoPlayerViewModel,
    private val appContainer: TikDownloadManager,
    private val playerIndex: Int,
    private val application: Application,
) : b1_2.b_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : z0_2> a(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of VideoPlayerFragmentViewModel. Any other
        // requested class throws.
        return if (modelClass.isAssignableFrom(VideoPlayerFragmentViewModel::class.java)) {
            // The unchecked cast holds because the check above proves T accepts this type.
            VideoPlayerFragmentViewModel(activityViewModel, appContainer, playerIndex, application) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
