package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the more-ads layout. Its four views are final and set once in the constructor.
 */
public abstract class MoreAdsBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatImageView moreAdsIcon;
   @NonNull
   public final AppCompatTextView getMoreTxt;
   @NonNull
   public final View getMoreBtn;
   @NonNull
   public final AppCompatTextView watchFreeBtn;

   public MoreAdsBinding(
      Object bindingComponent,
      View root,
      AppCompatImageView moreAdsIcon,
      AppCompatTextView getMoreTxt,
      View getMoreBtn,
      AppCompatTextView watchFreeBtn
   ) {
      // 0 means no local fields are observed.
      super(bindingComponent, root, 0);
      this.moreAdsIcon = moreAdsIcon;
      this.getMoreTxt = getMoreTxt;
      this.getMoreBtn = getMoreBtn;
      this.watchFreeBtn = watchFreeBtn;
   }
}
