/*
 * Data binding for a dialog layout with ten views and no variables or binding expressions. The
 * constructor maps the views and binds the included premium group through PremiumButtonBinding. It
 * then hands the close button, that binding and the watch-ads button to ItemViewBinding, and
 * executeBindings only clears the pending bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class WatchAdsDialogBinding extends ItemViewBinding {

    /**
     * Slots 1 to 9 are looked up by id; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEXES;

    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.premium_group, 1);
        VIEW_INDEXES.put(R.id.more_ads_bg, 2);
        VIEW_INDEXES.put(R.id.more_ads_icon, 3);
        VIEW_INDEXES.put(R.id.description_txt, 4);

        VIEW_INDEXES.put(R.id.watch_ads_btn, 5);
        VIEW_INDEXES.put(R.id.watch_ads_iv, 6);
        VIEW_INDEXES.put(R.id.watch_ads_txt, 7);
        VIEW_INDEXES.put(R.id.watch_ads_detail_txt, 8);
        VIEW_INDEXES.put(R.id.close_btn, 9);
    }

    public WatchAdsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View dataBinding) {
        this(bindingComponent, dataBinding,
                ViewDataBinding.mapBindings(bindingComponent, dataBinding, 10, null, VIEW_INDEXES));
    }

    private WatchAdsDialogBinding(DataBindingComponent bindingComponent, View dataBinding, Object[] objects) {
        // A missing premium_group gives null instead of calling bind; when the group is present,
        // bind throws if any of its required children is missing.
        super(bindingComponent,
                dataBinding,
                (AppCompatImageView) objects[9],
                (PremiumButtonBinding) (objects[1] != null ? PremiumButtonBinding.bind((View) objects[1]) : null),
                (View) objects[5]
                );

        // Set after super returns because the field has no initializer; invalidateAll then
        // replaces the value with 1.
        this.dirtyFlags = -1L;

        ((ConstraintLayout) objects[0]).setTag(null);

        dataBinding.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to the views, so the pass only marks the bindings as done.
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
            this.dirtyFlags = (long) 1L;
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
