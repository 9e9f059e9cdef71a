package ads.nativevideo;

import android.view.View;

import java.util.HashMap;

/**
 * Has no state, so the single INSTANCE can be shared by any number of views.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
        // Only reads the shared registry; the click has no other effect.
        HashMap entries = AdRegistry.entries;
    }
}
