package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Fixed references to the root, icon and overlay views, set only in the constructor.
 */
public final class IconOverlayBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatImageView iconImage;
    
    @NonNull
    public final View overlayView;
    
    public IconOverlayBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iconImage,
        @NonNull View overlayView
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.overlayView = overlayView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
