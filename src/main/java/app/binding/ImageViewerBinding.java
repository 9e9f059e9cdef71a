/*
 * Plain view binding that holds a ConstraintLayout root and a SubsamplingScaleImageView; with no
 * inflate or bind method, the caller must build both views and pass them to the constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageViewerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SubsamplingScaleImageView imageView;

    public ImageViewerBinding(
            @NonNull ConstraintLayout root,
            @NonNull SubsamplingScaleImageView imageView
    ) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
