/*
 * Resumes a suspended coroutine with the content URI the media scanner reports for a scanned path,
 * or with null when it gives none.
 */
package app.media3

import android.media.MediaScannerConnection
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MediaScanListener(
    private val continuation: Continuation<Uri?>
) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String, uri: Uri?) {
        continuation.resume(uri)
    }
}
