/*
 * Row holder for one app wall row type; all view lookup and click handling come from
 * AppWallHolder.
 */
package holders;

import android.view.View;

import ads.callback.NativeAdLoadListener;

public final class AppWallThirdViewHolder extends AppWallHolder {
    public static final int viewType = 0;

    public AppWallThirdViewHolder(View view, NativeAdLoadListener listener) {
        super(view, listener);
    }
}
