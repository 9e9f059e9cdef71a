/*
 * Holds the six views of a bottom sheet layout as final fields for a data-binding subclass, which
 * finds the views and passes them all to the constructor in one call. The references are fixed at
 * construction and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding extends ViewDataBinding {
   /**
    * Set once to 0 in the static initializer below rather than at the declaration.
    */
   public static final int DEFAULT_VALUE;
   @NonNull
   public final View cancelButton;
   @NonNull
   public final ConstraintLayout bottomSheetRoot;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final CoordinatorLayout coordinator;
   @NonNull
   public final FrameLayout designBottomSheet;
   @NonNull
   public final View touchOutside;

   static {
      DEFAULT_VALUE = 0;
   }

   public BottomSheetBinding(Object bindingComponent, View root, View cancelButton, ConstraintLayout bottomSheetRoot, ConstraintLayout rootLayout, CoordinatorLayout coordinator, FrameLayout designBottomSheet, View touchOutside) {
      // The trailing 0 is the number of observable-field slots ViewDataBinding sets aside, so no
      // field listeners are kept for this layout.
      super(bindingComponent, root, 0);
      this.cancelButton = cancelButton;
      this.bottomSheetRoot = bottomSheetRoot;
      this.rootLayout = rootLayout;
      this.coordinator = coordinator;
      this.designBottomSheet = designBottomSheet;
      this.touchOutside = touchOutside;
   }
}
