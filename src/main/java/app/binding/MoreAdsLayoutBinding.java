/*
 * Binds the more-ads panel without any expressions. mapBindings fills an eight-slot array from
 * viewIds, four of those views go to MoreAdsBinding, and invalidateAll marks the binding dirty
 * until executeBindings clears it. dirtyFlags, guarded by the object's lock, is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class MoreAdsLayoutBinding extends MoreAdsBinding {
   @Nullable
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(R.id.more_ads_bg, 1);
      viewIds.put(R.id.more_ads_icon, 2);
      viewIds.put(R.id.download_left_txt, 3);
      viewIds.put(R.id.get_more_txt, 4);
      viewIds.put(R.id.get_more_btn, 5);
      viewIds.put(R.id.watch_free_btn, 6);
      viewIds.put(R.id.close_btn, 7);
   }

   public MoreAdsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 8 is the array size, covering slot 0 plus the seven ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
   }

   // Receives the views mapped once by the public constructor.
   private MoreAdsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(
         bindingComponent,
         root,
         (AppCompatImageView)bindings[7],
         (AppCompatTextView)bindings[3],
         (View)bindings[5],
         (AppCompatTextView)bindings[4]
      );
      // Starts with all bits set; invalidateAll below narrows it to bit 1 and requests a rebind.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Lets DataBindingUtil.getBinding(root) find this binding.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clearing the flags is the whole bind, since the layout has no expressions.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True from construction until the first executeBindings, and again after each
         // invalidateAll.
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
