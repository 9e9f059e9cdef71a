/*
 * One job's paths and author, plus mutable execution id, time and duration.
 */
package app.tiktok.remover

data class TikRemoveTask(
    val id: String,
    val input: String,
    val output: String,
    val author: String,
    var executionId: Long = -1,
    var time: Int = -1,
    var duration: Long = -1,
)
