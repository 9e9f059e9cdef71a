/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg): what ffprobe printed about a file
 * ("format" and "streams" of its JSON output).
 */
package com.arthenica.mobileffmpeg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MediaInformation {
    private final JSONObject json;

    public MediaInformation(JSONObject json) {
        this.json = json;
    }

    /** Duration in seconds as ffprobe prints it ("12.345000"), or null. */
    public String getDuration() {
        JSONObject format = json.optJSONObject("format");
        return format == null || !format.has("duration") ? null : format.optString("duration");
    }

    public List<StreamInformation> getStreams() {
        List<StreamInformation> list = new ArrayList<>();
        JSONArray streams = json.optJSONArray("streams");
        if (streams != null) {
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.optJSONObject(i);
                if (stream != null) {
                    list.add(new StreamInformation(stream));
                }
            }
        }
        return list;
    }

    public JSONObject getAllProperties() {
        return json;
    }
}
