/*
 * Holds one download's state and the helpers the download coroutine calls. Connections get the
 * item's headers, redirects and timeouts. Status changes and progress go into updateChannel as
 * false for progress and true for a final state, and a listener reads them. Clearing the channel
 * makes later sends do nothing.
 */
package app.download3

import android.content.Context
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class DownloadTask(
    val context: Context,
    val scope: CoroutineScope,
    val info: DownloadItem,
    val onUpdate: (info: DownloadItem) -> Unit,
) {

    internal var updateChannel: Channel<Boolean>? = null
    internal var listenerJob: Job? = null
    internal var downloadJob: Job? = null
    var retryCount: Int = 0

    /**
     * Matching ignores case, so "Content-Length" finds "content-length". Several values are joined
     * with commas, and the result is null when the header is absent.
     */
    internal fun getHeader(map: Map<String, List<String>>, name: String) =
        map.entries.find { it.key.equals(name, ignoreCase = true) }?.value?.joinToString(",")

    internal fun openConnection2(
        url: String,
        headers: Map<String, String>
    ): HttpURLConnection {
        return (URL(url).openConnection() as HttpURLConnection).apply {
            for ((key, value) in headers) {
                setRequestProperty(key, value)
            }
            instanceFollowRedirects = true
            // Values are in milliseconds: 30 s to connect and 15 s of silence allowed between
            // reads.
            connectTimeout = 30_000
            readTimeout = 15_000
        }
    }

    internal suspend fun cancelDownloadJob() {
        // The field is cleared before cancelling, so a second call made meanwhile returns at once.
        // join waits until the download coroutine's finally block has run.
        val job = (downloadJob ?: return).also {
            downloadJob = null
        }
        job.cancel()
        job.join()
    }

    internal fun stopListening() {
        Log.d("phi.hd", "stopListenerUpdate")
        // With the channel null, every later trySend call on it is skipped by the safe call.
        updateChannel = null
        listenerJob?.cancel()
        listenerJob = null
    }

    internal fun setStatus(status: Int) {
        info.status = status
        // 5, 4 and 2 are final states; sending true ends the listener loop
        val isFinish = status == 5 ||
                status == 4 ||
                status == 2
        updateChannel?.trySend(isFinish)
    }

    internal fun moveToDestination(file: File) {
        try {
            // copyTo does not overwrite by default, so an existing outputFile throws and ends in
            // status 4. The working file is deleted only after a successful copy.
            file.copyTo(File(info.outputFile))
            file.delete()
            setStatus(5)
        } catch (e: Exception) {
            e.printStackTrace()
            setStatus(4)
        }
    }
}
