package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding three text views and a divider. It observes no local fields.
 */
public abstract class MoreTxtBinding extends ViewDataBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final AppCompatTextView firstTxt;
   @NonNull
   public final AppCompatTextView secondTxt;
   @NonNull
   public final AppCompatTextView thirdTxt;

   /**
    * The divider comes last among the parameters even though it is declared first among the
    * fields.
    */
   public MoreTxtBinding(
      Object bindingComponent, View root, AppCompatTextView firstTxt, AppCompatTextView secondTxt, AppCompatTextView thirdTxt, View divider
   ) {
      super(bindingComponent, root, 0);
      this.firstTxt = firstTxt;
      this.secondTxt = secondTxt;
      this.thirdTxt = thirdTxt;
      this.divider = divider;
   }
}
