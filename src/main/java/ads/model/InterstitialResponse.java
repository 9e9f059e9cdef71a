package ads.model;

import android.content.Context;

/**
 * A loaded full-screen ad, ready to show.
 */
public interface InterstitialResponse {
    void showAd(Context context);
}
