/*
 * Row holder for one app wall row type; view lookup and click handling are inherited from
 * AppWallHolder.
 */
package holders;

import android.view.View;

import ads.callback.NativeAdLoadListener;

public final class AppWallTopViewHolder extends AppWallHolder {
    public static final int viewType = 0;

    public AppWallTopViewHolder(View view, NativeAdLoadListener listener) {
        super(view, listener);
    }
}
