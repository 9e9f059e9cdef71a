/*
 * Loads one download item by id, exposes it and the playback state as LiveData, and drives an
 * AudioPlayer that reports back through the PlaybackListener methods. Loading runs in
 * viewModelScope with loading set around findItem; when autoPlay is set, playback starts only
 * after the item, and so its path, is available.
 */
package app.share.audio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download2.TikDownloadManager
import app.download4.DownloadInfo
import kotlinx.coroutines.launch

class ShareAudioViewModel(
    val downloadManager: TikDownloadManager,
    private val audioId: String,
    private val autoPlay: Boolean
) : ViewModel(), PlaybackListener {

    val audioInfo = MutableLiveData<DownloadInfo>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Holds the duration, with 0 meaning not yet known; onProgress fills it from the first tick.
     */
    val progress = MutableLiveData<Long>(0L)
    val playing = MutableLiveData<Boolean>(false)
    val playbackPosition = MutableLiveData<Long>()

    val player = AudioPlayer()

    init {
        player.setListener(this)

        viewModelScope.launch {
            loading.value = true
            val item = downloadManager.findItem(audioId)
            audioInfo.value = item
            loading.value = false

            if (autoPlay) {
                togglePlayback()
            }
        }
    }

    fun getAudioUrl() = audioInfo.value?.path ?: ""

    fun togglePlayback() {
        // A null value counts as not playing, so the first toggle plays.
        if (playing.value != true) {
            player.play(getAudioUrl())
        } else {
            player.pause()
        }
    }

    override fun onPlayingChanged(playing: Boolean) {
        this.playing.apply { value = playing }
    }

    override fun onProgress(position: Long, duration: Long) {
        // Duration is stored once; later ticks only move playbackPosition.
        if (progress.value == 0L) {
            progress.value = duration
        }

        playbackPosition.value = position
    }
}
