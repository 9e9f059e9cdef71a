package dialogs

import android.app.Activity
import android.app.Dialog
import ad.helper.CarouselClickListener

/**
 * The carousel's wall: showing it opens the loaded in-house app wall (InHouseAdActivity lists the
 * served apps).
 */
class AppWallDialog(private val activity: Activity) : Dialog(activity) {
    override fun show() {
        CarouselClickListener.carousel?.ad?.response?.showAd(activity)
    }
}
