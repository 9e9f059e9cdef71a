/*
 * Holds four views of a more-ads panel as final fields for a data-binding subclass that finds them
 * and passes them in. It evaluates nothing and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MoreAdsBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatImageView closeBtn;
   @NonNull
   public final AppCompatTextView downloadLeftTxt;
   @NonNull
   public final View getMoreBtn;
   @NonNull
   public final AppCompatTextView getMoreTxt;

   public MoreAdsBinding(
      Object bindingComponent,
      View root,
      AppCompatImageView closeBtn,
      AppCompatTextView downloadLeftTxt,
      View getMoreBtn,
      AppCompatTextView getMoreTxt
   ) {
      // 0 means ViewDataBinding allocates no observable-field slots.
      super(bindingComponent, root, 0);
      this.closeBtn = closeBtn;
      this.downloadLeftTxt = downloadLeftTxt;
      this.getMoreBtn = getMoreBtn;
      this.getMoreTxt = getMoreTxt;
   }
}
