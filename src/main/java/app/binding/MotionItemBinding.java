/*
 * Binds a layout rooted in a MotionLayout: the view is mapped into a 4-slot array, only the root
 * is kept, and one dirty bit makes executeBindings() call k_2.b with the root and pendingBind.
 * pendingBind becomes true after the first such call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class MotionItemBinding extends MotionBindingBase {
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public boolean pendingBind;
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 are mapped for these ids but not stored in any field.
        sViewIds.put(R.id.icon_iv, 1);
        sViewIds.put(R.id.content_txt, 2);
        sViewIds.put(R.id.copyright, 3);
    }

    public MotionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewIds));
    }

    private MotionItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (MotionLayout) objects[0]);
        // Clears the root's tag before the view is tagged with this binding.
        this.motionRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 1 exists, and both invalidateAll() and construction set it.
        long dirty = flags & 1L;
        if (dirty != 0L) {
            // Here pendingBind is the third argument, false on the first pass and true afterwards;
            // the second argument is always false.
            com.facebook.appevents.k_2.b(this.motionRoot, false, pendingBind, false, true);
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
        // Overwrites all bits with 1, the only bit executeBindings() checks.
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
