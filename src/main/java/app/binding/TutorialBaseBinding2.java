/*
 * Gives typed access to the tutorial item's views and a static inflate that builds the binding
 * from the home tutorial layout. A concrete subclass sets the fields once. expandCt and
 * tutorialContent receive the same object, so either name reaches the expandable view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class TutorialBaseBinding2 extends ViewDataBinding
{
  public static final int layoutVariant = 0;
  @NonNull
  public final ConstraintLayout expandCt;
  /**
   * The same expand_ct view as expandCt, under the name the tutorial holder uses.
   */
  @NonNull
  public final ConstraintLayout tutorialContent;
  @NonNull
  public final AppCompatImageView expandIv;
  @NonNull
  public final View bottomGradient;
  @NonNull
  public final View topGradient;
  @NonNull
  public final AppCompatTextView openTiktokTxt;

  public TutorialBaseBinding2(Object bindingComponent, View root, ConstraintLayout expandCt,
                                 AppCompatImageView expandIv,
                                 AppCompatTextView openTiktokTxt,
                                 View bottomGradient,
                                 View topGradient)
  {
    // Zero observed local fields: this binding only holds views.
    super(bindingComponent, root, 0);
    this.expandCt = expandCt;
    this.tutorialContent = expandCt;
    this.expandIv = expandIv;
    this.openTiktokTxt = openTiktokTxt;
    this.bottomGradient = bottomGradient;
    this.topGradient = topGradient;
  }

    @NonNull
    public static TutorialBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates home_tutorial_item with the default binding component and returns the binding
        // made for that layout, typed as this class; attachToRoot decides whether the new tree is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_tutorial_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
