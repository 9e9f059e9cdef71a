package ads.callback;

import androidx.annotation.NonNull;

public interface AdEventListener {

    /**
     * Called when ad clicked
     */
    void onAdClicked();

    /**
     * Called when the displayed full screen content and the full screen presents over it.
     */
    void onAdOpened();

    /**
     * Called when the displayed full screen content and the full screen dismisses and goes back to
     * the app.
     */
    void onAdClosed();

    /**
     * Receive the impression
     */
    void onAdImpression();

    /**
     * Called when ad show failed.
     */
    void onAdFailed(@NonNull String message);
}
