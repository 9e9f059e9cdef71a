/*
 * Base binding for the fragment_on_boarding layout that exposes two views and a static inflate
 * helper. inflate delegates to ViewDataBinding.inflateInternal with the default binding component.
 * The concrete binding that the library creates for that layout is returned typed as this base.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Holds a close button and an enjoy button. NO_FLAGS matches the zero local field count passed to the parent.
 */
public abstract class ImageTextBindingBase extends ViewDataBinding {

	public static final int NO_FLAGS = 0;
	@NonNull
	public final AppCompatImageView closeBtn;

	@NonNull
	public final AppCompatTextView enjoyBtn;

	public ImageTextBindingBase(final Object component,
								   final View rootView,
								   final AppCompatImageView closeBtn,
								   final AppCompatTextView enjoyBtn) {
		super(component, rootView, 0);
		this.closeBtn = closeBtn;
		this.enjoyBtn = enjoyBtn;
	}

    @NonNull
    public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_boarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
