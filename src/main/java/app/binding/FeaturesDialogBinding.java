/*
 * Concrete binding for the feature dialog: mapBindings finds the root and seven views by ID, and
 * three of them are handed to the base class. It declares no variables or expressions, so
 * executeBindings only clears the dirty flags and a rebind changes no view.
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

public final class FeaturesDialogBinding extends FeaturesDialogBaseBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public FeaturesDialogBinding(@Nullable DataBindingComponent root, @NonNull View view) {
    // Eight slots: index 0 is the root and 1 to 7 are the IDs in sViewsWithIds, so the close
    // button is bindings[7] and the description bindings[4].
    this(root, view, ViewDataBinding.mapBindings(root, view, 8, null, sViewsWithIds));
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a rebind does; hasPendingBindings then returns false until
      // invalidateAll sets 0x1 again.
      mDirtyFlags = 0;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.background_img, 1);
    viewsWithIds.put(R.id.box_img, 2);
    viewsWithIds.put(R.id.title_txt, 3);
    viewsWithIds.put(R.id.description_txt, 4);
    viewsWithIds.put(R.id.features_txt, 5);
    viewsWithIds.put(R.id.features_btn, 6);
    viewsWithIds.put(R.id.close_btn, 7);
    sViewsWithIds = viewsWithIds;
  }

  private FeaturesDialogBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[4], (View) bindings[6]);
    AppCompatImageView backgroundImg = (AppCompatImageView) bindings[1];
    AppCompatImageView boxImg = (AppCompatImageView) bindings[2];
    AppCompatTextView featuresTxt = (AppCompatTextView) bindings[5];
    AppCompatTextView titleTxt = (AppCompatTextView) bindings[3];

    ((ConstraintLayout) bindings[0]).setTag(null);

    // Lets DataBindingUtil.getBinding find this binding from the root; invalidateAll then queues
    // the first bind, which changes nothing.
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
