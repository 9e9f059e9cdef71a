/*
 * Receives lifecycle events for a TikRemoveTask, from queueing and progress through cancellation,
 * failure or finish.
 */
package app.tiktok.remover

interface TaskListener {

    fun onStarted(session: TikRemoveTask)

    fun onQueued(session: TikRemoveTask)

    fun onProgress(session: TikRemoveTask)

    fun onCancelled(session: TikRemoveTask)

    fun onFailed(session: TikRemoveTask)

    fun onFinished(session: TikRemoveTask)
}
