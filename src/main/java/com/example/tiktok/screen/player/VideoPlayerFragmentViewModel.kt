/*
 * Plays one downloaded item with an ExoPlayer published through playerLiveData. The item is taken
 * by itemIndex from the activity view model's list. Construction loads that item, publishes its
 * caption and user name, and builds a player. When registered as a lifecycle observer, a pause
 * saves the position and play-when-ready state and releases the player, and a resume builds a new
 * player that seeks back to the saved position. onCleared releases any player still held.
 */
package com.example.tiktok.screen.player

import android.app.Application
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.callbacks.VideoPlayerViewModel
import app.download2.TikDownloadManager
import app.download4.DownloadInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

class VideoPlayerFragmentViewModel(
    activityViewModel: VideoPlayerViewModel,
    val downloadManager: TikDownloadManager,
    private val itemIndex: Int,
    private val app: Application,
) : ViewModel(), LifecycleObserver {
    /**
     * Null whenever no player is held, so observers should detach their views when it turns null.
     */
    val playerLiveData = MutableLiveData<ExoPlayer?>()

    val titleLiveData = MutableLiveData<String>()

    val urlLiveData = MutableLiveData<String>()

    private val itemsLiveData = activityViewModel.listState

    /**
     * Set by loadCurrentItem; initializePlayer does nothing while it is null.
     */
    var currentItem: DownloadInfo? = null

    /**
     * Written by onPaused and applied to the next player; the defaults make the first player start
     * playing from position 0.
     */
    private var playWhenReady = true
    private var playbackPosition: Long = 0

    private fun releasePlayer() {
        val playerValue = playerLiveData.value ?: return

        // Cleared before stop and release, so observers drop the player before it is released.
        playerLiveData.value = null
        playerValue.stop()
        playerValue.release()
    }

    fun loadCurrentItem() {
        // Releasing first means a reload never leaves two players alive.
        releasePlayer()

        // If the list is not loaded yet, this returns with no player, and currentItem keeps its
        // old value.
        val value = itemsLiveData.value?.get(itemIndex) ?: return
        currentItem = value

        titleLiveData.value = value.caption
        urlLiveData.value = value.userName

        initializePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        playerLiveData.value?.let { player ->
            playbackPosition = player.contentPosition
            playWhenReady = player.playWhenReady
        }
        releasePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        initializePlayer()
    }

    private fun initializePlayer() {
        val item = currentItem
        if (item == null) return

        // Right after construction the player already exists, so the first resume only reapplies
        // playWhenReady; after a pause it is null and gets rebuilt.
        if (playerLiveData.value == null) {
            val dataSourceFactory = DefaultDataSource.Factory(app)
            val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
            val mediaItemBuilder = MediaItem.Builder()
            mediaItemBuilder.setUri(Uri.parse(item.path))
            val mediaItem = mediaItemBuilder.build()

            val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
            // a player builder may only be used once
            val playerBuilder = ExoPlayer.Builder(app)
            playerLiveData.value = playerBuilder.build()
                .apply {
                    setMediaSource(mediaSource)
                    prepare()
                    setPlayWhenReady(this@VideoPlayerFragmentViewModel.playWhenReady)
                    // Position is in milliseconds, so a pause at 12500 resumes 12.5 seconds in.
                    seekTo(playbackPosition)
                }
        } else {
            playerLiveData.value?.setPlayWhenReady(playWhenReady)
        }

    }

    override fun onCleared() {
        releasePlayer()
    }

    init {
        loadCurrentItem()
    }
}
