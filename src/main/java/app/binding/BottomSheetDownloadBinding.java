/*
 * Binds a bottom sheet layout whose only expression runs once for each invalidation. The public
 * constructor has mapBindings fill a six-slot array, and the private one passes those views to
 * BottomSheetBinding and calls invalidateAll. The framework later calls executeBindings, which
 * acts on bit 1. dirtyFlags is set under the object's lock by invalidateAll and is read and
 * cleared by executeBindings. animationShown records whether that expression has already run once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class BottomSheetDownloadBinding extends BottomSheetBinding {
   @Nullable
   public static final SparseIntArray viewIds = new SparseIntArray();
   public boolean animationShown;
   public long dirtyFlags;

   static {
      viewIds.put(R.id.coordinator, 2);
      viewIds.put(R.id.touch_outside, 3);
      viewIds.put(R.id.design_bottom_sheet, 4);
      viewIds.put(R.id.cancel_button, 5);
   }

   public BottomSheetDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
   }

   // Receives the views mapped once by the public constructor.
   private BottomSheetDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(
         bindingComponent,
         root,
         (View)bindings[5],
         (ConstraintLayout)bindings[1],
         (ConstraintLayout)bindings[0],
         (CoordinatorLayout)bindings[2],
         (FrameLayout)bindings[4],
         (View)bindings[3]
      );
      // Starts with all bits set; invalidateAll below narrows it to bit 1 and requests a rebind.
      this.dirtyFlags = -1L;
      this.bottomSheetRoot.setTag(null);
      this.rootLayout.setTag(null);
      // Lets DataBindingUtil.getBinding(root) return this binding.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Reading and clearing under the lock means an invalidateAll that lands during the bind sets
      // the bit again for the next pass, so it is not lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if ((flags & 1L) != 0L) {
         // The third argument is animationShown before it is flipped below. For example, the first
         // pass after construction passes false, and a pass after a later invalidateAll passes
         // true.
         com.facebook.appevents.k_2.b(this.bottomSheetRoot, false, this.animationShown, false, true);
      }

      if ((flags & 1L) != 0L) {
         this.animationShown = true;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
