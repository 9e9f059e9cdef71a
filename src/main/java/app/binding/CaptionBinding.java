/*
 * Holds fixed references to a caption layout's root ConstraintLayout and its one text view, both
 * set once in the constructor. getRoot hands back that root, so the holder can stand in wherever a
 * ViewBinding is expected.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatTextView captionView;
    
    public CaptionBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView captionView
    ) {
        this.rootView = rootView;
        this.captionView = captionView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
