package app.download.ui

import app.download4.DownloadInfo
import com.example.tiktok.ui.home.VideoDownloadStatusLayout
import kotlin.jvm.internal.Lambda

class LayoutRefreshAction(
    private val layout: VideoDownloadStatusLayout
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Returns early when nothing is bound; a second that is not a DownloadInfo throws.
        val item = layout.boundItem?.second as DownloadInfo? ?: return
        layout.baseViewModel.onItemAction(VideoDownloadStatusLayout.getActivityOf(layout), item)
    }
}
