/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg): receives the log lines of running
 * commands (see Config.enableLogCallback).
 */
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
