package ads.callback;

import android.content.Context;

/**
 * A loaded full-screen ad that shows itself.
 */
public interface AdShowable {
    void showAd(Context context);
}
