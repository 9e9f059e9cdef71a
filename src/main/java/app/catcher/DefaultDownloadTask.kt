/*
 * Starts a non-audio download of one item through the shared repository. A session id is attached
 * only when the item requires one.
 */
package app.catcher

import bo.download
import app.media.HomeDataInfo

class DefaultDownloadTask(
    private val dataInfo: HomeDataInfo,
    private val viewModel: BaseCatcherViewModel
) : () -> Unit {
    override operator fun invoke() {
        val sessionId = if (dataInfo.requiresSession) viewModel.sessionProvider.getSessionId() ?: "" else ""
        dataInfo.download(viewModel.repository, false, sessionId)
    }
}
