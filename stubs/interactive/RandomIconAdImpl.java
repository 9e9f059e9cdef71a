/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * RandomIconAdImpl, InteractiveAdView's default icon backend. Its own icon source is not known, so
 * it fetches and shows the icon ad the way the tree's InteractiveAdImpl does (the SDK's icon query,
 * served here by stubs/adserver/LocalAdServer). */
package interactive;

import android.content.Context;

public final class RandomIconAdImpl implements InteractiveAd {

    public final InteractiveAdImpl delegate;

    public RandomIconAdImpl(InteractiveAdView view) {
        this.delegate = new InteractiveAdImpl(view);
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public void load(Context context, boolean showClose, String unitId) {
        delegate.load(context, showClose, unitId);
    }

    @Override
    public void setListener(InteractiveAdListener adListener) {
        delegate.setListener(adListener);
    }

    @Override
    public void setVisibility(int visibility) {
        delegate.setVisibility(visibility);
    }
}
