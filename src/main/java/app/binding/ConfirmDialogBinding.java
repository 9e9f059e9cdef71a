/*
 * Builds the confirm dialog binding from an inflated view tree. The static id table tells
 * mapBindings where to place each view, and the private constructor casts those slots into the
 * base fields. The dirty-flag methods run the data binding refresh cycle, which has no expressions
 * to evaluate here, so a pass only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class ConfirmDialogBinding extends ConfirmDialogBaseBinding
{
  /**
   * Maps each view id to its slot in the array from mapBindings; slot 0 holds the root CardView,
   * which the constructor takes.
   */
  @Nullable
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
   * pass.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    viewIdIndexes.put(R.id.title_txt, 1);
    viewIdIndexes.put(R.id.view_line_horizontal, 2);
    viewIdIndexes.put(R.id.ok, 3);
    viewIdIndexes.put(R.id.view_line_vertical, 4);
    viewIdIndexes.put(R.id.cancel, 5);
  }
  
  public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Six slots: index 0 for the root plus the five ids in viewIdIndexes, numbered 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
  }
  
  // Receives the views found by mapBindings, indexed as in viewIdIndexes
  private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Order must match the base constructor: slot 5 (cancel) goes to cancelBtn, 3 (ok) to okBtn, 1
    // (title_txt) to titleTxt, then 2 and 4 to the two lines; a swapped index binds the wrong view
    // or fails a cast.
    super(bindingComponent, root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3],
      (AppCompatTextView) bindings[1], (View) bindings[2], (View) bindings[4]);
    ((CardView) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound, so a pass only marks the binding clean for hasPendingBindings.
      dirtyFlags = 0L;
      return;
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
