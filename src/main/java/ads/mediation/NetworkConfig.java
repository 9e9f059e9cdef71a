package ads.mediation;

/**
 * One entry of a unit group: the network to ask and that network's own ad unit id.
 */
public final class NetworkConfig {
    public final int    networkId;
    public final String adUnitId;

    public NetworkConfig(int networkId, String adUnitId) {
        this.networkId = networkId;
        this.adUnitId = adUnitId;
    }
}
