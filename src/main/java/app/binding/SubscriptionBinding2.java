/*
 * Binding for a subscription screen: mapBindings locates a FrameLayout root, an inner
 * ConstraintLayout and eleven views by ID, and only the two layouts are kept as fields. Its sole
 * dirty bit, 0x1, is set by invalidateAll, and each rebind passes the inner layout and the current
 * animated value to a helper call. The constructor's invalidateAll makes the first pass run with
 * animated false; after that pass the flag stays true for every later one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class SubscriptionBinding2 extends RootViewBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * False until the first executeBindings with bit 0x1 set finishes; that pass reads it before
   * changing it.
   */
  public boolean animated;

  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout mboundView0;

  @NonNull
  public final ConstraintLayout mboundView1;

  public SubscriptionBinding2(@Nullable DataBindingComponent root, @NonNull View view) {
    // Thirteen slots: 0 and 1 are the two layouts found by their binding tags, and 2 to 12 are the
    // IDs in sViewsWithIds.
    this(root, view, ViewDataBinding.mapBindings(root, view, 13, null, sViewsWithIds));
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing under the lock keeps a flag raised during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
          com.facebook.appevents.k_2.b(this.mboundView1, false, animated, false, true);
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Флаг выставляется после первой привязки.
        animated = true;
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
      // The same bit drives both the helper call and the switch of animated to true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.free_trial_txt, 2);
    viewsWithIds.put(R.id.no_ads_txt, 3);
    viewsWithIds.put(R.id.download_unlimited_txt, 4);
    viewsWithIds.put(R.id.automatically_txt, 5);
    viewsWithIds.put(R.id.dark_mode_txt, 6);
    viewsWithIds.put(R.id.rv_payment, 7);
    viewsWithIds.put(R.id.subscription_txt, 8);
    viewsWithIds.put(R.id.privacy_txt, 9);
    viewsWithIds.put(R.id.privacy_content_txt, 10);
    viewsWithIds.put(R.id.continue_btn, 11);
    viewsWithIds.put(R.id.skip_btn, 12);
    sViewsWithIds = viewsWithIds;
  }

  private SubscriptionBinding2(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view);
    AppCompatTextView automaticallyTxt = (AppCompatTextView) bindings[5];
    AppCompatTextView continueBtn = (AppCompatTextView) bindings[11];
    AppCompatTextView darkModeTxt = (AppCompatTextView) bindings[6];
    AppCompatTextView downloadUnlimitedTxt = (AppCompatTextView) bindings[4];
    AppCompatTextView freeTrialTxt = (AppCompatTextView) bindings[2];
    AppCompatTextView noAdsTxt = (AppCompatTextView) bindings[3];
    AppCompatTextView privacyContentTxt = (AppCompatTextView) bindings[10];
    AppCompatTextView privacyTxt = (AppCompatTextView) bindings[9];
    RecyclerView rvPayment = (RecyclerView) bindings[7];
    AppCompatTextView skipBtn = (AppCompatTextView) bindings[12];
    AppCompatTextView subscriptionTxt = (AppCompatTextView) bindings[8];

    mboundView0 = (FrameLayout) bindings[0];
    // Removing the binding tags after lookup keeps them from staying on the views.
    mboundView0.setTag(null);
    mboundView1 = (ConstraintLayout) bindings[1];
    mboundView1.setTag(null);
    // Registers the binding on its root and queues the first bind through invalidateAll.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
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
