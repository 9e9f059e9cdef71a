package model;

/**
 * A network's unit as the mediation config writes it for networks that need two ids,
 * "adUnitId;placementId" (see ad.config.AdConfigParser).
 */
public final class AdConfig {

    public final String adUnitId;
    public final String placementId;

    public AdConfig(String adUnitId, String placementId) {
        this.adUnitId = adUnitId;
        this.placementId = placementId;
    }
}
