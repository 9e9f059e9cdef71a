/*
 * Maps the 28 views of a downloading screen into a data-binding subclass that has no expressions
 * to evaluate. The public constructor has mapBindings fill a 28-slot array using viewIds. The
 * private constructor hands 27 of those slots to DownloadDetailBaseBinding in that constructor's
 * parameter order, then invalidateAll marks the binding dirty. executeBindings only clears
 * dirtyFlags, so the dirty and clean cycle exists just to follow ViewDataBinding's rebinding
 * protocol.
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

import com.example.tiktok.ui.DownloadProgressView;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class DownloadingBinding extends DownloadDetailBaseBinding {
   @Nullable
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Each slot number must match the index the private constructor reads for that view.
      viewIds.put(R.id.download_btn, 1);
      viewIds.put(R.id.download_icon_img, 2);
      viewIds.put(R.id.download_txt, 3);
      viewIds.put(R.id.ad_view, 4);
      viewIds.put(R.id.downloading_layout, 5);
      viewIds.put(R.id.downloading_status, 6);
      viewIds.put(R.id.state_txt, 7);
      viewIds.put(R.id.status, 8);
      viewIds.put(R.id.percent, 9);
      viewIds.put(R.id.progress, 10);
      viewIds.put(R.id.line_horizontal, 11);
      viewIds.put(R.id.pause_resume, 12);
      viewIds.put(R.id.pause_resume_txt, 13);
      viewIds.put(R.id.line_vertical, 14);
      viewIds.put(R.id.cancel, 15);
      viewIds.put(R.id.cancel_txt, 16);
      viewIds.put(R.id.play, 17);
      viewIds.put(R.id.play_txt, 18);
      viewIds.put(R.id.line_vertical_2, 19);
      viewIds.put(R.id.share, 20);
      viewIds.put(R.id.share_txt, 21);
      viewIds.put(R.id.line_vertical_3, 22);
      viewIds.put(R.id.delete, 23);
      viewIds.put(R.id.delete_txt, 24);
      viewIds.put(R.id.downloading_title, 25);
      viewIds.put(R.id.state_icon, 26);
      viewIds.put(R.id.title, 27);
   }

   public DownloadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 28 is the array size, one more than the highest slot in viewIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIds));
   }

   // Receives the views mapped once by the public constructor.
   private DownloadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed out of numeric order to fit the base constructor's parameters, for
      // example slot 4 first and slot 27 last. Renumbering a slot in viewIds means moving its
      // index here too.
      super(
         bindingComponent,
         root,
         (AppCompatTextView)bindings[4],
         (View)bindings[15],
         (AppCompatTextView)bindings[16],
         (View)bindings[23],
         (AppCompatTextView)bindings[24],
         (ConstraintLayout)bindings[1],
         (AppCompatImageView)bindings[2],
         (AppCompatTextView)bindings[3],
         (ConstraintLayout)bindings[5],
         (ConstraintLayout)bindings[25],
         (View)bindings[11],
         (View)bindings[14],
         (View)bindings[19],
         (View)bindings[22],
         (View)bindings[12],
         (AppCompatTextView)bindings[13],
         (AppCompatTextView)bindings[9],
         (View)bindings[17],
         (AppCompatTextView)bindings[18],
         (DownloadProgressView)bindings[10],
         (View)bindings[20],
         (AppCompatTextView)bindings[21],
         (AppCompatImageView)bindings[26],
         (AppCompatTextView)bindings[7],
         (AppCompatTextView)bindings[8],
         (AppCompatTextView)bindings[27]
      );
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the all-ones dirtyFlags with 1 and requests a rebind, so hasPendingBindings
      // reports true until the first executeBindings.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // With no expressions to run, clearing the flags under the lock is the whole bind, and it
      // turns hasPendingBindings false again.
      synchronized(this) {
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
