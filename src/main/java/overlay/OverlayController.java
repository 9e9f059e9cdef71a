/*
 * Keeps the floating ad view and its FrameLayout params inside an OverlayHost layer, and acts as
 * its touch listener. A down records the raw touch point and the starting margins. A move beyond
 * the system touch slop starts a drag that sets margins from those start values, clamped to the
 * screen. An up without a drag becomes a click. layoutParams, floatingView and
 * screenWidth/screenHeight must be set before touches can move the view; until then onTouch
 * returns false.
 */
package overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Places the floating view in the host layer and lets the user drag it within the screen; a touch
 * that does not move counts as a click.
 */
public final class OverlayController implements View.OnTouchListener {

    public final Context context;
    public final OverlayConfig config;
    public final OverlayHost host;
    public FloatingAdView floatingView;
    public FrameLayout.LayoutParams layoutParams;
    public int screenWidth;
    public int screenHeight;
    public boolean attached;

    private float downX;
    private float downY;
    private int downLeft;
    private int downTop;
    private boolean dragging;

    public OverlayController(Context context, OverlayConfig config) {
        this.context = context;
        this.config = config;
        this.host = new OverlayHost(context);
    }

    public int dpToPx(float dp) {
        // Truncates toward zero: for example, 48 dp at density 2.75 gives 132 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Removes the floating view from the layer and forgets it.
     */
    public void clear() {
        // The view is removed from whatever ViewGroup holds it; with no view, only the fields are
        // reset.
        if (floatingView != null && floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
        floatingView = null;
        attached = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        FrameLayout.LayoutParams params = layoutParams;
        if (floatingView == null || params == null) {
            // Returning false leaves the touch unconsumed when nothing is in place to move.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // The start margins are stored so each move is computed from the gesture's start,
                // not added onto the previous move, which would drift.
                downLeft = params.leftMargin;
                downTop = params.topMargin;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                // Once dragging starts it stays on for the rest of the gesture, even if the finger
                // returns within the slop.
                if (dragging || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    dragging = true;
                    // For example, with screenWidth 1080, width 200, downLeft 850 and dx 100,
                    // min(880, 950) gives a leftMargin of 880, so the view stays fully on screen.
                    params.leftMargin = Math.max(0, Math.min(screenWidth - params.width, downLeft + (int) dx));
                    params.topMargin = Math.max(0, Math.min(screenHeight - params.height, downTop + (int) dy));
                    floatingView.setLayoutParams(params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // performClick runs on the touched view only when the finger never passed the
                // slop.
                if (!dragging) {
                    view.performClick();
                }
                return true;
            default:
                // Cancel and other actions are consumed too; dragging is reset only on the next
                // down.
                return true;
        }
    }
}
