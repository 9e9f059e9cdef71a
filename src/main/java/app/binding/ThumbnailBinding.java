/*
 * Gives an error-style layout its views: a ConstraintLayout root, an image used as a close button,
 * and a try-again view. The try-again view is typed only as View, so any widget type in the layout
 * fits.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Fixed references to the root, close and try-again views, set only in the constructor.
 */
public final class ThumbnailBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatImageView closeButton;
    
    @NonNull
    public final View tryAgainButton;
    
    public ThumbnailBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView closeButton,
        @NonNull View tryAgainButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tryAgainButton = tryAgainButton;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        // The root is what callers attach. The close and try-again views are reached only through
        // their fields.
        return rootView;
    }
}
