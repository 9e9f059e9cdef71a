/*
 * Binding for a layout whose root holds a fragment container. It keeps no view fields and declares
 * no variables, and its rebind only clears the dirty flags, so it inflates and tags the layout
 * without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class MainNavigationBinding extends BaseBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public MainNavigationBinding(@Nullable DataBindingComponent root, @NonNull View view) {
    // Two slots: the root at 0 and the main_navigation container at 1.
    this(root, view, ViewDataBinding.mapBindings(root, view, 2, null, sViewsWithIds));
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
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
      // The single bit 0x1 marks a pending rebind; executeBindings never tests it, only clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.main_navigation, 1);
    sViewsWithIds = viewsWithIds;
  }

  private MainNavigationBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view);
    FragmentContainerView mainNavigation = (FragmentContainerView) bindings[1];

    ((ConstraintLayout) bindings[0]).setTag(null);

    // Tagging the root lets DataBindingUtil.getBinding return this object from the view.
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
