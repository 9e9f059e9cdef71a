/*
 * Adds a downloaded file to the shared media store and returns the path the store reports, or the
 * download's own path. Audio downloads go to the audio collection under a Music folder, and
 * everything else goes to the video collection under Movies. On Android 10 and later it looks for
 * an existing row with the same name and folder, marks the values pending, and copies the bytes
 * with insertVideo. Older versions insert a row whose DATA column points at the file and return
 * info.path unchanged.
 */
package app.media3

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import app.download4.DownloadInfo
import java.io.File

class InsertMediaCoroutine(
    private val info: DownloadInfo,
    private val context: Context,
) {
    suspend operator fun invoke(): String {
        if (info.isAudio) {
            val contentValues = ContentValues()
            contentValues.fillMediaInfo(info)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val externalContentUri =
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                // For "/sdcard/Downloads/song.mp3" this gives "Music/Downloads".
                val videoFolderName = info.path.parentFolderName("Music")
                val videoId =
                    context.queryVideoId(externalContentUri, info.id + "." + File(info.path).extension, videoFolderName)
                contentValues.setPendingFields(videoFolderName)
                return context.insertVideo(
                    collection = externalContentUri,
                    contentValues = contentValues,
                    videoId,
                    info.path
                )
            } else {
                // Before Android 10 the DATA column tells the media store where the file lies; the
                // inserted URI is ignored.
                contentValues.put(MediaStore.MediaColumns.DATA, info.path)
                context.contentResolver.insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            }
            // Reached only below Android 10, since the other branch returns from insertVideo.
            return info.path
        } else {
            val contentValues = ContentValues()
            contentValues.fillMediaInfo(info)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val externalContentUri =
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                val videoFolderName = info.path.parentFolderName("Movies")
                val videoId =
                    context.queryVideoId(externalContentUri, info.id + ".mp4", videoFolderName)
                contentValues.setPendingFields(videoFolderName)
                return context.insertVideo(
                    collection = externalContentUri,
                    contentValues = contentValues,
                    videoId,
                    info.path
                )
            } else {
                contentValues.put(MediaStore.MediaColumns.DATA, info.path)
                context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            }
            return info.path
        }
    }
}
