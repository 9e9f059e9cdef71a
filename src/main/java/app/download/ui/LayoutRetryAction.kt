package app.download.ui

import app.download4.DownloadInfo
import com.example.tiktok.ui.home.VideoDownloadStatusLayout
import kotlin.jvm.internal.Lambda

class LayoutRetryAction(private val layout: VideoDownloadStatusLayout) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Skips when no item is bound; a second of another type throws.
        val item = layout.boundItem?.second as DownloadInfo? ?: return
        layout.baseViewModel.onItemAction(VideoDownloadStatusLayout.getActivityOf(layout), item)
    }
}
