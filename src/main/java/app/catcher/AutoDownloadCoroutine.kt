/*
 * Starts a coroutine in the view model's scope that looks up the stored download for an item's id,
 * and opens the download dialog only when there is no record or its file is gone.
 */
package app.catcher

import androidx.lifecycle.viewModelScope
import app.media.HomeDataInfo
import kotlinx.coroutines.launch
import java.io.File

class AutoDownloadCoroutine(
    private val viewModel: BaseCatcherViewModel,
    private val dataInfo: HomeDataInfo
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val downloadInfo = viewModel.repository.findItem(dataInfo.id)
            // Only start when the file has not been downloaded yet
            if (downloadInfo == null || !File(downloadInfo.path).exists()) {
                viewModel.showDownloadDialog(dataInfo)
            }
        }
    }
}
