/*
 * Outcome of an FFmpeg encode, mapped from its return code.
 */
package image.download.task

enum class EncodeStatus {
    SUCCESS,
    CANCEL,
    ERROR
}
