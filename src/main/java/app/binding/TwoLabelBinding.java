/*
 * Holds a row layout's ConstraintLayout root, an avatar image and two text views for a name and a
 * value. All four are final and set once by the constructor, and getRoot returns the root for use
 * as a ViewBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatImageView avatarImage;
    
    @NonNull
    public final AppCompatTextView nameText;
    
    @NonNull
    public final AppCompatTextView valueText;
    
    /**
     * nameText and valueText share a type, so swapping them at a call site compiles but shows each
     * text in the other's place.
     */
    public TwoLabelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView avatarImage,
        @NonNull AppCompatTextView nameText,
        @NonNull AppCompatTextView valueText
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.valueText = valueText;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
