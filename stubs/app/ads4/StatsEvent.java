/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * StatsEvent, one stats record; the stats manager uploads or stores its JSON form (an object whose
 * "module" field names the group it is filed under). */
package app.ads4;

public interface StatsEvent {
    com.google.gson.JsonElement toJson();
}
