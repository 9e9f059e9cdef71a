/*
 * View binding whose root is a MotionLayout, exposed both as root and as motionLayout, together
 * with a divider view. The constructor takes only the root and the divider, so the two
 * MotionLayout fields always refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class MotionRootBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout root;
    /**
     * The same MotionLayout as root, under the name the tutorial animator uses.
     */
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    @NonNull
    public final View divider;

    public MotionRootBinding(@NonNull androidx.constraintlayout.motion.widget.MotionLayout root
            , @NonNull View divider
    ) {
        this.root = root;
        this.motionLayout = root;
        this.divider = divider;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }


}
