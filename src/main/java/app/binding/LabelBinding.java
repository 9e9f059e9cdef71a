/*
 * Holds a label layout's ConstraintLayout root and its single text view, both final and set once.
 * getRoot returns that root so the holder fits the ViewBinding contract.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatTextView labelText;
    
    public LabelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView labelText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
