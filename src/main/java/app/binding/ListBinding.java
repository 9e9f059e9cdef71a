/*
 * Declares the views and a nullable loadingState variable for a list screen whose header comes
 * from an included PremiumButtonBinding, and leaves setLoadingState to a generated subclass. The
 * static inflate builds a binding by inflating R.layout.fragment_audio with the default binding
 * component. The concrete class returned is whatever data binding generates for that layout.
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

public abstract class ListBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   @NonNull
   public final AppCompatImageView backImage;
   @NonNull
   public final CardView listCard;
   @NonNull
   public final PremiumButtonBinding includedHeader;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final AppCompatTextView emptyTxt;
   @NonNull
   public final AppCompatTextView actionTxt;
   /**
    * A plain Boolean that may be null, not an observable, so ViewDataBinding tracks no field for
    * it.
    */
   public Boolean loadingState;

   static {
      DEFAULT_VALUE = 0;
   }

   public ListBinding(
      Object bindingComponent,
      View root,
      AppCompatImageView backImage,
      CardView listCard,
      PremiumButtonBinding includedHeader,
      RecyclerView recyclerView,
      AppCompatTextView emptyTxt,
      AppCompatTextView actionTxt
   ) {
      // 0 observable-field slots, matching loadingState being a plain field.
      super(bindingComponent, root, 0);
      this.backImage = backImage;
      this.listCard = listCard;
      this.includedHeader = includedHeader;
      this.recyclerView = recyclerView;
      this.emptyTxt = emptyTxt;
      this.actionTxt = actionTxt;
   }

   public abstract void setLoadingState(@Nullable Boolean loadingState);

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; the annotation allows root to
        // be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
