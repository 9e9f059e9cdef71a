/*
 * Looks up the stored entry for a download and either queues a watermark-removal task and starts
 * the next pending one, or only updates its file path; it does nothing without an entry.
 */
package app.download2

import app.download3.DownloadItem
import app.tiktok.remover.TikRemoveTask

suspend fun DownloadManagerImpl.removeLogoIfNeed(request: DownloadItem) {
    val entity = findItem(request.downloadId)
    if (entity != null && entity.hasLogo) {
        // Queue the file for watermark removal and start processing
        val task = TikRemoveTask(request.downloadId, request.outputFile, entity.path, entity.userName)
        notifier.pending.add(task)
        notifier.listener.onQueued(task)
        notifier.startNextPending()
    } else if (entity != null) {
        updateFilePath(entity)
    }
}
