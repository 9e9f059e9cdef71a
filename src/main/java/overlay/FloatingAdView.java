package overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The floating ad: holds the ad view; touches on its icon move the whole view through the
 * listener set on it (the OverlayController).
 */
public final class FloatingAdView extends FrameLayout implements View.OnTouchListener {

    public ImageView iconView;
    private View.OnTouchListener dragListener;

    public FloatingAdView(Context context) {
        super(context);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        dragListener = listener;
        super.setOnTouchListener(listener);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return dragListener != null && dragListener.onTouch(view, event);
    }
}
