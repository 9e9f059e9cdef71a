/*
 * Receives AudioPlayer's play/pause changes and periodic position and duration ticks.
 */
package app.share.audio

interface PlaybackListener {
    fun onPlayingChanged(playing: Boolean)
    fun onProgress(position: Long, duration: Long)
}
