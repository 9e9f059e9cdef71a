/*
 * Drives an ExoPlayer's on-screen controls: play and pause, 5-second skips, an orientation toggle,
 * a seek bar with elapsed and total time labels, and the showing and hiding of the header, centre
 * and bottom groups. Clicks and seek-bar events arrive through the two listener interfaces the
 * class implements. A main-thread Handler runs progressUpdater, which mirrors the player position
 * every 200 ms while playing, and hideControlsTask, which is posted 3000 ms ahead. Until
 * attachPlayer supplies a player, every player call is skipped through a null check.
 * PlayerListener feeds player state back through updateState, play and the public fields.
 */
package app.player

import fenreria.core.DeferredTask
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.SeekBar
import app.binding.VideoPlayerBaseBinding
import androidx.fragment.app.Fragment
import com.facebook.appevents.k_2
import com.snapmate.tiktokdownloadernowatermark.R
import com.google.android.exoplayer2.ExoPlayer
import java.util.Locale

class PlayerControls(
    private val fragment: Fragment,
    val binding: VideoPlayerBaseBinding
) : View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {
    var player: ExoPlayer? = null
    /**
     * Bound to the main looper, so both posted runnables run on the UI thread and can touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Copies the content position in milliseconds to the label and seek bar, and reposts itself
     * only while playing, so pausing or ending stops the chain.
     */
    val progressUpdater = object : Runnable {
        override fun run() {
            val position = player?.contentPosition ?: 0
            binding.startTimeTxt.text = formatTime(position)
            binding.seekbar.progress = position.toInt()
            if (isPlaying()) {
                handler.postDelayed(this, 200)
            }
        }
    }
    var hideControlsTask = DeferredTask(this, 2)
    @JvmField
    var controlsVisible=true
    /**
     * Stays true until the first ready state, where PlayerListener starts playback once and then
     * clears it.
     */
    var shouldAutoPlay = true

    init {
        binding.playImg.setOnClickListener(this)
        binding.previousImg.setOnClickListener(this)
        binding.nextImg.setOnClickListener(this)
        binding.rotateImg.setOnClickListener(this)
        // Landscape gets the minimize icon and portrait gets the maximize icon, matching the
        // orientation onClick switches to.
        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rotateImg.setImageResource(R.drawable.player_minimize_screen_icon)
        } else {
            binding.rotateImg.setImageResource(R.drawable.player_maximize_screen_icon)
        }
        // formatTime(0) gives "00:00", which both labels show until a duration is known.
        binding.startTimeTxt.text= formatTime(0)
        binding.endTimeTxt.text= formatTime(0)
        binding.seekbar.setOnSeekBarChangeListener(this)
        binding.playerView.setOnTouchListener(ControlsTouchListener(this))
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == binding.playImg.id) {
            if (isPlaying()) {
                player?.playWhenReady=false
                updatePlayIcon(false)
                // Cancels the pending update so the label stays at the paused position.
                handler.removeCallbacks(progressUpdater)
            } else {
                play()
            }
        } else if (id == binding.previousImg.id) {
            // A skip cancels any pending hideControlsTask and does not repost it.
            handler.removeCallbacks(hideControlsTask)
            player?.let {
                // Steps back 5000 ms, clamped at 0: 12000 seeks to 7000 and 3200 seeks to 0.
                val time = if (it.currentPosition > 5000) {
                    it.currentPosition- 5000
                } else {
                    0
                }
                seekTo(time)
            }
        } else if (id == binding.nextImg.id) {
            handler.removeCallbacks(hideControlsTask)
            player?.let {
                // Steps forward 5000 ms, or to the duration inside the last 5000 ms: with a
                // duration of 60000, 50000 goes to 55000 and 57000 goes to 60000.
                val time = if (it.currentPosition > it.duration.toInt() - 5000) {
                    it.duration
                }
                else {
                    it.currentPosition+ 5000
                }
                seekTo(time)
            }
        } else if (id == binding.rotateImg.id) {

            // Requests the opposite of the current configuration orientation and swaps the icon at
            // once, before the new configuration arrives.
            var orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                binding.rotateImg.setImageResource(R.drawable.player_maximize_screen_icon)
            } else {
                binding.rotateImg.setImageResource(R.drawable.player_minimize_screen_icon)
            }
            fragment.requireActivity().requestedOrientation = orientation
        }
    }

    /**
     * Runs a 250 ms slide plus fade on one view. move is an offset in multiples of the view's own
     * height: showing slides from move to 0 and fades in, and hiding slides from 0 to move and
     * fades out, so -1 moves the header upward and 1 moves the bottom group downward.
     */
    private fun slideAnimate(view: View, visible: Boolean, move: Float) {
        // Clearing first lets a quick toggle replace a running animation instead of stacking on
        // it.
        view.clearAnimation()
        val animation = AnimationSet(true)
        val end=if (visible){
            move
        }
        else{
            0f
        }
        var down=if (visible){
            0f
        }
        else{
            move
        }

        val moveAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, end, Animation.RELATIVE_TO_SELF, down
        )
        moveAnimation.duration = 250L

        val fadfrom=if (visible){
            0f
        }
        else{
            1f
        }
        val fadeto=if (visible){
            1f
        }
        else{
            0f
        }
        val fadeAnimation = AlphaAnimation(fadfrom, fadeto)
        fadeAnimation.duration = 250L
        animation.addAnimation(moveAnimation)
        animation.addAnimation(fadeAnimation)
        view.startAnimation(animation)
    }

    /**
     * Records the flag, animates the header and bottom group with slideAnimate and the centre
     * group with a plain fade, passes the flag to k_2.f for each group, then schedules
     * hideControlsTask in 3000 ms or cancels it.
     */
    fun setControlsVisible(visible: Boolean) {
        controlsVisible=visible
        slideAnimate(binding.header, visible, -1.0f)
        binding.centerGroup.clearAnimation()
        val fade = AlphaAnimation(
            if (visible) 0f else 1f, // from
            if (visible) 1f else 0f  // to
        )
        fade.duration = 250
        binding.centerGroup.startAnimation(fade)
        slideAnimate(binding.bottomGroup, visible, 1.0f)
        k_2.f(binding.bottomGroup, visible)
        k_2.f(binding.centerGroup, visible)
        k_2.f(binding.header, visible)
        if (visible) {
            handler.postDelayed(hideControlsTask, 3000L)
        } else {
            handler.removeCallbacks(hideControlsTask)
        }
    }

    /**
     * Arms both runnables: the first progress update in 200 ms and hideControlsTask in 3000 ms.
     */
    fun play() {
        player?.playWhenReady=true
        updatePlayIcon(true)
        handler.postDelayed(progressUpdater, 200)
        handler.postDelayed(hideControlsTask, 3000L)
    }

    fun isPlaying() = player?.isPlaying ?: false

    /**
     * Hours appear only when non-zero, and minutes and seconds are always two digits: 65000 gives
     * "01:05" and 3725000 gives 3725 s, so 1 h, 2 min, 5 s and "1:02:05".
     */
    fun formatTime(ms: Long): String {
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds / 60) - (hours * 60)
        val seconds = totalSeconds - (minutes * 60) - (hours * 3600)
        val hourPart = if (hours == 0L) "" else "$hours:"
        val minutePart = String.format(Locale.ENGLISH, "%s%02d", hourPart,minutes)
        return String.format(Locale.ENGLISH, "%s:%02d", minutePart, seconds)
    }

    fun seekTo(time: Long) {
        player?.seekTo(time)
        binding.startTimeTxt.text = formatTime(time)
        // The label uses the requested time, but the seek bar reads currentPosition back from the
        // player.
        binding.seekbar.progress = (player?.currentPosition ?: 0).toInt()
    }

    fun updatePlayIcon(isPlaying: Boolean) {
        binding.playImg.setImageResource(if (isPlaying) R.drawable.player_pause_icon else R.drawable.player_play_icon)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set in code by progressUpdater or seekTo arrives with fromUser false, so only
        // drags seek and no seek loop forms.
        if (fromUser) {
            seekTo(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops updates so they do not move the thumb while it is dragged.
        handler.removeCallbacks(progressUpdater)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            seekTo(it.progress.toLong())
            // Restarts updates after the seek; when paused, the updater runs once and stops.
            handler.postDelayed(progressUpdater, 200)
        }
    }

    /**
     * Hands a new player to the controls: the view shows it, the controls start in LOADING and
     * follow its state through PlayerListener.
     */
    fun attachPlayer(player: ExoPlayer?) {
        // A null player is ignored, and any earlier player stays attached.
        if (player != null) {
            binding.playerView.player = player
            this.player = player
            // LOADING is set before the listener is added, so the listener's LOADED or ERROR
            // replaces it later.
            updateState(PlaybackState.LOADING)
            player.addListener(PlayerListener(this, player))
        }
    }

    /**
     * Shows the uploader's name of the current video.
     */
    fun onUriObtained(userName: String) {
        binding.userNameTxt.text = String.format(Locale.ENGLISH, fragment.getString(R.string.user_name_format), userName)
    }

    // Toggle each view according to the states it belongs to
    fun updateState(state: PlaybackState) {
        k_2.q(binding.header, state, PlaybackState.LOADED, PlaybackState.LOADING)
        k_2.q(binding.centerGroup, state, PlaybackState.LOADED)
        k_2.q(binding.bottomGroup, state, PlaybackState.LOADING, PlaybackState.LOADED, PlaybackState.ERROR)
        k_2.q(binding.line, state, PlaybackState.LOADED, PlaybackState.ERROR)
        k_2.q(binding.startTimeTxt, state, PlaybackState.LOADED, PlaybackState.ERROR)
        k_2.q(binding.endTimeTxt, state, PlaybackState.LOADED, PlaybackState.ERROR)
        k_2.q(binding.seekbar, state, PlaybackState.LOADED, PlaybackState.ERROR)
        k_2.q(binding.loadingPb, state, PlaybackState.LOADING)
        k_2.q(binding.loadingViewBg, state, PlaybackState.LOADING)
        k_2.p(binding.errorBg, state, PlaybackState.ERROR)
        k_2.p(binding.errorIcon, state, PlaybackState.ERROR)
        k_2.p(binding.errorTxt, state, PlaybackState.ERROR)
        k_2.p(binding.tryAgainTxt, state, PlaybackState.ERROR)
    }
}
