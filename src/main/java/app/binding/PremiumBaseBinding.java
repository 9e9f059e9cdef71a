/*
 * Abstract binding for a screen with a premium image button, an empty-state card, an included
 * button binding, a list and two texts. It carries one bindable variable, mPremium, which
 * subclasses set through setPremium and read when they rebind. inflate builds the concrete binding
 * from the fragment_video layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class PremiumBaseBinding extends ViewDataBinding {
  public static final int NO_FLAG;

  /**
   * May be null; PremiumBinding2 unboxes it with safeUnbox, which treats null as false.
   */
  public Boolean mPremium;

  @NonNull
  public final AppCompatImageView premiumButton;

  @NonNull
  public final CardView nativeEmpty;

  /**
   * A nested binding for an included view, not a view itself; PremiumBinding2 builds it from the
   * view in slot 6.
   */
  @NonNull
  public final PremiumButtonBinding buttonBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  static {
    NO_FLAG = 0;
  }

  public PremiumBaseBinding(Object _bindingComponent, View _root, AppCompatImageView premiumButton, CardView nativeEmpty, PremiumButtonBinding buttonBinding, RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, NO_FLAG);
    this.premiumButton = premiumButton;
    this.nativeEmpty = nativeEmpty;
    this.buttonBinding = buttonBinding;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPremium(@Nullable Boolean value);

    @NonNull
    public static PremiumBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
