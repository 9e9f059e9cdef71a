package app.download.video

import app.download4.DownloadInfo

class PauseOrResumeAction(private val viewModel: VideoViewModel, private val item: DownloadInfo) {

    suspend operator fun invoke() {
        // Falls back to an empty path when no save path is set.
        viewModel.repository.replaceItemPath(item, viewModel.settings.savedPath ?: "")
    }
}
