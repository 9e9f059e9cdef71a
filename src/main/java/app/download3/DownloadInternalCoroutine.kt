/*
 * Downloads the task's URL into a working file named by downloadId under the directory from c_2.a,
 * then copies it to outputFile. A first connection is used only for its response headers; if it
 * fails, the map is empty, so the length is 0 and resuming is off. Resuming needs all of these: an
 * Accept-Ranges value other than "none", a positive Content-Length, a non-empty working file and
 * allowResume. When either file already holds Content-Length bytes, no body is fetched. Otherwise
 * the body streams into the working file and progress goes out on updateChannel.
 */
package app.download3

import bo.c_2
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.downloadInternal(task: DownloadTask, allowResume: Boolean) {
    task.setStatus(3)

    val url = task.info.url
    val headers = task.info.headers
    var getHeadersConn: HttpURLConnection? = null
    val httpHeaders =
        try {
            getHeadersConn = task.openConnection2(url, headers)
            getHeadersConn.connect()
            getHeadersConn.headerFields
        } catch (e: Exception) {
            LinkedHashMap<String, List<String>>()
        } finally {
            getHeadersConn?.disconnect()
        }
    val tempFile = File(task.info.outputFile)
    val file = File(c_2.a(task.context), task.info.downloadId)


    // With Accept-Ranges "bytes", Content-Length 5000 and 1000 bytes on disk this is true; a
    // missing Accept-Ranges header counts as "none", so it is false.
    val supportsPartialContent =
        !(task.getHeader(httpHeaders, "Accept-Ranges") ?: "none").equals("none", ignoreCase = true) &&
                ((task.getHeader(httpHeaders, "Content-Length")?.toLong() ?: 0) > 0) &&
                file.length() > 0

    val canResume = supportsPartialContent && allowResume

    val totalLength = task.getHeader(httpHeaders, "Content-Length")?.toLong() ?: 0L
    // An outputFile that already has exactly the advertised length counts as done: the working
    // file is dropped and status 5 is set without a request.
    if (tempFile.exists() && totalLength > 0 && tempFile.length() == totalLength) {
        file.delete()
        task.setStatus(5)
        return
    }

    // A complete working file only needs the copy to outputFile.
    if (file.exists() && totalLength > 0 && file.length() == totalLength) {
        task.moveToDestination(file)
        return
    }

    task.info.total = totalLength
    task.updateChannel?.trySend(false)
    // The file is appended to only when resuming; otherwise it is deleted and recreated, so range
    // below reads 0.
    val output = if (canResume && file.exists()) FileOutputStream(file, true)
    else {
        file.delete()
        FileOutputStream(file)
    }
    // Read after opening the stream, so a fresh file gives 0; with 1000 bytes on disk and total
    // 5000 the request asks for "bytes=1000-4999" (the range end is inclusive).
    val range = file.length()
    var tempConn: HttpURLConnection? = null
    try {
        tempConn = task.openConnection2(task.info.url, task.info.headers)
        if (canResume) tempConn.setRequestProperty("Range", "bytes=$range-${totalLength - 1}")
        tempConn.connect()

        // A text content type is treated like a bad status, even with 200, so a page that is not
        // the file is never written to the working file.
        if ((tempConn.responseCode == 200 || tempConn.responseCode == 206) &&
            tempConn.contentType?.contains("text") != true
        ) {
            val inputStream = tempConn.inputStream
            // The nested scope gives streamCopy a scope whose isActive reflects cancellation of
            // this download.
            coroutineScope {
                streamCopy(inputStream, output) { length ->
                    task.info.soFar = range + length
                    task.updateChannel?.trySend(false)
                }
            }
            // After cancellation the partial file stays in place and is not moved, so a later call
            // can resume from it.
            if (this.isActive) {
                task.moveToDestination(file)
            }
        } else {
            // The retry runs as a child launched in the caller's scope after this call returns and
            // the finally block closes the stream. It passes allowResume = false, so it restarts
            // from byte 0. After three retries the status becomes 4.
            launch {
                if (task.retryCount < 3) {
                    task.retryCount++
                    withContext(Dispatchers.IO) { downloadInternal(task, allowResume = false) }
                } else {
                    task.setStatus(4)
                }
            }
            return
        }
    } catch (e: Exception) {
        // Cancellation leaves the status as it was; only real failures mark it 4.
        if (this.isActive && e !is CancellationException) {
            e.printStackTrace()
            task.setStatus(4)
        }
    } finally {
        output.close()
        tempConn?.disconnect()
    }
}
