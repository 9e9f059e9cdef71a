/*
 * Matches a MakeVideoTask whose taskId equals the id given at construction.
 */
package app.media.task

import image.download.task.MakeVideoTask

class CheckedIdPredicate(private val targetId: String) : (MakeVideoTask) -> Boolean {
    override fun invoke(task: MakeVideoTask) = task.taskId == targetId
}
