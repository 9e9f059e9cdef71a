/*
 * Concrete binding for the home header. It maps ten view slots, passes the ones it needs to
 * DownloadBinding and binds the premium include from its own slot. There are no variables, so its
 * dirty word only records that a full bind is due, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class DownloadBindingImpl extends DownloadBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Id-mapped views take slots 2 to 9; slot 0 is the outer root and slot 1 has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_group, 2);
        sViewsWithIds.put(R.id.link_edt, 3);
        sViewsWithIds.put(R.id.paste_btn, 4);
        sViewsWithIds.put(R.id.download_btn, 5);
        sViewsWithIds.put(R.id.download_iv, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.download_txt, 8);
        sViewsWithIds.put(R.id.view_bottom_gradient, 9);
    }

    public long dirtyFlags = -1;

    public DownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, with no include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 5 becomes downloadButton, 6 downloadIcon, 1 rootLayout, 3 the link field, 4 paste,
        // 7 progress and 9 the gradient. The premium include is bound from slot 2 and is null if
        // that slot is empty.
        super(bindingComponent, root
                , (View) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (AppCompatEditText) bindings[3]
                , (AppCompatTextView) bindings[4]
                , bindings[2] != null ? PremiumCenterButtonBinding.bind((View) bindings[2]) : null
                , (AppCompatImageView) bindings[7]
                , (View) bindings[9]);
        // Both the inner layout at slot 1 and the outer root at slot 0 have their binding tags
        // cleared.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library look this binding up again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single bit, since there are no variable bits to track.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        // Nothing is bound to expressions, so a pass only consumes the pending flag, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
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
