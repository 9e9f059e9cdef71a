/*
 * Copies the input to the output in 2048-byte chunks and passes the running byte total to
 * progress. It stops early once the scope is no longer active, then closes both streams.
 */
package app.download3

import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.streamCopy(
    inputStream: InputStream,
    outputStream: OutputStream,
    progress: (length: Long) -> Unit,
) {
    val bufferSize = 2048
    val buffer = ByteArray(bufferSize)
    var copyLength = 0L
    var readLength: Int

    // The read happens before the isActive check, so on cancellation the chunk just read is
    // dropped and never written.
    while (inputStream.read(buffer).also { readLength = it } != -1 && this.isActive) {
        copyLength += readLength
        outputStream.write(buffer, 0, readLength)
        if (this.isActive) {
            progress.invoke(copyLength)
        }

    }
    outputStream.flush()
    outputStream.close()
    inputStream.close()
}
