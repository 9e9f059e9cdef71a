package overlay;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.Reference;

/**
 * The full-screen layer the floating view lives in; attached to the decor view of the activity in
 * activityRef.
 */
public final class OverlayHost {

    public final FrameLayout container;
    public Reference<Activity> activityRef;

    public OverlayHost(Context context) {
        container = new FrameLayout(context);
    }

    /**
     * Removes the layer from the activity it is attached to; the floating view stays in it.
     */
    public void detach() {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    /**
     * Runs once the layer is in the new decor view: keeps it above the activity's content.
     */
    public void onAttached() {
        container.bringToFront();
    }
}
