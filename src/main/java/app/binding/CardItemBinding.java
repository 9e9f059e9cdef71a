/*
 * Plain view binding that holds a card and three of its child views, filled by the caller through
 * the constructor with no lookup or rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final CardView rootCard;
   @NonNull
   public final AppCompatImageView iconImage;
   @NonNull
   public final View overlayView;
   @NonNull
   public final View footerView;

   public CardItemBinding(@NonNull CardView rootCard, @NonNull AppCompatImageView iconImage, @NonNull View overlayView, @NonNull View footerView) {
      this.rootCard = rootCard;
      this.iconImage = iconImage;
      this.overlayView = overlayView;
      this.footerView = footerView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      // The card is the root view the caller attaches to a parent.
      return this.rootCard;
   }
}
