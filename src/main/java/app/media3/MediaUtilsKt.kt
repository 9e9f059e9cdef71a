/*
 * Builds MediaStore entries for downloads. fillMediaInfo and setPendingFields fill the row's
 * values, and queryVideoId finds an existing row by display name and relative folder. insertVideo
 * reuses that row or inserts a new one, streams the file's bytes into it, clears the pending flag
 * and reads back the stored DATA path. Any failure along the way falls back to the original path.
 */
package app.media3

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import app.download4.DownloadInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Reads the type from the path's extension, so "a/b.mp4" yields "video/mp4"; returns null when no
 * type is mapped.
 */
fun getMimeType(path: String): String? {
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(path)
    if (extension != null) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    return type
}

@RequiresApi(Build.VERSION_CODES.Q)
fun Context.queryVideoId(collection: Uri, name: String, videoFolderName: String): Int {
    val contentResolver = contentResolver
    val projection = arrayOf(MediaStore.Video.Media._ID)
    val selection = MediaStore.Video.Media.DISPLAY_NAME + "=? AND "
    // RELATIVE_PATH is stored with a trailing separator, so "Movies/dl" must become "Movies/dl/"
    // to match.
    val path =
        if (videoFolderName.endsWith(File.separator)) videoFolderName else videoFolderName + File.separator

    val selectionArgs = arrayOf(name, path)
    val imageCursor: Cursor? = contentResolver.query(
        collection,
        projection,
        selection + MediaStore.Video.Media.RELATIVE_PATH + "=?",
        selectionArgs,
        null, null
    )
    // Stays -1 when nothing matches, which insertVideo takes as the signal to insert a new row.
    var videoId = -1
    if (imageCursor != null) {
        if (imageCursor.moveToFirst()) {
            // Only the first matching row is used.
            videoId = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Video.Media._ID))
        }
        imageCursor.close()
    }
    return videoId
}

@RequiresApi(Build.VERSION_CODES.Q)
fun String.parentFolderName(defaultFolderName: String): String {
    // "/storage/x/Download/v.mp4" with "Movies" gives "Movies/Download"; a path without a parent
    // gives just the default.
    File(this).parentFile?.name?.let {
        return defaultFolderName + "/" + it
    }
    return defaultFolderName
}

fun ContentValues.fillMediaInfo(info: DownloadInfo) {
    val mimeType = getMimeType(info.path)
        ?: "video/mp4"
    put(MediaStore.Video.Media.TITLE, info.caption)
    put(MediaStore.Video.Media.DISPLAY_NAME, info.id)
    put(MediaStore.Video.Media.MIME_TYPE, mimeType)
    // The duration is scaled by 1000, so 12.5 becomes 12500.
    put(MediaStore.Video.Media.DURATION, (info.duration * 1000).toLong())
    // DATE_MODIFIED is in seconds, unlike DATE_TAKEN below, which is in milliseconds.
    put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
}

// Set videos to pending while they're being written to the download
// directory.
fun ContentValues.setPendingFields(path: String) {
    put(
        MediaStore.Video.Media.RELATIVE_PATH,
        path
    )
    put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
    // A pending row stays hidden from other apps until insertVideo sets IS_PENDING back to 0.
    put(MediaStore.Video.Media.IS_PENDING, 1)
}

fun Context.insertVideo(
    collection: Uri, contentValues: ContentValues,
    existMediaId: Int, oldPath: String
): String {
    val uri: Uri
    uri = try {
        // An existing row is reused through its URI and no new row is inserted, so its bytes are
        // replaced.
        if (existMediaId != -1) {
            contentValues.put(MediaStore.MediaColumns._ID, existMediaId)
            Uri.withAppendedPath(collection, existMediaId.toString())
        } else {
            // A null insert result means no row was created, so the original path is returned.
            contentResolver.insert(collection, contentValues) ?: return oldPath
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return oldPath
    }
    var success = false
    try {
        // Mode "wt" truncates existing content, which matters when a reused row is overwritten.
        contentResolver.openFileDescriptor(
            uri,
            "wt"
        )?.use { pfd ->
            // Write data into the pending audio file.
            FileOutputStream(pfd.fileDescriptor).use { out ->
            // Get the already saved video to fileInputStream
            FileInputStream(oldPath).use { fileInputStream ->
            val fileBytes = ByteArray(8192)
            var bytesRead: Int
            // Copies in 8 KB chunks until read returns -1 at end of file.
            while (fileInputStream.read(fileBytes).also { bytesRead = it } > 0) {
                out.write(fileBytes, 0, bytesRead)
            }
            // Close streams.
            out.close()
            fileInputStream.close()
            pfd.close()
            // Set only after the whole copy; if openFileDescriptor returns null, success stays
            // false.
            success = true
            }
            }
        }
    } catch (e: Exception) {
        Log.e("error", "error insertVideo " + e.message)
        success = false
    }

    // Pending status is cleared even when the copy failed.
    try {
        // Now that we're finished, release the "pending" status, and allow other apps to play the audio track.
        contentResolver.update(
            uri,
            ContentValues().apply {
                put(MediaStore.Video.Media.IS_PENDING, 0)
            }, null, null
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    if (success) {
        try {
            // The DATA column holds the filesystem path the store gave the item.
            val projection = arrayOf(MediaStore.Video.Media.DATA)
            val imageCursor: Cursor? =
                contentResolver.query(uri, projection, null, null, null)
            if (imageCursor != null) {
                if (imageCursor.moveToNext()) {
                    val idx =
                        imageCursor.getColumnIndex(MediaStore.Video.Media.DATA)
                    // A column index of -1 means DATA is absent, so the original path is used.
                    if (idx != -1) {
                        return imageCursor.getString(idx).also { imageCursor.close() }
                    }
                }
                imageCursor.close()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    // Reached after a failed copy or when no path could be read back.
    return oldPath
}
