/*
 * Binds the browser screen and its included no-internet layout as a parent and a child.
 * mapBindings fills six slots, and slot 1 holds the child binding built from
 * browser_layout_no_internet. The constructor registers that child, and invalidateAll then marks
 * both parent and child dirty. executeBindings runs the parent's one expression on bit 2 and then
 * forwards to the child. hasPendingBindings is true when either side is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.browser.DownloadImageView;
import com.example.tiktok.ui.browser.detail.TikTokDetailWebView;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class BrowserWithNoInternetBinding extends BrowserBinding2 {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts viewIds = new ViewDataBinding.IncludedLayouts(6);
   @Nullable
   public static final SparseIntArray viewIdsExtra;
   public boolean webShown;
   public long dirtyFlags;
   @NonNull
   public final ConstraintLayout rootLayout;

   static {
      viewIds.setIncludes(0, new String[]{"browser_layout_no_internet"}, new int[]{1}, new int[]{R.layout.browser_layout_no_internet});
      viewIdsExtra = new SparseIntArray();
      viewIdsExtra.put(R.id.web_view, 2);
      viewIdsExtra.put(R.id.back, 3);
      viewIdsExtra.put(R.id.download_btn, 4);
      viewIdsExtra.put(R.id.group_progress, 5);
   }

   public BrowserWithNoInternetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds, viewIdsExtra));
   }

   // Receives the views mapped once by the public constructor.
   private BrowserWithNoInternetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(
         bindingComponent,
         root,
         (AppCompatImageView)bindings[3],
         (DownloadImageView)bindings[4],
         (RelativeLayout)bindings[5],
         (ErrorRetryBindingBase)bindings[1],
         (TikTokDetailWebView)bindings[2]
      );
      this.dirtyFlags = -1L;
      // Registering the included binding as contained makes a rebind requested by the child go
      // through this parent.
      ViewDataBinding includedBinding = this.noInternetBinding;
      if (includedBinding != null) {
         setContainedBinding(includedBinding);
      }

      // Assigned here rather than in BrowserBinding2 because only this subclass declares
      // rootLayout.
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 2 is the only bit invalidateAll sets. webShown is read once and passed as both the
      // second and third argument, so the first pass passes false, false and later passes pass
      // true, true.
      if ((flags & 2L) != 0L) {
         ConstraintLayout layout = this.rootLayout;
         boolean shown = this.webShown;
         com.facebook.appevents.k_2.b(layout, shown, shown, true, true);
      }

      if ((flags & 2L) != 0L) {
         this.webShown = true;
      }

      // Runs the child's pending bindings after the parent's, so one pass on the parent updates
      // both.
      executeBindingsOn(this.noInternetBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // The parent's lock is released before the child, a separate object, is asked.
      if (this.noInternetBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      // Marks the child dirty too, so a full invalidate of the parent also refreshes the included
      // layout.
      this.noInternetBinding.invalidateAll();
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
