/*
 * Concrete binding for the audio item layout: it locates every view through mapBindings, feeds
 * them to AudioItemBaseBinding, and on each rebind passes the current animated value to helper
 * calls on the root, the list and the inner layout. It has no bindable variables, so its only
 * dirty bit is 0x1, set by invalidateAll. Because the constructor calls invalidateAll, the first
 * executeBindings runs with animated false and later full rebinds with true. Dirty flags are read
 * and cleared under the object's lock so a rebind requested meanwhile is not lost.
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

import com.example.tiktok.ui.audio.CircleProgressView;
import com.example.tiktok.ui.images.ImageStateView;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class AudioItemBinding2 extends AudioItemBaseBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public boolean animated;

  /**
   * All bits set means pending, but the constructor's invalidateAll replaces this with 0x1 right
   * away.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public AudioItemBinding2(@Nullable DataBindingComponent root, @NonNull View view) {
    // The array has 27 slots: 0 to 2 are views found by their binding tags, and 3 to 26 are the
    // IDs listed in sViewsWithIds.
    this(root, view, ViewDataBinding.mapBindings(root, view, 27, null, sViewsWithIds));
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the flags in one locked step means a flag raised while the bind below
    // runs stays set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
          com.facebook.appevents.k_2.b(this.mboundView0, animated, false, true, false);
          com.facebook.appevents.k_2.a(this.recyclerView, false, animated, false, true);
          com.facebook.appevents.k_2.a(this.rootLayout, false, animated, false, true);
    }
    // This runs after the helper calls, so the first pass sees animated as false; invalidateAll
    // sets 0x1 again, so any later full rebind sees true.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.back_img, 3);
    viewsWithIds.put(R.id.user_txt, 4);
    viewsWithIds.put(R.id.convert_video_txt, 5);
    viewsWithIds.put(R.id.image_state_video, 6);
    viewsWithIds.put(R.id.convert_video_btn, 7);
    viewsWithIds.put(R.id.line_actionbar, 8);
    viewsWithIds.put(R.id.audio_group, 9);
    viewsWithIds.put(R.id.card_view_image, 10);
    viewsWithIds.put(R.id.audio_img, 11);
    viewsWithIds.put(R.id.audio_bg, 12);
    viewsWithIds.put(R.id.progress_audio, 13);
    viewsWithIds.put(R.id.audio_music_icon, 14);
    viewsWithIds.put(R.id.audio_caption_txt, 15);
    viewsWithIds.put(R.id.audio_user_txt, 16);
    viewsWithIds.put(R.id.audio_duration_txt, 17);
    viewsWithIds.put(R.id.image_state_audio, 18);
    viewsWithIds.put(R.id.play_audio_btn, 19);
    viewsWithIds.put(R.id.error_txt, 20);
    viewsWithIds.put(R.id.bottom_view_gradient, 21);
    viewsWithIds.put(R.id.empty_icon, 22);
    viewsWithIds.put(R.id.empty_txt, 23);
    viewsWithIds.put(R.id.select_all_txt, 24);
    viewsWithIds.put(R.id.select_all_icon, 25);
    viewsWithIds.put(R.id.save_btn, 26);
    sViewsWithIds = viewsWithIds;
  }

  private AudioItemBinding2(DataBindingComponent root, View view, Object[] bindings) {
    // Array slots map to base-class parameters by index, for example bindings[1] becomes
    // recyclerView and bindings[2] becomes rootLayout, while the ID-based views use the slot
    // numbers from sViewsWithIds.
    super(root, view, (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[17], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[16], (AppCompatImageView) bindings[3], (View) bindings[21], (CardView) bindings[10], (View) bindings[7], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[22], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[20], (ImageStateView) bindings[18], (ImageStateView) bindings[6], (View) bindings[8], (AppCompatImageView) bindings[19], (CircleProgressView) bindings[13], (RecyclerView) bindings[1], (AppCompatTextView) bindings[26], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[25], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[4]);

    AppCompatImageView audioBg = (AppCompatImageView) bindings[12];
    ConstraintLayout audioGroup = (ConstraintLayout) bindings[9];
    AppCompatImageView audioMusicIcon = (AppCompatImageView) bindings[14];

    mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags mapBindings used to find these three views, since they have no IDs in
    // sViewsWithIds.
    mboundView0.setTag(null);
    recyclerView.setTag(null);
    rootLayout.setTag(null);

    // Registers this object on the root so DataBindingUtil.getBinding can return it; invalidateAll
    // then schedules the first bind.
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
