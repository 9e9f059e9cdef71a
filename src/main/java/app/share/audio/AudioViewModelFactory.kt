/*
 * Lets a ViewModelProvider build ShareAudioViewModel with the download manager, audio id and
 * autoplay flag given here; asking for any other class throws IllegalArgumentException.
 */
package app.share.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.download2.TikDownloadManager

class AudioViewModelFactory(
    private val downloadManager: TikDownloadManager,
    private val audioId: String,
    private val autoPlay: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ShareAudioViewModel::class.java)) {
            ShareAudioViewModel(downloadManager, audioId, autoPlay) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
