/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), whose native FFmpeg build can't be had
 * here: the callback FFmpeg.executeAsync calls on the main thread when a command ends.
 */
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    /** returnCode 0 on success, 255 when cancelled, anything else on error. */
    void apply(long executionId, int returnCode);
}
