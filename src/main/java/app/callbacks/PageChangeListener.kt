/*
 * Reacts to ViewPager2 page changes in the video player. It records the selected position and that
 * item's id in the activity's view model, then checks a shared-preferences flag. While the flag is
 * still true, it fades the tutorial overlay out over 250 ms and stores false, so later selections
 * skip the fade.
 */
package app.callbacks

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import app.ui.AlphaToGoneListener
import app.ui.VisibilityGoneListener
import prefs.AppPrefs
import com.example.tiktok.activities.VideoPlayerActivity

class PageChangeListener(
    private val activity: VideoPlayerActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.viewModel.also {
            it.currentIndex = position
            // Keeps the previous id while the list has not been loaded yet.
            it.currentVideoId = activity.viewModel.listState.value?.get(position)?.id ?: it.currentVideoId
        }
        onPostSelect()
    }
    

    private fun onPostSelect() {
        // animates the tutorial overlay away the first time the player is opened
        if (AppPrefs.sharedPreferences.getBoolean("IS_FIRST_TIME_OPEN_PLAYER", true)) {
            val tutorialRoot = activity.binding.tutorial.root
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.duration = 250L
            animator.addUpdateListener(AlphaToGoneListener(tutorialRoot))
            animator.addListener(VisibilityGoneListener(tutorialRoot))
            animator.start()
            AppPrefs.sharedPreferences.edit().putBoolean("IS_FIRST_TIME_OPEN_PLAYER", false).apply()
        }
    }
}
