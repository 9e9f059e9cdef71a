/* Stand-in for the Fenreria ad SDK's video fetch package (com.fenreria.sdk 0.20.1; this piece is not in
 * the tree): VideoFetchListener, told the result of one rewarded video fetch. */
package ads.video;

import fenreria.core.AdError;

public interface VideoFetchListener {
    void onSuccess(FetchedVideo video);

    void onError(AdError error);
}
