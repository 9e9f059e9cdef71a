/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), whose native FFmpeg build can't be had
 * here: runs FFmpeg commands with the host's ffmpeg program (see Config) on a background thread and
 * calls the ExecuteCallback on the main thread, as the library does.
 */
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    static final AtomicLong executionIdCounter = new AtomicLong(3000);

    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mobile-ffmpeg");
        t.setDaemon(true);
        return t;
    });

    private FFmpeg() {
    }

    /** Starts the command and returns its execution id; the callback gets its return code. */
    public static long executeAsync(final String command, final ExecuteCallback executeCallback) {
        final long executionId = executionIdCounter.incrementAndGet();
        final String[] arguments = parseArguments(command);
        Config.executions.put(executionId, new FFmpegExecution(executionId, command));
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            final int rc = Config.ffmpegExecute(executionId, arguments);
            Config.executions.remove(executionId);
            if (executeCallback != null) {
                main.post(() -> executeCallback.apply(executionId, rc));
            }
        });
        return executionId;
    }

    /** Cancels the command; it ends with return code 255. */
    public static void cancel(final long executionId) {
        Config.cancel(executionId);
    }

    /** The commands started and not yet ended. */
    public static List<FFmpegExecution> listExecutions() {
        return new ArrayList<>(Config.executions.values());
    }

    /** Splits a command at spaces; single or double quotes keep spaces inside one argument. */
    static String[] parseArguments(final String command) {
        final List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean single = false;
        boolean dbl = false;
        for (int i = 0; i < command.length(); i++) {
            final char c = command.charAt(i);
            final boolean escaped = i > 0 && command.charAt(i - 1) == '\\';
            if (c == ' ' && !single && !dbl) {
                if (current.length() > 0) {
                    arguments.add(current.toString());
                    current = new StringBuilder();
                }
            } else if (c == '\'' && !dbl && !escaped) {
                single = !single;
            } else if (c == '"' && !single && !escaped) {
                dbl = !dbl;
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
