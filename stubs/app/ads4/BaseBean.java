/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree): BaseBean,
 * the base of the SDK's stats records: its JSON form is its fields, with "module" (the group it is
 * filed under) and "action" taken from the record. */
package app.ads4;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class BaseBean implements StatsEvent {

    public abstract String getCategory();

    public abstract String getAction();

    @Override
    public JsonElement toJson() {
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        json.addProperty("module", getCategory());
        json.addProperty("action", getAction());
        return json;
    }
}
