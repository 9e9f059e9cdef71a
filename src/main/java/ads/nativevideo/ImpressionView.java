/*
 * Tracks how long and how much of this view is on screen and reports start, counted and end events
 * to overridable hooks and an ImpressionListener. Draw, global-layout, window-focus and
 * window-visibility callbacks all re-check visibility. While visible, they open an impression
 * once, raise the highest visible ratio seen and report a count. Otherwise they report a count and
 * then close the impression. impressionStartTime above zero marks an open impression, and
 * checkImpression fires on every call while one is open, so counts can repeat many times per
 * impression.
 */
package ads.nativevideo;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ImpressionView extends FrameLayout {
  public final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
    @Override
    public final void onDraw() {
      if (isViewVisible()) {
        startImpression();
        updateVisibleRatio();
        checkImpression();
      } else {
        checkImpression();
        checkImpressionEnd();
      }
    }
  };
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public final void onGlobalLayout() {
      boolean visible = isViewVisible();
      if (visible && impressionStartTime == 0L || !visible && impressionStartTime > 0L) {
        String tag = TAG;
      }
      if (visible) {
        startImpression();
        updateVisibleRatio();
        checkImpression();
      } else {
        checkImpression();
        checkImpressionEnd();
      }
    }
  };
  public static final String TAG = ImpressionView.class.getSimpleName();
  public boolean isLayoutListenerAdded = false;
  public long impressionStartTime = 0L;
  public float visibleRatio;
  public ImpressionListener listener;

  /**
   * The draw listener is added on every attach; the flag keeps the layout listener from being
   * added twice.
   */
  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.getViewTreeObserver().addOnDrawListener(drawListener);
    if (!isLayoutListenerAdded) {
      isLayoutListenerAdded = true;
      getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

  }

  /**
   * Discards any open impression without reporting its end, then removes both listeners; errors
   * during removal are ignored.
   */
  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.impressionStartTime = 0L;
    this.visibleRatio = 0.0F;

    try {
      this.getViewTreeObserver().removeOnDrawListener(drawListener);
      this.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      this.isLayoutListenerAdded = false;
    } catch (Throwable e) {
    }

  }

  @Override
  public final void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);

    if (hasWindowFocus && this.isViewVisible()) {
      this.startImpression();
      this.updateVisibleRatio();
      this.checkImpression();
    } else {
      this.checkImpression();
      this.checkImpressionEnd();
    }
  }

  /**
   * Visibility 0 is VISIBLE; unlike the other callbacks this one does not report a count when
   * becoming visible.
   */
  @Override
  public final void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    if (visibility == 0 && isViewVisible()) {
      this.startImpression();
      this.updateVisibleRatio();
    } else {
      this.checkImpression();
      this.checkImpressionEnd();
    }
  }


  /**
   * Reports only durations from 50 ms up to 1,000,000 ms; shorter or longer ones are logged and
   * dropped, and the impression stays open either way.
   */
  public final void checkImpression() {
    if (this.impressionStartTime <= 0L) {
      return;
    }
    long duration = System.currentTimeMillis() - this.impressionStartTime;
    if (duration < 50L) {
      Log.e(TAG, "checkImpression, impression too short: " + duration);
    } else if (duration <= 1000000L) {
      this.onImpression(this.visibleRatio, duration);
      ImpressionListener current = this.listener;
      if (current != null) {
        current.onImpressionCounted();
      }
    } else {
      Log.e(TAG, "checkImpression, impression too long: " + duration);
    }

  }

  /**
   * Keeps the largest visible fraction of height seen, capped at 1. Example: height 400 with 300
   * visible gives 0.75; a later 100 visible leaves it at 0.75. A zero height counts as 0.
   */
  public final void updateVisibleRatio() {
    if (this.impressionStartTime <= 0L) {
      return;
    }
    Rect rect = new Rect();
    this.getLocalVisibleRect(rect);
    int visibleHeight = rect.height();
    int height = this.getHeight();
    float ratio = height != 0 ? (float) visibleHeight / height : 0.0F;
    rect.toString();
    this.visibleRatio = Math.min(Math.max(ratio, this.visibleRatio), 1.0F);

  }

  /**
   * Applies the same duration limits as checkImpression for the end event, but always closes the
   * impression afterwards, even when the duration is out of range.
   */
  public final void checkImpressionEnd() {
    if (this.impressionStartTime > 0L) {
      long duration = System.currentTimeMillis() - this.impressionStartTime;
      String tag = TAG;
      long seconds = duration / 1000L;
      if (duration < 50L) {
        Log.e(tag, "checkImpEnd, impression too short: " + duration);
      } else if (duration <= 1000000L) {
        this.onImpressionEnd();
        ImpressionListener current = this.listener;
        if (current != null) {
          current.onImpressionEnded();
        }
      } else {
        Log.e(tag, "checkImpEnd, impression too long: " + duration);
      }

      this.impressionStartTime = 0L;
      this.visibleRatio = 0.0F;
    }

  }

  /**
   * Opens an impression only when none is open, so repeated calls keep the first start time.
   */
  public final void startImpression() {
    if (this.impressionStartTime <= 0L) {
      this.impressionStartTime = System.currentTimeMillis();
      this.visibleRatio = 0.0F;
      this.onImpressionStart();
      ImpressionListener current = this.listener;
      if (current != null) {
        current.onImpressionStarted();
      }
    }

  }

  public final void updateImpression() {
    if (isViewVisible()) {
      startImpression();
      updateVisibleRatio();
      checkImpression();
    } else {
      checkImpression();
      checkImpressionEnd();
    }
  }


  public void onImpression(float ratio, long duration) {
  }

  public void onImpressionEnd() {
  }

  public void onImpressionStart() {
  }

  /**
   * Requires a visible, focused window, an attached view tree, a non-empty visible area, and this
   * view and every ancestor view set to visible.
   */
  public final boolean isViewVisible() {
    if (this.getWindowVisibility() != 0) {
      return false;
    }
    if (!this.hasWindowFocus()) {
      return false;
    }
    ViewParent parent = this.getParent();
    View root = parent == null ? this : parent instanceof View ? getTopAncestor((View) parent) : null;
    // A null root means the top of the view chain is attached to a window
    if (root != null) {
      return false;
    }
    if (!this.getLocalVisibleRect(new Rect())) {
      return false;
    }
    if (this.getVisibility() != 0) {
      return false;
    }
    if (!isAncestorChainVisible(this)) {
      return false;
    }
    return true;
  }

  /**
   * Walks up through View parents; returns the topmost view when the chain ends in a null parent,
   * or null when it ends in a parent that is not a View.
   */
  public static View getTopAncestor(View view) {
    ViewParent parent = view.getParent();
    if (parent == null) {
      return view;
    }
    if (parent instanceof View) {
      return getTopAncestor((View) parent);
    }
    return null;
  }

  /**
   * A null or non-View parent ends the walk as visible; any ancestor view not set to VISIBLE fails
   * it.
   */
  public static boolean isAncestorChainVisible(View view) {
    ViewParent parent = view.getParent();
    if (parent == null) return true;
    if (parent instanceof View) {
      View parentView = (View) parent;
      if (parentView.getVisibility() != 0) return false;
      return isAncestorChainVisible(parentView);
    }
    return true;
  }

  public void setOnViewImpListener(ImpressionListener listener) {
    this.listener = listener;
  }

  public ImpressionView(Context context) {
    super(context);
  }

  public ImpressionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public interface ImpressionListener {

    void onImpressionStarted();

    void onImpressionCounted();

    void onImpressionEnded();
  }
}
