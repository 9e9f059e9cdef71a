package app.task

import com.example.tiktok.ui.browser.DownloadImageView

/**
 * Work posted to the main looper for a view; kind picks the job. 2: the fill animation of the
 * download button ended, so it starts over.
 */
internal class DrawRunnable(
    val view: DownloadImageView,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> view.startAnimation()
        }
    }
}
