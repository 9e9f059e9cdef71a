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
 * Holds an icon and a label. NO_FLAGS matches the zero local field count passed to the parent.
 */
public abstract class ImageTextBindingBase extends ViewDataBinding {

	public static final int NO_FLAGS = 0;
	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final AppCompatTextView labelTxt;

	public ImageTextBindingBase(final Object component,
								   final View rootView,
								   final AppCompatImageView iconImage,
								   final AppCompatTextView labelTxt) {
		super(component, rootView, 0);
		this.iconImage = iconImage;
		this.labelTxt = labelTxt;
	}

    @NonNull
    public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_boarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
