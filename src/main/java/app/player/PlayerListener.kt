package app.player

import gc.r_2
import na.g1_2
import na.i1_2
import na.j1_2
import na.p_2
import na.s1_2
import na.v0_2
import na.w0_2
import na.x1_2

/**
 * Only the state-change and error callbacks act. Every other callback is a no-op.
 */
class PlayerListener(
    private val controls: PlayerControls,
    private val playerView: s1_2

) : j1_2.c_2 {

    override fun D(state: Int) {

        // playback state 3: ready, 4: ended
        when (state) {
            // On ready, size the seekbar to the duration in ms, the same unit as contentPosition.
            // Then either auto-play or show the controls.
            3 -> {
                controls.binding.endTimeTxt.text = controls.formatTime(playerView.duration)
                controls.binding.seekbar.max = playerView.duration.toInt()
                controls.updateState(PlaybackState.LOADED)
                if (controls.shouldAutoPlay) {
                    controls.play()
                    // Cleared so that only the first ready event starts playback by itself.
                    controls.shouldAutoPlay = false
                } else {
                    controls.controlsVisible = true
                    if (controls.isPlaying()) {
                        controls.updatePlayIcon(true)
                        // Removed before posting so the progress updater is never queued twice
                        // from here.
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
                // On end, jump back to the start. Playback is not restarted here.
                controls.seekTo(0)
            }
        }
    }

    override fun A(isLoading: Boolean) {

    }

    override fun B(speed: Float) {

    }

    override fun G(info: p_2) {

    }

    override fun H(mediaItem: v0_2, reason: Int) {

    }

    override fun I(availableCommands: j1_2.b_2) {

    }

    override fun J(volume: Int, muted: Boolean) {

    }

    override fun K(playbackParameters: i1_2) {

    }

    override fun L(playbackSuppressionReason: Int) {

    }

    override fun N(oldPosition: j1_2.d_2, newPosition: j1_2.d_2, reason: Int) {

    }

    override fun P(tracks: x1_2) {
    }

    override fun R(mediaMetadata: w0_2) {
    }

    override fun S(playWhenReady: Boolean, reason: Int) {

    }

    override fun T(events: j1_2.a_2) {

    }

    override fun W(width: Int, height: Int) {

    }

    override fun Z(error: g1_2) {

    }

    override fun a(videoSize: r_2) {

    }

    override fun c0(isPlaying: Boolean) {

    }

    override fun d(metadata: fb.a_2) {

    }

    override fun j() {
    }

    override fun l(enabled: Boolean) {
    }

    override fun onCues(cues: List<*>) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPositionDiscontinuity() {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun q(error: g1_2) {
        // Any player error switches the views to the error state.
        controls.updateState(PlaybackState.ERROR)
    }

    override fun v(cueGroup: sb.c_2) {
    }

    override fun z(reason: Int) {

    }
}
