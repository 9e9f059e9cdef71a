package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding three text views and a getMoreBtn. It observes no local fields.
 */
public abstract class MoreTxtBinding extends ViewDataBinding {
   @NonNull
   public final View getMoreBtn;
   @NonNull
   public final AppCompatTextView moreAdsTxt;
   @NonNull
   public final AppCompatTextView watchFreeBtn;
   @NonNull
   public final AppCompatTextView congratsTxt;

   /**
    * The getMoreBtn comes last among the parameters even though it is declared first among the
    * fields.
    */
   public MoreTxtBinding(
      Object bindingComponent, View root, AppCompatTextView moreAdsTxt, AppCompatTextView watchFreeBtn, AppCompatTextView congratsTxt, View getMoreBtn
   ) {
      super(bindingComponent, root, 0);
      this.moreAdsTxt = moreAdsTxt;
      this.watchFreeBtn = watchFreeBtn;
      this.congratsTxt = congratsTxt;
      this.getMoreBtn = getMoreBtn;
   }
}
