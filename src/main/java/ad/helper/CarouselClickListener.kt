/*
 * Reacts to a carousel click by pointing the shared AppWallCallback at the clicked view's
 * Activity, resetting it, rotating its items so the first previously displayed item leads, then
 * showing an AppWallDialog and storing it on the callback. A non-Activity context or an unset
 * callback ends the click silently.
 */
package ad.helper

import android.app.Activity
import android.view.View
import appwall.AppWallCallback
import dialogs.AppWallDialog
import items.AppWallItem
import java.lang.ref.WeakReference

object CarouselClickListener : View.OnClickListener {
    var carousel: AppWallCallback? = null
    override fun onClick(v: View?) {
        val activity = v?.context as? Activity ?: return
        val carousel = carousel ?: return
        carousel.activityRef = WeakReference(activity)
        carousel.reset()

        val displayed = carousel.displayed
        if (!displayed.isNullOrEmpty()) {
            // Rotate the items so the list starts at the first one shown before
            val startIndex = carousel.items.indexOf(displayed[0])
            val rotated = ArrayList<AppWallItem>()
            carousel.displayed = rotated
            // With 4 items and startIndex 2, i runs from 2 to 5 and the modulo picks indices 2, 3,
            // 0, 1.
            for (i in startIndex until startIndex + carousel.items.size) {
                rotated.add(carousel.items[i % carousel.items.size])
            }
        } else {
            carousel.displayed = carousel.items.toMutableList()
        }

        try {
            val dialog = AppWallDialog(activity)
            dialog.show()
            carousel.dialog = dialog
            carousel.onShown(activity)
        } catch (_: Exception) {
        }
    }
}
