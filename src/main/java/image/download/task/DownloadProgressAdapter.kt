/*
 * Maps download progress from 0 to 1 onto the task's first tenth, never lowering it, then reports
 * PROGRESS.
 */
package image.download.task

internal class DownloadProgressAdapter(private val task: DownloadTask) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        val percent = progress * 0.1F
        if (task.progress < percent) task.progress = percent
        task.updateState(DownloadTask.PROGRESS)
    }
}
