/*
 * Concrete premium binding that turns the premium flag into helper calls: the button, empty card
 * and both texts receive isPremium, and the list receives its opposite. Two dirty bits are used,
 * 0x1 set by setPremium and 0x2 set by invalidateAll. Both fall inside the mask 0x3, so either one
 * makes all five views update on the next rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.BR;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class PremiumBinding2 extends PremiumBaseBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public PremiumBinding2(@Nullable DataBindingComponent root, @NonNull View view) {
    this(root, view, ViewDataBinding.mapBindings(root, view, 7, null, sViewsWithIds));
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean premium = mPremium;
    boolean isPremium = false;
    boolean isNotPremium = false;
    if((dirtyFlags & 0x3L) != 0) {
        // safeUnbox maps null to false, so with mPremium unset the list gets true and the other
        // four views get false.
        isPremium = ViewDataBinding.safeUnbox(premium);
        // Example: premium TRUE gives isPremium true and isNotPremium false.
        isNotPremium = ViewDataBinding.safeUnbox(!isPremium);
    }
    if ((dirtyFlags & 0x3L) != 0) {
          com.facebook.appevents.k_2.f(this.premiumButton, isPremium);
          com.facebook.appevents.k_2.f(this.nativeEmpty, isPremium);
          com.facebook.appevents.k_2.f(this.recyclerView, isNotPremium);
          com.facebook.appevents.k_2.f(this.titleText, isPremium);
          com.facebook.appevents.k_2.f(this.subtitleText, isPremium);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit; the 0x3 mask includes it, so the constructor's call updates
      // every view even before setPremium runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.premium_btn, 6);
    sViewsWithIds = viewsWithIds;
  }

  private PremiumBinding2(DataBindingComponent root, View view, Object[] bindings) {
    // PremiumButtonBinding.bind is called only when slot 6 holds a view; otherwise null is passed.
    super(root, view, (AppCompatImageView) bindings[2], (CardView) bindings[5], bindings[6] != null ? PremiumButtonBinding.bind((View) bindings[6]) : null, (RecyclerView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);

    premiumButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    nativeEmpty.setTag(null);
    recyclerView.setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setPremium(@Nullable Boolean Premium) {
    // The value is stored before the flag is raised, so a rebind that sees bit 0x1 also sees the
    // new value; observers of BR.premium are notified before the rebind is queued.
    this.mPremium = Premium;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.premium);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.premium is accepted; any other id returns false to tell the caller the variable
        // is not part of this layout.
        if (BR.premium == variableId) {
            setPremium((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
