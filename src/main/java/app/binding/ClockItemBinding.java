/*
 * Builds the binding for a small card layout: the views are found by id into a 3-slot array, only
 * the root card's tag is cleared, and the binding is registered on the view and invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Binding with no variables. executeBindings() only clears the flags, so nothing is ever pushed into the views.
 */
public final class ClockItemBinding extends RootViewBinding {
    /**
     * Gives clock_img and title slots 1 and 2; the constructor keeps neither in a field.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() is true before the constructor runs invalidateAll().
     */
    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.clock_img, 1);
        sViewIds.put(R.id.title, 2);
    }

    public ClockItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewIds));
    }

    private ClockItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Only the binding component and view go to RootViewBinding; the mapped child views are
        // not stored.
        super(bindingComponent, view);
        ((CardView) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, whose executeBindings() zeroes them again.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
