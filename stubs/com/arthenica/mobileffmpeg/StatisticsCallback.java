/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg): receives the progress of running
 * commands (see Config.enableStatisticsCallback).
 */
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
