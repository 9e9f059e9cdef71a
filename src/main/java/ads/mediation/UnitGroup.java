/*
 * Names a group of ad units and keeps its network entries in the configured order.
 */
package ads.mediation;

import java.util.List;

public final class UnitGroup {
    public final String                groupId;
    public final List<NetworkConfig> units;

    public UnitGroup(String id, List<NetworkConfig> units) {
        this.groupId = id;
        this.units = units;
    }
}
