/*
 * Concrete data binding for a list row built on SimpleRowBindingBase, with a like icon, a content
 * text and a visit button. The constructor maps seven slots from the root, passes three of them to
 * the base class and schedules an initial bind. There are no variables, so a bind pass only clears
 * the dirty word.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class ItemLikeVisitBinding extends SimpleRowBindingBase {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {

        // Ids fill slots 1 to 6, and slot 0 is the root ConstraintLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_top_gradient, 1);
        viewIdMap.put(R.id.parent_ct, 2);
        viewIdMap.put(R.id.like_icon, 3);
        viewIdMap.put(R.id.content_txt, 4);
        viewIdMap.put(R.id.visit_btn, 5);
        viewIdMap.put(R.id.view_bottom_gradient, 6);
    }

    public long dirtyFlags = -1;

    public ItemLikeVisitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, filled from the id map with no include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ItemLikeVisitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base receives slot 6 (view_bottom_gradient), slot 1 (view_top_gradient) and slot 5
        // (visit_btn), in that order.
        super(bindingComponent, root, (View) bindings[6], (View) bindings[1], (AppCompatTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library return it for that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, and it means a full bind is due.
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
        // There are no expressions to evaluate, so clearing the word is the whole pass.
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
