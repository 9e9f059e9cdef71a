package eventrequest;

import com.ironsource.mediationsdk.events.d_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class will build the appropriate url and body for an outcome request
 */
public final class OutcomeEventRequest extends EventRequest {

    public OutcomeEventRequest(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public final String getUrl() {
        return "https://outcome-ssp.supersonicads.com/mediation?adUnit=3";
    }

    @Override
    public final String getName() {
        return "outcome";
    }

    /**
     * This method will return an array of all events and relevant details about the user
     */
    @Override
    public final String buildBody(ArrayList<d_2> events, JSONObject deviceData) {
        // A null deviceData still yields a body, because wrapEvents returns an empty string when
        // eventData is null.
        this.eventData = deviceData != null ? deviceData : new JSONObject();
        JSONArray eventsArray = new JSONArray();
        if(!events.isEmpty()){
            for (d_2 event : events) {
                JSONObject eventParams = eventToJson(event);
                // Events whose params fail to parse are skipped; an empty list still produces a
                // body with an empty events array.
                if(eventParams != null){
                    eventsArray.put(eventParams);
                }
            }
        }
        return wrapEvents(eventsArray);
    }
}
