/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg): one stream of a file as ffprobe printed
 * it.
 */
package com.arthenica.mobileffmpeg;

import org.json.JSONObject;

public class StreamInformation {
    private final JSONObject json;

    public StreamInformation(JSONObject json) {
        this.json = json;
    }

    /** The numeric property (e.g. "width", "height"), or null when absent or not a number. */
    public Long getNumberProperty(String key) {
        if (!json.has(key)) {
            return null;
        }
        try {
            return json.getLong(key);
        } catch (Exception e) {
            return null;
        }
    }

    public String getStringProperty(String key) {
        return json.has(key) ? json.optString(key) : null;
    }
}
