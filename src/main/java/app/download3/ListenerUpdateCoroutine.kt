package app.download3

/**
 * Ends when the channel is null or a final status arrives.
 */
internal suspend fun listenerUpdate(task: DownloadTask) {
    while (true) {
        val isFinish = task.updateChannel?.receive() ?: break
        task.onUpdate.invoke(task.info)
        if (isFinish) {
            task.stopListening()
            break
        }
    }
}
