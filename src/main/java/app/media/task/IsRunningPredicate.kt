/*
 * True when the task's id is a key in the owner's inProgress map; schedule applies it to pending.
 */
package app.media.task

import image.download.task.MakeVideoTask

class IsRunningPredicate(private val owner: DownloadTaskQueue) : (MakeVideoTask) -> Boolean {
    override fun invoke(task: MakeVideoTask) = owner.inProgress.containsKey(task.taskId)
}
