/*
 * Contract that InteractiveAdView uses to load, observe, show and destroy one ad.
 */
package interactive;

import android.content.Context;

public interface InteractiveAd {

    void destroy();

    void load(Context context, boolean showClose, String unitId);

    void setListener(InteractiveAdListener adListener);

    void setVisibility(int visibility);
}
