/*
 * Concrete binding for the audio share item: it maps layout views into the base class fields,
 * records which variables changed as bits in mDirtyFlags, and updates only the affected views in
 * executeBindings. Bit 1 means playing changed, bit 2 means item changed, and bit 4, set by
 * invalidateAll, means everything is redrawn. Setters and invalidateAll only set bits and call
 * requestRebind. The data binding runtime later calls executeBindings, which takes and clears the
 * bits under the lock before it touches any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.download.ui.DownloadBindings;
import app.download4.DownloadInfo;

import com.example.tiktok.ui.audio.CircleProgressView;
import com.example.tiktok.BR;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class AudioItemBindingImpl extends AudioItemBinding {

    /**
     * Maps layout ids to slots 6 to 21 of the 22-entry bindings array; slots 0 to 5 are not listed
     * and are filled by mapBindings from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.parent_layout, 6);
        viewIdIndex.put(R.id.card_audio_img, 7);
        viewIdIndex.put(R.id.audio_bg, 8);
        viewIdIndex.put(R.id.progress, 9);
        viewIdIndex.put(R.id.card_type_txt, 10);
        viewIdIndex.put(R.id.native_layout_stack, 11);
        viewIdIndex.put(R.id.native_container, 12);
        viewIdIndex.put(R.id.line_content, 13);
        viewIdIndex.put(R.id.set_btn, 14);
        viewIdIndex.put(R.id.line_between_item_set_to_copy, 15);
        viewIdIndex.put(R.id.copy_btn, 16);
        viewIdIndex.put(R.id.line_between_item_copy_to_share, 17);
        viewIdIndex.put(R.id.share_btn, 18);
        viewIdIndex.put(R.id.line_between_share_to_delete, 19);
        viewIdIndex.put(R.id.delete_btn, 20);
        viewIdIndex.put(R.id.progress_bar, 21);
    }

    // variables
    public long mDirtyFlags = -1L;

    public AudioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdIndex));
    }

    private AudioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order. For example, slot
        // 16 becomes copyBtn and slot 20 deleteBtn.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[5],
                (View) bindings[17], (View) bindings[15], (View) bindings[19], (View) bindings[13],
                (FrameLayout) bindings[12], (ConstraintLayout) bindings[6], (CircleProgressView) bindings[9],
                (ProgressBar) bindings[21], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // These tags were only needed to locate the views during mapBindings, so they are cleared
        // once the views are captured.
        this.audioBgImage.setTag(null);
        this.playPauseIcon.setTag(null);
        this.atText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.deleteText.setTag(null);
        this.artistText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return the existing binding for
        // the view instead of creating another.
        root.setTag(R.id.dataBinding, this);
        // Starts a full pass, so the first executeBindings fills every bound view from the initial
        // null item and playing.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing replaces any pending bits, because bit 4 alone
            // already matches both masks 5 and 6 in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public final void setAudioItem(@Nullable DownloadInfo item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.audioItem);
        requestRebind();
    }

    @Override
    public final void setPlaying(@Nullable java.lang.Boolean playing) {
        this.playing = playing;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.playing);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long duration;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            duration = 0L;
            mDirtyFlags = 0;
        }
        boolean playingUnboxed = false;
        java.lang.Boolean playing = this.playing;
        DownloadInfo item = this.item;
        // Mask 5 covers bits 1 and 4. For example, after setPlaying(true) alone the flags are 1,
        // so 1 & 5 = 1 updates the icon while 1 & 6 = 0 leaves the text views untouched.
        long playingChanged = dirtyFlags & 5L;
        if (playingChanged != 0) {
            // safeUnbox turns a null playing into false, so a null value shows the play icon.
            playingUnboxed = safeUnbox(playing);
        }
        java.lang.String thumbnailUrl = null;
        long itemChanged = dirtyFlags & 6L;
        java.lang.String caption;
        java.lang.String userName;
        // When item is null, the caption, user name and thumbnail stay null and duration stays 0,
        // and those values are still pushed to the views below.
        if (itemChanged != 0 && item != null) {
            caption = item.getCaption();
            thumbnailUrl = item.getThumbnailUrl();
            userName = item.getUserName();
            duration = item.getDuration();
        } else {
            caption = null;
            userName = null;
        }
        if (itemChanged != 0) {
            com.facebook.appevents.k_2.j(this.audioBgImage, thumbnailUrl);
            DownloadBindings.setCountdownText(this.atText, duration);
            TextViewBindingAdapter.setText(this.deleteText, caption);
            // artistText is written only when a user name exists, so without one it keeps whatever
            // text it had before.
            if (userName != null) {
                this.artistText.setText("@ " + userName);
            }
        }
        if (playingChanged != 0) {
            if (playingUnboxed) {
                this.playPauseIcon.setImageResource(R.drawable.share_audio_pause_icon);
            } else {
                this.playPauseIcon.setImageResource(R.drawable.share_audio_play_icon);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.audioItem == variableId) {
            setAudioItem((DownloadInfo) variable);
        }         else if (BR.playing == variableId) {
            setPlaying((java.lang.Boolean) variable);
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
