/*
 * Gives an overlay layout its views: a ConstraintLayout root, an image used as a close button, and
 * a got-it view. The got-it view is typed only as View, so any widget type in the layout fits.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Fixed references to the root, close and got-it views, set only in the constructor.
 */
public final class IconOverlayBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatImageView closeButton;
    
    @NonNull
    public final View gotItButton;
    
    public IconOverlayBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView closeButton,
        @NonNull View gotItButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.gotItButton = gotItButton;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        // The root is the view to add to a parent. The two buttons stay reachable only through the
        // public fields.
        return rootView;
    }
}
