/*
 * Builds the player detail binding from an inflated tree. The id table assigns 23 ids to slots 1
 * to 23 of a 24-slot array. The private constructor casts 22 of them into the base fields in the
 * base's parameter order and keeps parent_cl only as a local. The refresh methods set or clear one
 * dirty bit, since the layout has no variables or expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class VideoPlayerBinding
  extends VideoPlayerBaseBinding
{
  /**
   * Slot 0 is kept for the root ConstraintLayout, which the constructor takes.
   */
  @Nullable
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  /**
   * Replaced by 1 in the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    viewIdIndexes.put(R.id.player_view, 1);
    viewIdIndexes.put(R.id.parent_cl, 2);
    viewIdIndexes.put(R.id.error_bg, 3);
    viewIdIndexes.put(R.id.error_icon, 4);
    viewIdIndexes.put(R.id.error_txt, 5);
    viewIdIndexes.put(R.id.try_again_txt, 6);
    viewIdIndexes.put(R.id.center_group, 7);
    viewIdIndexes.put(R.id.previous_img, 8);
    viewIdIndexes.put(R.id.next_img, 9);
    viewIdIndexes.put(R.id.play_img, 10);
    viewIdIndexes.put(R.id.header, 11);
    viewIdIndexes.put(R.id.delete_img, 12);
    viewIdIndexes.put(R.id.share_img, 13);
    viewIdIndexes.put(R.id.loading_view_bg, 14);
    viewIdIndexes.put(R.id.loading_pb, 15);
    viewIdIndexes.put(R.id.bottom_group, 16);
    viewIdIndexes.put(R.id.user_name_txt, 17);
    viewIdIndexes.put(R.id.title_txt, 18);
    viewIdIndexes.put(R.id.start_time_txt, 19);
    // R.id.line becomes the base's line and is cast as a text view.
    viewIdIndexes.put(R.id.line, 20);
    viewIdIndexes.put(R.id.end_time_txt, 21);
    viewIdIndexes.put(R.id.rotate_img, 22);
    viewIdIndexes.put(R.id.seekbar, 23);
  }
  
  public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 24 slots: the root at 0 and the 23 ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdIndexes));
  }
  
  // Receives the views found by mapBindings, indexed as in viewIdIndexes
  private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The base order is alphabetical, so the indexes jump: bottomGroup takes slot 16
    // (bottom_group), centerGroup 7, deleteImg 12, and so on to userNameTxt at 17. A wrong index
    // either fails a cast, such as a seek bar in an image view's place, or quietly binds the wrong
    // view of the same type.
    super(bindingComponent, root, (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[7],
      (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[21], (View) bindings[3],
      (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[11],
      (AppCompatTextView) bindings[20], (ProgressBar) bindings[15], (View) bindings[14],
      (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[10], (PlayerView) bindings[1],
      (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[22], (AppCompatSeekBar) bindings[23],
      (AppCompatImageView) bindings[13], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[18],
      (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[17]);
    ConstraintLayout parentCl = (ConstraintLayout) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers the binding on the root so DataBindingUtil.getBinding returns it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Nothing to evaluate, so a pass just marks the binding clean.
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
    // Schedules a pass even though it only clears the flag, so hasPendingBindings goes back to
    // false afterwards.
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables, so every id is refused; false tells the caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
