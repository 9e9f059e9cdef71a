package app.callbacks

import com.example.tiktok.activities.VideoPlayerActivity

/**
 * Scroll to the video that is currently playing if it still exists in the list
 */
class ScrollToVideoRunnable(
    private val activity: VideoPlayerActivity,
) : Runnable {

    override fun run() {
        // Stays -1 when the list has not loaded yet, and that value is still passed to
        // setCurrentItem.
        var pos = -1

        val viewPager = activity.binding.viewPager

        activity.viewModel.let { viewModel ->
            viewModel.listState.value?.let { list ->

                // finds the current video that is playing in the new list
                val newPosition = list.indexOfFirst { it.id == viewModel.currentVideoId }

                // if the current video is no longer in the list, step back one index
                if (newPosition == -1) {
                    // Starting from index 0 this gives -1.
                    viewModel.currentIndex--
                } else {
                    viewModel.currentIndex = newPosition
                }

                // an index past the end of the list falls back to -1
                pos = if (viewModel.currentIndex < list.size)
                            viewModel.currentIndex
                        else -1
            }
        }

        /** Sets the position to scroll to in the list
            Passing in false as the second argument turns smooth scrolling off
         */
        viewPager.setCurrentItem(pos, false)

        // first creation of the listener
        activity.apply {
            // The null check keeps repeated runs from registering a second callback; registering
            // after setCurrentItem keeps the first jump from reaching PageChangeListener.
            if (pageChangeListener == null) {
                pageChangeListener = PageChangeListener(this)
                binding.viewPager.registerOnPageChangeCallback(pageChangeListener!!)
            }
        }
    }

}
