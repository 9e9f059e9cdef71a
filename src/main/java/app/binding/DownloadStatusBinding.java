/*
 * Binds a LoadingState model to a download progress card. setModel stores the state, sets dirty
 * bit 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings takes and clears
 * the bits under the lock. If either bit is set, it derives four booleans from the state and
 * passes each one to a helper call for its group of three views. The views are found once in the
 * constructor from the array built by mapBindings and kept in the base class's fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.LoadingState;
import com.example.tiktok.BR;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class DownloadStatusBinding extends ProgressCardBindingBase
{
  @Nullable
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  /**
   * Bit 1 means the model changed and bit 2 means a full refresh; the -1 start value is replaced
   * by 2 in the constructor.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    // Only these three ids are listed. Slots 1 to 12 are not, so mapBindings fills them from the
    // layout's own tags, which the constructor then clears.
    viewIdIndexes.put(R.id.top_gradient, 13);
    viewIdIndexes.put(R.id.parent_cl, 14);
    viewIdIndexes.put(R.id.bottom_gradient, 15);
  }
  
  public DownloadStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 16 slots: the root at 0, 1 to 12 for the tagged views, and 13 to 15 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndexes));
  }
  
  // Receives the views found by mapBindings, indexed as in viewIdIndexes
  private DownloadStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (View) bindings[15], (AppCompatTextView) bindings[6],
      (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (ProgressBar) bindings[7],
      (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[12],
      (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[3],
      (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[13]);
    ConstraintLayout parentCl = (ConstraintLayout) bindings[14];
    titleTxt.setTag(null);
    subtitleTxt.setTag(null);
    iconImage.setTag(null);
    progressBar.setTag(null);
    percentTxt.setTag(null);
    sizeTxt.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    speedTxt.setTag(null);
    closeImage.setTag(null);
    pauseTxt.setTag(null);
    resumeTxt.setTag(null);
    retryImage.setTag(null);
    statusTxt.setTag(null);
    // Registers the binding on its root so DataBindingUtil can return it from that view.
    root.setTag(R.id.dataBinding, this);
    // Sets bit 2 so the first pass updates the views even before any model is set.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Snapshot and clear under the lock. A setModel that lands after this point sets bit 1 again
      // and causes another pass rather than being lost.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    LoadingState localLoadingState = model;
    boolean supported = false;
    // Mask 3 keeps both the model bit and the full-refresh bit. For example, flags 2 from
    // invalidateAll gives 2 & 3 = 2, so the views are updated.
    long changed = flags & 3L;
    boolean notLoading;
    boolean hasData;
    boolean hasInternet;
    // These are reference comparisons, so a null model makes all four flags true. For example,
    // LOADING gives notLoading false and the other three true, while ERROR_INTERNET makes only
    // hasInternet false.
    if (changed != 0L)
    {
      hasData = localLoadingState != LoadingState.ERROR_NO_DATA;
      supported = localLoadingState != LoadingState.NOT_SUPPORT;
      notLoading = localLoadingState != LoadingState.LOADING;
      hasInternet = localLoadingState != LoadingState.ERROR_INTERNET;
    }
    else
    {
      // These defaults are never read, because the calls below run only under the same changed
      // test.
      hasInternet = false;
      hasData = false;
      notLoading = false;
    }
    // Each group of views is shown unless the state is the one it stands for
    if (changed != 0L)
    {
      com.facebook.appevents.k_2.d(titleTxt, supported);
      com.facebook.appevents.k_2.d(subtitleTxt, supported);
      com.facebook.appevents.k_2.d(iconImage, supported);
      com.facebook.appevents.k_2.d(progressBar, notLoading);
      com.facebook.appevents.k_2.d(percentTxt, notLoading);
      com.facebook.appevents.k_2.d(sizeTxt, notLoading);
      com.facebook.appevents.k_2.d(speedTxt, hasInternet);
      com.facebook.appevents.k_2.d(closeImage, hasInternet);
      com.facebook.appevents.k_2.d(pauseTxt, hasInternet);
      com.facebook.appevents.k_2.d(resumeTxt, hasData);
      com.facebook.appevents.k_2.d(retryImage, hasData);
      com.facebook.appevents.k_2.d(statusTxt, hasData);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void setModel(@Nullable LoadingState paramLoadingState)
  {
    // The field is written before the flag, so the pass requested below reads the new state.
    model = paramLoadingState;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    // Informs property observers of the model change; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.model);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted and any other id returns false; a non-LoadingState value
        // throws ClassCastException, while null clears the model.
        if (BR.model == variableId) {
            setModel((LoadingState) variable);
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
