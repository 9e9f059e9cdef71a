/*
 * Holds a row's two divider views and its visit button, assigned by position in the constructor,
 * and inflates the row layout through the data binding library.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Base binding for a row with a visit button and two dividers. It tracks no observable fields.
 */
public abstract class SimpleRowBindingBase extends ViewDataBinding {
   @NonNull
   public final View firstDivider;
   @NonNull
   public final View secondDivider;
   @NonNull
   public final AppCompatTextView visitBtn;
   public static final int sVersion = 0;

   public SimpleRowBindingBase(Object bindingComponent, View view, View firstDivider, View secondDivider, AppCompatTextView visitBtn) {
      super(bindingComponent, view, 0);
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.visitBtn = visitBtn;
   }

    @NonNull
    public static SimpleRowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses R.layout.home_fanpage_item with the default component; the inflated view is added
        // to root only when attachToRoot is true and root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_fanpage_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
