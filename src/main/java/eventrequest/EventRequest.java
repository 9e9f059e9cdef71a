package eventrequest;

import android.text.TextUtils;

import com.ironsource.mediationsdk.events.d_2;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class that builds the body, url and name of an events server request
 */
public abstract class EventRequest {
    public JSONObject eventData;
    public int eventType;
    public String label;

    /**
     * The main body - this method generate the specific body for the event server
     */
    public abstract String buildBody(ArrayList<d_2> events, JSONObject deviceData);

    /**
     * This method generate the specific url for the event server request
     *
     * @return String url
     */
    public abstract String getUrl();

    /**
     * This method generate the specific name for the event server request
     *
     * @return String name
     */
    public abstract String getName();


    /**
     * Convert an event to a JSON, or null if it fails
     */
    public static JSONObject eventToJson(d_2 event) {
        // Returns null if the stored params are not valid JSON, so one bad event never breaks the
        // whole batch.
        JSONObject params = null;
        try {
            params = TextUtils.isEmpty(event.c()) ? new JSONObject() : new JSONObject(event.c());
            // eventId and timestamp overwrite any keys of the same name in the stored params.
            params.put("eventId", event.a());
            params.put("timestamp", event.b());
        } catch (JSONException e) {
            e.printStackTrace();
            params = null;
        }
        return params;
    }




    /**
     * Create the request body with core data, and events array
     */
    public final String wrapEvents(JSONArray eventsArray) {
        // Stays empty when eventData is null or anything below throws.
        String requestBody = "";
        if (eventData != null) {
            try {
                // Works on a copy made through the string form, so the added keys never land in
                // the shared eventData object.
                JSONObject eventsRequest = new JSONObject(eventData.toString());
                eventsRequest.put("timestamp",IronSourceUtils.getTimestamp());
                // Event type 2 keeps its events under a separate key
                eventsRequest.put(eventType == 2 ? "InterstitialEvents" : "events",eventsArray);
                requestBody = eventsRequest.toString();
            } catch (Exception ignored) {
            }
        }
        return requestBody;
    }


}
