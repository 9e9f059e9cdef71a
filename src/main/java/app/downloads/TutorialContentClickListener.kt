package app.downloads

import android.view.View

/**
 * Takes clicks on the tutorial's content so they do not toggle the row.
 */
object TutorialContentClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
