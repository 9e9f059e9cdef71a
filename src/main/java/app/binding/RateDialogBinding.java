/*
 * Binds the rate dialog. Views are placed by id in a six-slot array; two go to the base class and
 * the root layout goes to rootLayout. Each refresh pass hands rootLayout to a helper call along
 * with whether an earlier pass has run, then records that one has.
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

public final class RateDialogBinding extends ImageTextBindingBase
{
  @Nullable
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  /**
   * False until the first pass that sees the dirty bit, then true from then on, so later passes
   * send true where the first one sent false.
   */
  public boolean alreadyBound;
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;
  
  static
  {
    viewIdIndexes.put(R.id.close_btn, 1);
    viewIdIndexes.put(R.id.background_img, 2);
    viewIdIndexes.put(R.id.title_txt, 3);
    viewIdIndexes.put(R.id.description_txt, 4);
    viewIdIndexes.put(R.id.enjoy_btn, 5);
  }
  
  public RateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Six slots: the root at 0 and ids 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
  }
  
  // Receives the views found by mapBindings, indexed as in viewIdIndexes
  private RateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The base gets close_btn (slot 1) and enjoy_btn (slot 5), in that order.
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5]);
    AppCompatImageView backgroundImg = (AppCompatImageView) bindings[2];
    AppCompatTextView descriptionTxt = (AppCompatTextView) bindings[4];
    AppCompatTextView titleTxt = (AppCompatTextView) bindings[3];
    // Slot 0 is the root ConstraintLayout; its tag is cleared once the lookup is done.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Taken and cleared under the lock so a rebind requested during the pass is kept for the
      // next one.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    long changed = flags & 1L;
    if (changed != 0L)
    {
      ConstraintLayout layout = rootLayout;
      boolean bound = alreadyBound;
      // The first pass sends (layout, false, false, true, true); each later pass after
      // invalidateAll sends (layout, true, true, true, true).
      com.facebook.appevents.k_2.b(layout, bound, bound, true, true);
    }
    if (changed != 0L)
    {
      // Set only after the call, so the first call still sees false.
      alreadyBound = true;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L)
      {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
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
