/*
 * Lists download lifecycle stages, each carrying a distinct Int code in value.
 */
package app.media

enum class DownloadStatus constructor(val value: Int) {
    IDLE(0x00000001),
    PENDING(0x00000010),
    STARTED(0x00000100),
    DOWNLOADING(0x00001000),
    PAUSED(0x00010000),
    ERROR(0x00100000),
    COMPLETED(0x01000000)
}
