/*
 * Builds the tutorial item binding from an inflated tree. The id table places ten views in an
 * eleven-slot array. The private constructor gives five of them to the base fields and keeps the
 * header, the three numbered texts and parent_ct in locals. The refresh methods only manage one
 * dirty bit, because nothing is bound.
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

public final class TutorialBinding2 extends TutorialBaseBinding2
{
  /**
   * Slot 0 is the root ConstraintLayout, and the ids fill slots 1 to 10.
   */
  @Nullable
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  public long dirtyFlags = -1L;

  static
  {
    viewIdIndexes.put(R.id.view_top_gradient, 1);
    viewIdIndexes.put(R.id.parent_ct, 2);
    viewIdIndexes.put(R.id.header_tutorial_tv, 3);
    viewIdIndexes.put(R.id.expand_iv, 4);
    viewIdIndexes.put(R.id.expand_ct, 5);
    viewIdIndexes.put(R.id.number_1_tv, 6);
    viewIdIndexes.put(R.id.number_2_tv, 7);
    viewIdIndexes.put(R.id.number_3_tv, 8);
    viewIdIndexes.put(R.id.open_tiktok, 9);
    viewIdIndexes.put(R.id.view_bottom_gradient, 10);
  }

  public TutorialBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 11 slots: the root plus ten ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndexes));
  }

  // Receives the views found by mapBindings, indexed as in viewIdIndexes
  private TutorialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Order matches the base: expandCt slot 5 (expand_ct), expandIv 4, openTiktokTxt 9
    // (open_tiktok), bottomGradient 10, topGradient 1. Both gradients are plain Views, so swapping
    // them would pass the cast but bind the wrong view.
    super(bindingComponent, root, (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[9], (View) bindings[10], (View) bindings[1]);

    AppCompatTextView headerTutorialTv = (AppCompatTextView) bindings[3];
    AppCompatTextView number1Tv = (AppCompatTextView) bindings[6];
    AppCompatTextView number2Tv = (AppCompatTextView) bindings[7];
    AppCompatTextView number3Tv = (AppCompatTextView) bindings[8];
    ConstraintLayout parentCt = (ConstraintLayout) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers the binding on the root view so it can be looked up from it later.
    root.setTag(R.id.dataBinding, this);

    // Sets the dirty bit and asks for a first pass, which only clears it.
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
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
        // No layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
