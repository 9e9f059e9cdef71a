package app.download.video

import app.download4.DownloadInfo

class PauseOrResumeAction(private val viewModel: VideoViewModel, private val item: DownloadInfo) {

    suspend operator fun invoke() {
        // Falls back to an empty string when no session id (the site cookie) is set.
        viewModel.repository.replaceItemPath(item, viewModel.settings.getSessionId() ?: "")
    }
}
