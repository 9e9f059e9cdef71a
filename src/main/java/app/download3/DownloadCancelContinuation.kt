package app.download3

import app.storage.downloadTempDir
import java.io.File

suspend fun DownloadTask.cancelTask() {
    cancelDownloadJob()
    // The job is cancelled first, then its temp file, named by id, is deleted.
    File(downloadTempDir(context), info.downloadId).delete()
}
