/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg): progress of a running command; time is
 * the media time encoded so far, in milliseconds.
 */
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final long executionId;
    private final int time;

    public Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    public long getExecutionId() {
        return executionId;
    }

    public int getTime() {
        return time;
    }
}
