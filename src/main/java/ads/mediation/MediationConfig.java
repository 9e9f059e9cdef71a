/*
 * Builds the mediation setup from a JSON object. It produces a list of per-network init parameters
 * and a list of ad unit groups, each group an ordered list of network and unit id pairs. A missing
 * top-level array gives an empty list, while a missing or mistyped field inside an entry makes
 * parse throw JSONException.
 */
package ads.mediation;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediationConfig {

    public final List<NetworkParams> initParams;
    public final List<UnitGroup>     units;

    public MediationConfig(List<NetworkParams> initParams, List<UnitGroup> unitGroups) {
        System.currentTimeMillis();

        this.initParams = initParams;
        this.units = unitGroups;
    }

    public static MediationConfig parse(JSONObject json) throws JSONException {
        // 1. parse initParams
        JSONArray networkParams = json.optJSONArray("initParams");
        ArrayList<NetworkParams> initParams = new ArrayList<>();
        if (networkParams != null) {
            for (int i = 0; i < networkParams.length(); i++) {
                JSONObject entry = networkParams.getJSONObject(i);
                // An unknown network name falls back to the in-house id through idOf rather than
                // failing the parse.
                int networkId = AdNetworks.idOf(entry.getString("network"));
                // The params field is itself a JSON string that is parsed a second time. Each
                // value is read with getString, which coerces numbers and booleans, so the Bundle
                // holds only strings.
                String paramsStr = entry.getString("params");
                JSONObject paramsJson = new JSONObject(paramsStr);
                Bundle bundle = new Bundle();
                for (Iterator it = paramsJson.keys(); it.hasNext(); ) {
                    String key = (String) it.next();
                    bundle.putString(key, paramsJson.getString(key));
                }
                initParams.add(new NetworkParams(networkId, bundle));
            }
        }

        // 2. parse units
        JSONArray unitArrays = json.optJSONArray("units");
        ArrayList<UnitGroup> unitGroups = new ArrayList<>();
        if (unitArrays != null) {
            for (int i = 0; i < unitArrays.length(); i++) {
                JSONObject unitObj = unitArrays.getJSONObject(i);
                // Each group needs an id and an inner units array; entries keep the order given in
                // the JSON.
                String groupId = unitObj.getString("id");
                ArrayList<NetworkConfig> units = new ArrayList<>();
                JSONArray inner = unitObj.getJSONArray("units");
                for (int j = 0; j < inner.length(); j++) {
                    JSONObject adObj = inner.getJSONObject(j);
                    int networkId = AdNetworks.idOf(adObj.getString("network"));
                    String adUnit = adObj.getString("unit");
                    units.add(new NetworkConfig(networkId, adUnit));
                }
                unitGroups.add(new UnitGroup(groupId, units));
            }
        }

        return new MediationConfig(initParams, unitGroups);
    }
}
