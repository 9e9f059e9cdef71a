/*
 * View binding over a ConstraintLayout root and two child views, stored exactly as the caller
 * passes them; getRoot returns the ConstraintLayout, which is the view that gets attached to a
 * parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    public ConstraintRootBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root
            , @NonNull View firstView
            , @NonNull View secondView
    ) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }


}
