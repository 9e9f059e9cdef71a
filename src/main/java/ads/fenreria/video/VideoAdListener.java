/*
 * Callbacks for a video ad's lifecycle events, each given the FetchedVideo the event belongs to.
 */
package ads.fenreria.video;

import ads.video.FetchedVideo;
import fenreria.core.AdError;

public interface VideoAdListener {
    void onShowed(FetchedVideo ad);
    void onClick(FetchedVideo ad);
    void onCompleted(FetchedVideo ad);
    void onClosed(FetchedVideo ad);
    void onError(FetchedVideo ad, AdError error);
}
