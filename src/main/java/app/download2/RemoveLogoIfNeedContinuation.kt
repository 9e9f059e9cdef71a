package app.download2

import app.download3.DownloadItem
import app.tiktok.remover.TikRemoveTask

suspend fun DownloadManagerImpl.removeLogoIfNeed(request: DownloadItem) {
    val entity = getDownloadInfo(request.id)
    // A missing entry does nothing; entries without a logo skip the removal queue and only get
    // their path updated.
    if (entity != null && entity.hasLogo) {
        // Queue the file for watermark removal and start processing
        val task = TikRemoveTask(request.id, request.outputFile, entity.path, entity.userName)
        notifier.pendingTasks.add(task)
        notifier.listener.onTaskAdded(task)
        notifier.processNext()
    } else if (entity != null) {
        updateFilePath(entity)
    }
}
