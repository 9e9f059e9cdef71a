/*
 * Holds final references to a small action layout: its ConstraintLayout root, an icon image and a
 * divider View, all set once by the constructor. getRoot returns the root for use as a
 * ViewBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconActionBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final View dividerView;
    
    @NonNull
    public final AppCompatImageView iconImage;
    
    public IconActionBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View dividerView,
        @NonNull AppCompatImageView iconImage
    ) {
        // Only copies references. The divider and icon are reachable only through these fields,
        // not through getRoot.
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
