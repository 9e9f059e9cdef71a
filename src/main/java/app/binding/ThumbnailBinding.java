package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Fixed references to the root, thumbnail and overlay views, set only in the constructor.
 */
public final class ThumbnailBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatImageView thumbImage;
    
    @NonNull
    public final View overlayView;
    
    public ThumbnailBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView thumbImage,
        @NonNull View overlayView
    ) {
        this.rootView = rootView;
        this.thumbImage = thumbImage;
        this.overlayView = overlayView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
