/*
 * Stops the download job, then deletes the file named by the download's id.
 */
package app.download3

import bo.c_2
import java.io.File

suspend fun DownloadTask.cancelTask() {
    cancelDownloadJob()
    File(c_2.a(context), info.downloadId).delete()
}
