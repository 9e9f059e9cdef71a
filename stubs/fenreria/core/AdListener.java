/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree): AdListener,
 * the ad events the SDK reports (interactive.InteractiveAdListener extends it). */
package fenreria.core;

public interface AdListener {

    void onAdShow(Ad ad);

    void onAdLoaded(Ad ad);

    void onAdShowError(Ad ad, AdError error);

    void onAdLoadError(Ad ad, AdError error);

    void onAdClick(Ad ad);
}
