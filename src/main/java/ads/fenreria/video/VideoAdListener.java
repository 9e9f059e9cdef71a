package ads.fenreria.video;

import fenreria.core.AdError;

/**
 * Show lifecycle callbacks. Each one receives the holder that matched the broadcast.
 */
public interface VideoAdListener {
    void onShowed(SessionResult ad);
    void onClick(SessionResult ad);
    void onCompleted(SessionResult ad);
    void onClosed(SessionResult ad);
    void onError(SessionResult ad, AdError error);
}
