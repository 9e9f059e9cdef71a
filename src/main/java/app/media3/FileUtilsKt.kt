/*
 * Deletes a file both from the media store and from disk, suspending while the media scanner
 * resolves the file's content URI. On Android 11 and later it also suspends while the user answers
 * the system delete-confirmation request. deleteFile runs the media-store step first and then
 * falls back to File.delete. MediaScanListener and ActivityResultListener turn the scanner and
 * activity-result callbacks into these suspend points.
 */
package app.media3

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun deleteFile(activity: ComponentActivity, file: File): Boolean {
    if (file.exists().not()) {
        return true
    }
    deleteUseMediaStore(activity, file)

    // Returns true when the file is gone afterwards, whether the media store or File.delete
    // removed it, and false only if it still exists and delete fails.
    return !((file.exists() && !file.delete()))
}

suspend fun deleteUseMediaStore(activity: ComponentActivity, file: File) {

    // A null URI means the scanner has no entry for the file, so the media-store step is skipped.
    val uri = suspendCoroutine<Uri?> { continuation ->
        MediaScannerConnection.scanFile(
            activity,
            arrayOf(file.path),
            null,
            MediaScanListener(continuation = continuation)
        )
    } ?: return

    // Below Android 11 the resolver can delete the row directly, though it may throw
    // SecurityException for media the app does not own.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        try {
            activity.contentResolver.delete(uri, null, null)
        } catch (e: java.lang.SecurityException) {
            e.printStackTrace()
        }
        return
    }

    // support android 11:
    var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    // Resumes with the user's choice, or with false if registering or launching throws; the
    // Boolean is not used afterwards.
    suspendCoroutine<Boolean> { continuation ->
        try {
            // The current time in milliseconds serves as the registry key, so each call registers
            // under its own key.
            launcher = activity.activityResultRegistry.register(
                System.currentTimeMillis().toString(),
                ActivityResultContracts.StartIntentSenderForResult(),
                ActivityResultListener(
                    continuation = continuation
                )
            )
            launcher?.launch(
                IntentSenderRequest.Builder(
                    MediaStore.createDeleteRequest(
                        activity.contentResolver,
                        listOf(uri)
                    ).intentSender
                ).build()
            )
        } catch (ex: Exception) {
            continuation.resume(false)
        }
    }
    // The callback is unregistered once the user has answered, so the registry stops holding it.
    launcher?.unregister()
}
