/*
 * Holds two replaceable callbacks, one for task updates and one for task completion. Both start as
 * no-ops, so invoking them before any handler is assigned does nothing.
 */
package app.media.task

import image.download.task.MakeVideoTask

abstract class TaskCallbacks {
    var onUpdate: (MakeVideoTask) -> Unit = NoOpUpdateCallback()
    var onFinish: (MakeVideoTask) -> Unit = NoOpFinishCallback()

    private class NoOpUpdateCallback : (MakeVideoTask) -> Unit {
        override fun invoke(task: MakeVideoTask) {
        }
    }

    private class NoOpFinishCallback : (MakeVideoTask) -> Unit {
        override fun invoke(task: MakeVideoTask) {
        }
    }
}
