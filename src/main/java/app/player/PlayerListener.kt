/*
 * Passes an ExoPlayer's callbacks to PlayerControls; only the playback-state and error callbacks
 * act, and every other override is empty. On ready it sizes the seek bar and end label to the
 * duration, switches to LOADED, and then either starts playback the first time or resyncs the
 * icon, progress updates and hide timer with whether the player is already playing. On end it
 * rewinds to 0, and on error it shows the ERROR state.
 */
package app.player

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.video.VideoSize

class PlayerListener(
    private val controls: PlayerControls,
    private val playerView: ExoPlayer

) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {

        // playback state 3: ready, 4: ended
        when (state) {
            3 -> {
                controls.binding.endTimeTxt.text = controls.formatTime(playerView.duration)
                // The duration in milliseconds becomes the seek bar max, so progress and position
                // share one unit.
                controls.binding.seekbar.max = playerView.duration.toInt()
                controls.updateState(PlaybackState.LOADED)
                // Ready can fire again after buffering, such as after a seek; shouldAutoPlay makes
                // only the first ready state start playback.
                if (controls.shouldAutoPlay) {
                    controls.play()
                    controls.shouldAutoPlay = false
                } else {
                    controls.controlsVisible = true
                    if (controls.isPlaying()) {
                        controls.updatePlayIcon(true)
                        // Removing before posting keeps a single updater chain instead of one per
                        // ready callback.
                        controls.handler.removeCallbacks(controls.progressUpdater)
                        controls.handler.postDelayed(controls.progressUpdater, 200)
                        controls.handler.postDelayed(
                            controls.hideControlsTask,
                            3000L
                        )
                    } else {
                        controls.updatePlayIcon(false)
                    }
                }
            }

            4 -> {
                // Moves the position, elapsed label and seek bar back to the start.
                controls.seekTo(0)
            }
        }
    }

    /**
     * This and the other empty overrides ignore their events.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onVolumeChanged(speed: Float) {

    }

    override fun onDeviceInfoChanged(info: DeviceInfo) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {

    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {
    }

    override fun onCues(cues: List<Cue>) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onPlayerError(error: PlaybackException) {
        // Any playback error switches the controls to ERROR; no retry happens here.
        controls.updateState(PlaybackState.ERROR)
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onAudioSessionIdChanged(reason: Int) {

    }
}
