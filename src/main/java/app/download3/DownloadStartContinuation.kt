/*
 * Restarts a download by resetting retries and replacing the listener with one that reads a fresh
 * conflated channel on Main, then runs the transfer on IO.
 */
package app.download3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DownloadTask.download() {
    retryCount = 0
    stopListening()
    updateChannel = Channel(Channel.CONFLATED)
    listenerJob = scope.launch(Dispatchers.Main) { listenerUpdate(this@download) }
    withContext(Dispatchers.IO) { downloadInternal(this@download, true) }
}
