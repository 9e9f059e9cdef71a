/*
 * Turns a back-key release into a click on the parent view, returning null for any other event so
 * the caller can tell it was not a back release.
 */
package app.layout;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Handles the back key event.
 */
public final class BackKeyHandler {
    public ViewGroup parent;
    public View.OnClickListener backClickListener;

    public BackKeyHandler(ViewGroup parent, View.OnClickListener backClickListener) {
        this.parent = parent;
        this.backClickListener = backClickListener;
    }

    @Nullable
    public Boolean handleKeyEvent(KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (backClickListener != null) {
                backClickListener.onClick(parent);
                return true;
            }
            // A back release with no listener is reported as not consumed.
            return false;
        }
        return null;
    }
}
