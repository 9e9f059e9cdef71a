package app.callbacks

import app.ui.setVisible
import com.example.tiktok.activities.ImagePreviewActivity

class ViewPagerTabUpHandler(private val activity: ImagePreviewActivity) : Function1<Boolean, Unit> {
    /**
     * Both gradient overlays are always shown or hidden together.
     */
    override operator fun invoke(visible: Boolean) {
        activity.binding.gradientTop.setVisible(visible)
        activity.binding.gradientBottom.setVisible(visible)
    }
}
