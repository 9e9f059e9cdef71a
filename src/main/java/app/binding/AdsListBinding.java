/*
 * Binds the home screen layout: the constructor maps the inflated tree into a 12-slot array by
 * view id, passes chosen slots to AdsListBindingBase and keeps the root. A single dirty bit drives
 * rebinding. Construction and invalidateAll() set it, and executeBindings() then clears the flags
 * and calls k_2.b with the root and pendingBind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class AdsListBinding extends AdsListBindingBase {
    /**
     * Gives mapBindings slots 1 to 11; slot 0 is the root, which this map does not list.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * False on the first pass that calls k_2.b, then set to true for every later pass.
     */
    public boolean pendingBind;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewIds.put(R.id.app_name, 1);
        sViewIds.put(R.id.present, 2);
        sViewIds.put(R.id.trigger_ad_icon, 3);
        sViewIds.put(R.id.ads_group, 4);
        sViewIds.put(R.id.ads_iv, 5);
        sViewIds.put(R.id.download_more_group, 6);
        sViewIds.put(R.id.text, 7);
        sViewIds.put(R.id.count_tv, 8);
        sViewIds.put(R.id.more, 9);
        sViewIds.put(R.id.list_rv, 10);
        sViewIds.put(R.id.line_horizontal, 11);
    }

    public AdsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewIds));
    }

    /**
     * Arguments go by position: lineHorizontal and presentLayout are both FrameLayout, so swapping
     * slots 11 and 2 would still cast and run but bind the wrong views.
     */
    private AdsListBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The order must match AdsListBindingBase. Slots 1 (app_name), 3 (trigger_ad_icon) and 7
        // (text) are mapped but not passed on.
        super(bindingComponent, view, (RelativeLayout) objects[4], (AppCompatImageView) objects[5],
                (AppCompatTextView) objects[8], (RelativeLayout) objects[6], (FrameLayout) objects[11],
                (RecyclerView) objects[10], (AppCompatImageView) objects[9], (FrameLayout) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(view) find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock, so an invalidateAll() during this pass sets
        // the bit again for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long dirty = flags & 1L;
        if (dirty != 0L) {
            com.facebook.appevents.k_2.b(this.rootLayout, this.pendingBind, false, true, false);
        }
        if (dirty != 0L) {
            this.pendingBind = true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
