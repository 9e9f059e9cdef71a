/*
 * Concrete binding for the offer dialog. It maps fourteen slots from a ScrollView root, passes
 * nine of them to OfferDialogBinding and keeps a one-bit dirty word. There are no variables or
 * observed fields, so invalidateAll only schedules a pass and executeBindings only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class OfferDialogBindingImpl extends OfferDialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Ids take slots 1 to 13 and the root is slot 0; the constructor reads slots 3, 5, 6 and 8
        // to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_iv, 1);
        sViewsWithIds.put(R.id.special_off_txt, 2);
        sViewsWithIds.put(R.id.percent_sale_off_txt, 3);
        sViewsWithIds.put(R.id.end_time_offer_txt, 4);
        sViewsWithIds.put(R.id.flash_sale_content_txt, 5);
        sViewsWithIds.put(R.id.price_unit_txt, 6);
        sViewsWithIds.put(R.id.after_time_txt, 7);
        sViewsWithIds.put(R.id.unit_first, 8);
        sViewsWithIds.put(R.id.unit_second, 9);
        sViewsWithIds.put(R.id.unit_third, 10);
        sViewsWithIds.put(R.id.get_it_txt, 11);
        sViewsWithIds.put(R.id.cancel_anytime_txt, 12);
        sViewsWithIds.put(R.id.close_btn, 13);
    }

    public long dirtyFlags = -1;

    public OfferDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13; the count has to cover the highest index in the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private OfferDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument-to-slot mapping: cancel-anytime 12, close 13, flash sale 5, get-it 11, percent
        // 3, price unit 6, and units 8, 9 and 10.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]);
        ((ScrollView) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the lone bit, so hasPendingBindings reports work until the next
            // executeBindings.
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
        // There are no expressions to apply; the pass only clears the pending flag.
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
