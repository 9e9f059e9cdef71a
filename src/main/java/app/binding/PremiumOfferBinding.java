/*
 * Builds the premium offer binding from an inflated view tree. The static table places seventeen
 * views by id, and the private constructor hands eleven of them to the base fields and reads six
 * more into locals only. The refresh methods just set or clear one dirty bit, since the layout has
 * no expressions or variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class PremiumOfferBinding
  extends PremiumOfferBaseBinding
{
  /**
   * Slot numbers run from 1 to 17 in the order listed; slot 0 is the root ScrollView, which the
   * constructor takes.
   */
  @Nullable
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  /**
   * Replaced by 1 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    viewIdIndexes.put(R.id.limited_background, 1);
    viewIdIndexes.put(R.id.limited_txt, 2);
    viewIdIndexes.put(R.id.percent_sale_off_txt, 3);
    viewIdIndexes.put(R.id.time_remaining_txt, 4);
    viewIdIndexes.put(R.id.protect_content_txt, 5);
    viewIdIndexes.put(R.id.no_ads_txt, 6);
    viewIdIndexes.put(R.id.download_unlimited_txt, 7);
    viewIdIndexes.put(R.id.automatically_txt, 8);
    viewIdIndexes.put(R.id.dark_mode_txt, 9);
    viewIdIndexes.put(R.id.price_sale_bg, 10);
    viewIdIndexes.put(R.id.price_before_txt, 11);
    viewIdIndexes.put(R.id.price_after_txt, 12);
    viewIdIndexes.put(R.id.save_txt, 13);
    viewIdIndexes.put(R.id.after_time_txt, 14);
    viewIdIndexes.put(R.id.subscribe_btn, 15);
    viewIdIndexes.put(R.id.cancel_anytime_txt, 16);
    viewIdIndexes.put(R.id.close_btn, 17);
  }
  
  public PremiumOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 18 slots: the root plus the 17 ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdIndexes));
  }
  
  // Receives the views found by mapBindings, indexed as in viewIdIndexes
  private PremiumOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Each index must match the base parameter order: afterTimeTxt gets slot 14 (after_time_txt),
    // cancelAnytimeTxt 16, closeBtn 17 as an image view, and so on down to timeRemainingTxt at
    // slot 4.
    super(bindingComponent, root, (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16],
      (AppCompatImageView) bindings[17], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[12],
      (AppCompatTextView) bindings[11], (View) bindings[10], (AppCompatTextView) bindings[5],
      (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[4]);
    // These six views are held only in locals, so the binding has no field for them after
    // construction.
    AppCompatTextView automaticallyTxt = (AppCompatTextView) bindings[8];
    AppCompatTextView darkModeTxt = (AppCompatTextView) bindings[9];
    AppCompatTextView downloadUnlimitedTxt = (AppCompatTextView) bindings[7];
    AppCompatImageView limitedBackground = (AppCompatImageView) bindings[1];
    AppCompatTextView limitedTxt = (AppCompatTextView) bindings[2];
    AppCompatTextView noAdsTxt = (AppCompatTextView) bindings[6];
    ((ScrollView) bindings[0]).setTag(null);
    // Lets DataBindingUtil find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // There are no expressions to evaluate, so a pass only clears the flag that
      // hasPendingBindings reports.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
