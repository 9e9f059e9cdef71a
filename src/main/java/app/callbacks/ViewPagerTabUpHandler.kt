package app.callbacks

import androidx.core.view.isVisible
import com.example.tiktok.activities.ImagePreviewActivity

class ViewPagerTabUpHandler(private val activity: ImagePreviewActivity) : Function1<Boolean, Unit> {
    /**
     * The top (back button) and bottom (share/delete bar) overlays are always shown or hidden
     * together.
     */
    override operator fun invoke(visible: Boolean) {
        activity.binding.backButton.isVisible = visible
        activity.binding.toolbar.isVisible = visible
    }
}
