/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), whose native FFmpeg build can't be had
 * here: holds the global log and statistics callbacks, and runs a command with the host's ffmpeg /
 * ffprobe programs (Debian packages ffmpeg; the programs are looked up on PATH, or named by the
 * system properties mobileffmpeg.ffmpeg / mobileffmpeg.ffprobe).
 */
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile StatisticsCallback statisticsCallback;
    private static volatile LogCallback logCallback;

    static final Map<Long, Process> running = new ConcurrentHashMap<>();
    static final Map<Long, FFmpegExecution> executions = new ConcurrentHashMap<>();
    static final java.util.Set<Long> cancelled = ConcurrentHashMap.newKeySet();

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    private Config() {
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /** Runs ffmpeg with the arguments; returns its exit code, 255 when cancelled. */
    static int ffmpegExecute(long executionId, String[] arguments) {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("mobileffmpeg.ffmpeg", "ffmpeg"));
        cmd.add("-nostdin");
        cmd.addAll(Arrays.asList(arguments));
        try {
            // This runs the host's ffmpeg as a child process with stderr merged into stdout, where
            // mobile-ffmpeg runs its bundled native build inside the app.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            running.put(executionId, process);
            if (cancelled.remove(executionId)) {
                process.destroy();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            int c;
            // ffmpeg ends its progress lines with '\r'
            while ((c = reader.read()) != -1) {
                if (c == '\r' || c == '\n') {
                    if (line.length() > 0) {
                        onOutput(executionId, line.toString());
                        line.setLength(0);
                    }
                } else {
                    line.append((char) c);
                }
            }
            int rc = process.waitFor();
            running.remove(executionId);
            return cancelled.remove(executionId) || rc == 143 ? RETURN_CODE_CANCEL : rc;
        } catch (Exception e) {
            running.remove(executionId);
            return 1;
        }
    }

    /** Runs ffprobe with the arguments and returns what it printed on stdout, null on failure. */
    static String ffprobeExecute(String[] arguments) {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("mobileffmpeg.ffprobe", "ffprobe"));
        cmd.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return process.waitFor() == 0 ? out.toString("UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }

    static void cancel(long executionId) {
        cancelled.add(executionId);
        Process process = running.get(executionId);
        if (process != null) {
            process.destroy();
        }
    }

    private static void onOutput(long executionId, String text) {
        LogCallback log = logCallback;
        if (log != null) {
            log.apply(new LogMessage(executionId, text));
        }
        StatisticsCallback stats = statisticsCallback;
        Matcher m = TIME.matcher(text);
        if (stats != null && m.find()) {
            // Statistics here carry only the time parsed from the progress text, unlike
            // mobile-ffmpeg, which also reports frame, size, bitrate and speed; time=00:01:02.5
            // gives frac "500" and ((0*60+1)*60+2)*1000+500 = 62500 ms.
            String frac = (m.group(4) + "00").substring(0, 3);
            int ms = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                    + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(frac);
            stats.apply(new Statistics(executionId, ms));
        }
    }
}
