package ads.model;

import android.content.Context;

/**
 * A loaded full-screen ad, ready to show.
 */
public interface RewardedAd2 {
    void showAd(Context context);
}
