/* Stand-in for the Fenreria ad SDK's video fetch package (com.fenreria.sdk 0.20.1; this piece is not in
 * the tree): PreloadResultListener, told how a preload ended. */
package ads.video;

import fenreria.core.AdError;

public interface PreloadResultListener extends PreloadListener {
    void onPreloaded();

    void onPreloadFailed(AdError error);
}
