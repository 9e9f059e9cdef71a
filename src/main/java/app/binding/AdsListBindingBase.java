/*
 * Holds the home screen views that AdsListBinding picks out of its mapped array, assigned once in
 * the constructor by argument position, and inflates that layout through the data binding library.
 * present and presentLayout end up as one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class AdsListBindingBase extends ViewDataBinding {
   @NonNull
   public final RelativeLayout adsGroup;
   @NonNull
   public final AppCompatImageView adsIcon;
   @NonNull
   public final AppCompatTextView countText;
   @NonNull
   public final RelativeLayout downloadMoreGroup;
   @NonNull
   public final FrameLayout lineHorizontal;
   @NonNull
   public final RecyclerView listView;
   @NonNull
   public final AppCompatImageView moreButton;
   @NonNull
   public final FrameLayout presentLayout;
   /**
    * The same view as presentLayout, under the name the home callbacks uses.
    */
   @NonNull
   public final FrameLayout present;
   public static final int sVersion = 0;

   public AdsListBindingBase(Object bindingComponent, View view, RelativeLayout adsGroup, AppCompatImageView adsIcon, AppCompatTextView countText, RelativeLayout downloadMoreGroup, FrameLayout lineHorizontal, RecyclerView listView, AppCompatImageView moreButton, FrameLayout presentLayout) {
      // The 0 tells ViewDataBinding there are no observable fields to register listeners for.
      super(bindingComponent, view, 0);
      this.adsGroup = adsGroup;
      this.adsIcon = adsIcon;
      this.countText = countText;
      this.downloadMoreGroup = downloadMoreGroup;
      this.lineHorizontal = lineHorizontal;
      this.listView = listView;
      this.moreButton = moreButton;
      this.presentLayout = presentLayout;
      this.present = presentLayout;
   }

    @NonNull
    public static AdsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the binding class registered for R.layout.fragment_home with the
        // default component; the inflated view is added to root only when attachToRoot is true and
        // root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
