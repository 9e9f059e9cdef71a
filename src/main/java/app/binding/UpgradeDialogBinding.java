/*
 * Binds the upgrade dialog layout, whose root is a CardView, and has no variables, so
 * executeBindings only clears the pending bit. The constructor hands four of the mapped views to
 * MoreTxtBinding and then tags the root with itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class UpgradeDialogBinding extends MoreTxtBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 1 to 7 come from these ids and slot 0 is the root card, which gives the eight-slot
        // array.
        viewIdIndex.put(R.id.title, 1);
        viewIdIndex.put(com.snapmate.tiktokdownloadernowatermark.R.id.more_ads_icon, 2);
        viewIdIndex.put(com.snapmate.tiktokdownloadernowatermark.R.id.more_count_txt, 3);
        viewIdIndex.put(com.snapmate.tiktokdownloadernowatermark.R.id.result_txt, 4);
        viewIdIndex.put(com.snapmate.tiktokdownloadernowatermark.R.id.upgrade_txt, 5);
        viewIdIndex.put(com.snapmate.tiktokdownloadernowatermark.R.id.upgrade_btn, 6);
        viewIdIndex.put(com.snapmate.tiktokdownloadernowatermark.R.id.ok_btn, 7);
    }

    public long mDirtyFlags = -1L;

    public UpgradeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private UpgradeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in this order: slot 3 more_count_txt, slot 7 ok_btn, slot 1 title,
        // and slot 6 upgrade_btn as a plain View.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[1], (View) bindings[6]);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(com.snapmate.tiktokdownloadernowatermark.R.id.dataBinding, this);
        invalidateAll();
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
            // A single bit is enough because nothing is bound; it only keeps hasPendingBindings
            // true until the next pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
