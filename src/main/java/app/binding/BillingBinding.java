/*
 * Data binding for the billing layout, which has no variables. It captures the root
 * ConstraintLayout and the billing_navigation view, tags the root with itself and keeps a single
 * dirty bit. executeBindings only clears that bit, so a rebind changes no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class BillingBinding extends RootViewBinding {

    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // This is slot 1 of the two-slot array; slot 0 is the root layout, and neither slot is
        // passed to the superclass.
        viewIdIndex.put(R.id.billing_navigation, 1);
    }

    public long dirtyFlags = -1L;

    public BillingBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndex));
    }

    private BillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 1 only records that a binding pass is pending, and hasPendingBindings reports
            // true until executeBindings resets it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
