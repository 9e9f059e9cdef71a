/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg): one command that is still running.
 */
package com.arthenica.mobileffmpeg;

public class FFmpegExecution {
    private final long executionId;
    private final String command;

    public FFmpegExecution(long executionId, String command) {
        this.executionId = executionId;
        this.command = command;
    }

    public long getExecutionId() {
        return executionId;
    }

    public String getCommand() {
        return command;
    }
}
