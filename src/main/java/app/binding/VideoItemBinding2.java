/*
 * Concrete binding for the home video card. mapBindings fills a nineteen-slot array from the ids
 * in sViewsWithIds, sixteen of those views go to VideoItemBaseBinding, and the root in slot 0 only
 * has its tag cleared. With no variables and no observed fields, the binding pass has nothing to
 * do: invalidateAll sets a dirty bit and requests a rebind, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.home.VideoDownloadStatusLayout;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class VideoItemBinding2 extends VideoItemBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Set to -1, with every bit on. The constructor's invalidateAll reduces it to 0x1, and each
     * executeBindings pass resets it to 0.
     */
    public long dirtyFlags = -1;
    
    public VideoItemBinding2(@Nullable final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        // Nineteen slots: ids fill slots 1 through 18, and slot 0 is the root ConstraintLayout,
        // which is not in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                19, null, sViewsWithIds));
    }

    private VideoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // Base arguments are in alphabetical order while slot numbers are not, so each index must
        // match its field. For example, the first argument, bottomGradient, is slot 18, and
        // topGradient is slot 1. Slots 2 and 3 (parent_layout and card_video_img) are mapped but
        // go to no field.
        super(bindingComponent, root,
                (View) _bindings[18], (View) _bindings[14],
                (AppCompatImageView) _bindings[15], (AppCompatTextView) _bindings[16],
                (View) _bindings[6], (AppCompatTextView) _bindings[7],
                (RelativeLayout) _bindings[12], (VideoDownloadStatusLayout) _bindings[11],
                (View) _bindings[17], (AppCompatImageView) _bindings[5],
                (FrameLayout) _bindings[10], (AppCompatTextView) _bindings[8],
                (View) _bindings[1], (AppCompatTextView) _bindings[9],
                (AppCompatImageView) _bindings[4], (VideoDownloadStatusLayout) _bindings[13]);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        // Registers this binding on root so DataBindingUtil.getBinding(root) can find it. The slot
        // 0 tag was cleared just before.
        root.setTag(R.id.dataBinding, this);
        // Requests a rebind even though executeBindings binds nothing. That pass only resets
        // dirtyFlags, after which hasPendingBindings returns false.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Only resets the flags. With no variables or expressions there is nothing to push to the
        // views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    // View ids mapped to their index in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is both the slot index and the position the private constructor reads.
        // Change the two together.
        sViewsWithIds.put(R.id.top_gradient, 1);
        sViewsWithIds.put(R.id.parent_layout, 2);
        sViewsWithIds.put(R.id.card_video_img, 3);
        sViewsWithIds.put(R.id.video_img, 4);
        sViewsWithIds.put(R.id.play_img, 5);
        sViewsWithIds.put(R.id.duration_bg, 6);
        sViewsWithIds.put(R.id.duration_video_txt, 7);
        // The layout's title view must carry this id for slot 8 to fill.
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.user_name, 9);
        sViewsWithIds.put(R.id.tikdown_group, 10);
        sViewsWithIds.put(R.id.no_watermark_view_group, 11);
        sViewsWithIds.put(R.id.group_buy_button, 12);
        sViewsWithIds.put(R.id.watermark_view_group, 13);
        sViewsWithIds.put(R.id.cover_download_btn, 14);
        sViewsWithIds.put(R.id.cover_downloaded_icon_img, 15);
        sViewsWithIds.put(R.id.cover_downloaded_txt, 16);
        sViewsWithIds.put(R.id.padding_bottom, 17);
        sViewsWithIds.put(R.id.bottom_gradient, 18);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported from here.
        return false;
    }
}
