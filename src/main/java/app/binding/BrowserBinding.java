/*
 * Binds the browser layout, whose slot 1 holds the binding of an included no-internet layout that
 * is passed to the base class. This class treats the inherited toolbar binding as a child:
 * executeBindingsOn runs its pending work, hasPendingBindings reports it and invalidateAll resets
 * it, so the two always rebind together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.browser.TikTokWebView;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class BrowserBinding extends BrowserBaseBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public BrowserBinding(@Nullable DataBindingComponent root, @NonNull View view) {
    // Four slots: 0 is the root, 1 the included layout declared in sIncludes, and 2 and 3 the IDs
    // in sViewsWithIds.
    this(root, view, ViewDataBinding.mapBindings(root, view, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }

    executeBindingsOn(toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // executeBindings tests no bits, so any nonzero value here only marks the binding as
      // pending.
      mDirtyFlags = 2;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  static {
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    // Declares that the root at slot 0 contains one include, stored at slot 1 and inflated from
    // browser_layout_no_internet.
    includes.setIncludes(0, new String[]{"browser_layout_no_internet"}, new int[]{1}, new int[]{R.layout.browser_layout_no_internet});
    sIncludes = includes;
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.web_view, 2);
    viewsWithIds.put(R.id.group_progress, 3);
    sViewsWithIds = viewsWithIds;
  }

  private BrowserBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, (RelativeLayout) bindings[3], (ErrorRetryBindingBase) bindings[1], (TikTokWebView) bindings[2]);

    ViewDataBinding toolbar = this.toolbar;
    if (toolbar != null) {
      // Makes the toolbar binding a child of this one so its rebinds follow this binding's
      // lifecycle.
      setContainedBinding(toolbar);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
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
