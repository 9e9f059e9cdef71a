/*
 * Lifecycle states of a download. DownloadInfo's short constructor starts items as PENDING.
 */
package app.download4

enum class DownloadStatus {
    PENDING,
    PROGRESS,
    PAUSED,
    ERROR,
    COMPLETED
}
