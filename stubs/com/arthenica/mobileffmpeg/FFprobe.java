/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), whose native FFprobe build can't be had
 * here: runs the host's ffprobe program (see Config) and reads its JSON output.
 */
package com.arthenica.mobileffmpeg;

import org.json.JSONObject;

public class FFprobe {
    private FFprobe() {
    }

    /**
     * Runs ffprobe with the arguments (they should ask for "-print_format json"); null when it fails
     * or prints no JSON.
     */
    public static MediaInformation getMediaInformationFromCommandArguments(final String[] arguments) {
        final String output = Config.ffprobeExecute(arguments);
        if (output == null) {
            return null;
        }
        try {
            return new MediaInformation(new JSONObject(output));
        } catch (Exception e) {
            return null;
        }
    }
}
