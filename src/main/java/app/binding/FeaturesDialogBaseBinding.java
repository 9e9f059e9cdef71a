/*
 * Abstract holder for three views of a dialog layout, a close image, a description text and a
 * button view, stored by the constructor with no observable fields. Its static inflate method
 * builds the concrete binding from the dialog_free_trial layout.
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

public abstract class FeaturesDialogBaseBinding extends ViewDataBinding {
  public static final int NO_FLAG;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView descriptionTxt;

  @NonNull
  public final View featuresBtn;

  static {
    NO_FLAG = 0;
  }

  public FeaturesDialogBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView closeBtn, AppCompatTextView descriptionTxt, View featuresBtn) {
    super(_bindingComponent, _root, NO_FLAG);
    this.closeBtn = closeBtn;
    this.descriptionTxt = descriptionTxt;
    this.featuresBtn = featuresBtn;
  }

    @NonNull
    public static FeaturesDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding registered for it, using the
        // default component; attachToRoot decides whether the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_free_trial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
