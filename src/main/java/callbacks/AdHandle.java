package callbacks;

/**
 * Events an adapter reports for an ad it has delivered.
 */
public interface AdHandle {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();

    default void onAdLeftApplication() {
    }

    default void onVideoMute() {
    }
}
