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
 * Exposes the three features-dialog views that callers use. The subclass fills them from its
 * binding slots.
 */
public abstract class FeaturesDialogBaseBinding extends ViewDataBinding {
  public static final int NO_FLAG;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View boxView;

  static {
    NO_FLAG = 0;
  }

  public FeaturesDialogBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView backgroundImage, AppCompatTextView titleText, View boxView) {
    // NO_FLAG is zero and is passed as the count of observed fields, so none are tracked.
    super(_bindingComponent, _root, NO_FLAG);
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.boxView = boxView;
  }

    @NonNull
    public static FeaturesDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_free_trial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
