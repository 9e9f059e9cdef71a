/*
 * Wraps one MediaPlayer that plays a single URL or local file at a time and reports its state
 * through a PlaybackListener. play either resumes the current source or stops and releases the old
 * player, then prepares a new one asynchronously. onPrepared starts playback and begins a progress
 * loop that posts a Runnable on the main-thread Handler every 200 ms, sending position and
 * duration until the player is cleared. pause and stop remove the pending post, and stop also
 * resets the source and prepared flag, so a later play of the same URL prepares afresh.
 */
package app.share.audio

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.io.File

class AudioPlayer : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {
    private var player: MediaPlayer? = null
    private var listener: PlaybackListener? = null
    private var currentUrl: String = ""
    /**
     * Set only in onPrepared and cleared by stop; a repeated play of the same URL resumes only
     * once this is true, so calling play again during preparation does nothing.
     */
    private var prepared = false

    fun play(url: String) {
        // Remote URLs are played as is; local paths must point to an existing file
        if (url.startsWith("http").not() && (url.isEmpty() || File(url).exists().not()))
            return

        if (url == currentUrl) {
            if (prepared && (player == null || player?.isPlaying == false)) {
                player?.start()
                notifyPlaying(true)
                scheduleProgressUpdate()
            }
        } else {
            // Releases the previous player and clears currentUrl before the new source is
            // assigned.
            stop()

            currentUrl = url
            notifyPlaying(false)

            player = MediaPlayer().also {
                it.setOnPreparedListener(this)
                it.setOnErrorListener(this)
                it.setOnCompletionListener(this)
                it.setDataSource(currentUrl)
                // Returns at once; playback begins later in onPrepared, which this object receives
                // as the prepared listener.
                it.prepareAsync()
            }
        }
    }

    fun pause() {
        if (player?.isPlaying == true) {
            player?.pause()
            notifyPlaying(false)
            handler.removeCallbacks(progressTicker)
        }
    }

    fun stop() {
        player?.stop()
        player?.release()
        player = null
        currentUrl = ""
        prepared = false
        notifyPlaying(false)
        handler.removeCallbacks(progressTicker)
    }

    fun setListener(listener: PlaybackListener) {
        this.listener = listener
        // A listener attached while a player exists gets its position and duration right away
        // rather than at the next tick.
        player?.let {
            listener.onProgress(it.currentPosition.toLong(), it.duration.toLong())
        }
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        prepared = true
        mediaPlayer?.start()
        notifyPlaying(true)
        scheduleProgressUpdate()
    }

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        notifyPlaying(false)
    }

    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        stop()
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }

    fun scheduleProgressUpdate() {
        handler.postDelayed(progressTicker, 200L)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val progressTicker = ProgressTicker()
    private inner class ProgressTicker : Runnable {
        override fun run() {
            player?.run {
                listener?.onProgress(this.currentPosition.toLong(), this.duration.toLong())
                // Re-posts itself every 200 ms while player is non-null; after stop clears player,
                // the next run posts nothing and the loop ends.
                scheduleProgressUpdate()
            }
        }
    }
    fun notifyPlaying(playing: Boolean) {
        listener?.onPlayingChanged(playing)
    }
}
