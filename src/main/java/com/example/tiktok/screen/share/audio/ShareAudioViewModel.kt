/*
 * Runs the share-audio screen: it loads one audio record by id through DownloadManager and exposes
 * it, along with playback state, as LiveData. Playback uses a MediaPlayer held inside an
 * AudioPlayer, which reports back through this class's AudioPlayerListener callbacks. Those
 * callbacks update the progress, duration and playing LiveData. play works as a toggle: it pauses
 * while playing, resumes when the same path is already loaded, or builds and prepares a new
 * MediaPlayer for a different path. release frees the player, and nothing in this class calls it.
 */
package com.example.tiktok.screen.share.audio

import android.media.MediaPlayer
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import r3.AudioPlayer
import r3.AudioPlayerListener
import v2.DownloadManager
import w2.AudioInfo
import java.io.File

class ShareAudioViewModel (
    private val downloadManager: DownloadManager,
    private val audioId: String,
    private val isAutoPlay: Boolean,
) : ViewModel(), AudioPlayerListener {
    private val _audioInfo = MutableLiveData<AudioInfo>()
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Starts at 0 so that the first progress callback can fill it in.
     */
    private val _duration = MutableLiveData<Long>(0L)
    private val _audioPlaying = MutableLiveData<Boolean>(false)
    private val _progress = MutableLiveData<Long>()
    private var player = AudioPlayer()
    val loading: LiveData<Boolean> get() = _loading
    val audioInfo: LiveData<AudioInfo> get() = _audioInfo
    val duration: LiveData<Long> get() = _duration
    val audioPlaying: LiveData<Boolean> get() = _audioPlaying
    val progress: LiveData<Long> get() = _progress
    init {
        player.listener = this

        player.mediaPlayer?.let {
            onAudioProgressChanged(it.currentPosition.toLong(), it.duration.toLong())
        }

        // Loading runs in viewModelScope, so it is cancelled along with the ViewModel. Autoplay
        // waits until audioInfo is set because play reads path from it.
        viewModelScope.launch {
            _loading.value = true
            _audioInfo.value = downloadManager.loadAudioInfo(audioId)
            _loading.value = false

            if (isAutoPlay) play()
        }
    }
    override fun onAudioProgressChanged(
        pos: Long,
        size: Long
    ) {
        // Duration is set only once, while the stored value is still 0. For example, a first
        // callback with size 183000 stores 183000, and later callbacks update only progress.
        val currentSize = _duration.value
        if (currentSize != null && currentSize == 0L) {
            _duration.value = size
        }
        _progress.value = pos
    }

    override fun onAudioStatusChanged(playing: Boolean) {
        _audioPlaying.value = playing
    }

    val caption get() = audioInfo.value?.caption.orEmpty()
    val path get() = audioInfo.value?.path.orEmpty()

    /**
     * Pausing also stops progress updates by removing the progress runnable from the player's
     * handler. The method does nothing unless the MediaPlayer is actually playing.
     */
    fun pause() {
        if (player.mediaPlayer?.isPlaying == true) {
            player.mediaPlayer?.pause()
            player.updatePlaying(false)
            player.handler.removeCallbacks(player.progressRunnable)
        }
    }

    fun play() {
        // The toggle checks the LiveData flag set by onAudioStatusChanged rather than the
        // MediaPlayer, so it follows the state the player last reported.
        val isPlaying = audioPlaying.value ?: false
        if (isPlaying) {
            pause()
        } else {
            val path = this.path
            // Only files that exist on disk can be played
            if (path.isNotEmpty() && File(path).exists()) {
                if (player.currentPath == path) {
                    // Same file: resume it unless it is already playing
                    if (player.mediaPlayer?.isPlaying != true) {
                        player.mediaPlayer?.start()
                        player.updatePlaying(true)
                        player.startProgressUpdates()
                    }
                } else {
                    // For a new path, the old player is released first. A fresh MediaPlayer is
                    // then prepared asynchronously, with the AudioPlayer as its prepared, error
                    // and completion listener, and what happens after preparation is left to those
                    // callbacks.
                    player.release()
                    player.currentPath = path
                    player.updatePlaying(false)
                    val mediaPlayer = MediaPlayer()
                    mediaPlayer.setOnPreparedListener(player)
                    mediaPlayer.setOnErrorListener(player)
                    mediaPlayer.setOnCompletionListener(player)
                    mediaPlayer.setDataSource(player.currentPath)
                    mediaPlayer.prepareAsync()
                    player.mediaPlayer = mediaPlayer
                }
            }
        }
    }

    fun delete(activity: ComponentActivity) {
        // Does nothing until audioInfo has loaded.
        val audioInfo = audioInfo.value ?: return
        downloadManager.delete(activity, audioInfo)
    }
    fun release() {
        player.release()
    }
}
