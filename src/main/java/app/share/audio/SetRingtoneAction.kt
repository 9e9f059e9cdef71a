/*
 * Runs as a click action that turns the view model's audio path into a MediaStore audio URI and
 * makes it the default phone ringtone. A file already indexed under that path is reused by
 * appending its _ID to the external audio content URI; otherwise a new row flagged as a ringtone
 * is inserted. A missing file or a null insert result shows the failure message, while any
 * non-null URI is set as the ringtone and shows the success message.
 */
package app.share.audio

import android.content.ContentValues
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import com.example.tiktok.screen.share.audio.ShareAudioFragment
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File

/*
* Sets the audio file as the default ringtone, adding it to MediaStore if it is not there yet
* */
class SetRingtoneAction(private val fragment: ShareAudioFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        // Falls back to an empty path when no audio info is loaded, which fails the exists check
        // below and ends in the failure message.
        val sourcePath = fragment.viewModel.getAudioUrl()
        val resolver = context.contentResolver
        val sourceFile = File(sourcePath)
        val destUri: Uri? =
            if (sourceFile.exists()) {
                val mediaStoreUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media._ID, MediaStore.MediaColumns.DATA)
                // Matches rows whose DATA column equals the exact file path, passed as a bound
                // selection argument.
                val cursor = context.contentResolver.query(
                    mediaStoreUri,
                    projection,
                    MediaStore.MediaColumns.DATA + "=?",
                    arrayOf(sourcePath),
                    null
                )
                // use closes the cursor afterwards; a null cursor leaves existingUri null and
                // falls through to the insert. Any exception while reading is printed and also
                // treated as not found.
                val existingUri: Uri? = cursor
                    ?.use {
                        try {
                            if (it.moveToFirst()) {
                                val idIndex = it.getColumnIndex(MediaStore.Audio.Media._ID)
                                // For example, an ID of 42 gives the external audio content URI
                                // followed by a separator and 42.
                                val mediaId = it.getString(idIndex)

                                // Construct the URI for the media item
                                Uri.parse(mediaStoreUri.toString() + File.separator + mediaId)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                existingUri ?: run {
                    // Fallback to creating new entry in MediaStore
                    val values = ContentValues().also {
                        it.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
                        it.put(MediaStore.MediaColumns.DATA, sourceFile.absolutePath)
                        it.put(MediaStore.MediaColumns.TITLE, sourceFile.name)
                        it.put(MediaStore.MediaColumns.SIZE, sourceFile.length())
                        it.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
                        it.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                    }
                    // insert returns the new row's URI, or null if the provider rejects it, which
                    // leads to the failure message.
                    resolver.insert(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                }
            } else {
                null // Source not found
            }

        // Success means only that a URI was found or created.
        val isSuccess = destUri != null

        destUri?.let {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, it)
        }

        if (isSuccess) {
            fragment.showMessage(fragment.getString(R.string.set_ringtone_success))
        } else {
            fragment.showMessage(fragment.getString(R.string.set_ringtone_fail))
        }
    }
}
