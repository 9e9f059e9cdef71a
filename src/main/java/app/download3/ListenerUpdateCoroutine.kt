package app.download3

/**
 * Ends when the channel is null or a final status arrives.
 */
internal suspend fun listenerUpdate(task: DownloadTask) {
    while (true) {
        val isFinish = task.updateChannel?.receive() ?: break
        // A progress message taken after the task failed or finished would report that end twice;
        // the final message that setStatus sends after it reports it once.
        if (!isFinish && (task.info.status == 4 || task.info.status == 5)) continue
        task.onUpdate.invoke(task.info)
        if (isFinish) {
            task.stopListening()
            break
        }
    }
}
