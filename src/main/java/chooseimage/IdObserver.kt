package chooseimage

import androidx.lifecycle.Observer
import app.download4.DownloadInfo
import app.sharevideo.ShareVideoViewModel

/**
 * Watches the download list for the share-video sheet: once the shown video is no longer among
 * the downloads (deleted), videoMissingEvent fires.
 */
class IdObserver(private val viewModel: ShareVideoViewModel, private val kind: Int) : Observer<List<DownloadInfo>> {
    override fun onChanged(value: List<DownloadInfo>) {
        if (value.none { it.id == viewModel.videoId }) {
            viewModel.videoMissingEvent.value = true
        }
    }
}
