package app.download.ui

import app.download4.DownloadInfo
import com.example.tiktok.ui.home.VideoDownloadStatusLayout
import kotlin.jvm.internal.Lambda

class LayoutRefreshAction(
    private val layout: VideoDownloadStatusLayout
) : Lambda<Unit>(0), () -> Unit {
    private val current = layout.currentItem

    override fun invoke() {
        // Returns early when nothing is bound; the view model deletes the download.
        val item = current?.second ?: return
        layout.baseViewModel?.downloadWithActivity(layout.activity, item)
    }
}
