/*
 * Concrete binding for the search screen. mapBindings fills an eleven-slot array, seven of those
 * views go to SearchBaseBinding, and the root ConstraintLayout is kept here. One dirty bit drives
 * the work: invalidateAll sets it and requests a rebind, then executeBindings takes and clears it,
 * calls k_2.b on the root and on the list, and then sets hasBound. Slots 7, 8 and 9 are filled
 * from ids but kept in no field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class SearchScreenBinding extends SearchBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Set to -1, with every bit on, so hasPendingBindings is true until the constructor's
     * invalidateAll reduces it to 0x1.
     */
    public long dirtyFlags = -1;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public boolean hasBound;
    
    public SearchScreenBinding(@Nullable final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        // Eleven slots: sViewsWithIds covers slots 2 through 10, while slot 0 (the root layout)
        // and slot 1 (the list) are not in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                11, null, sViewsWithIds));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // Base order differs from slot order. listView is slot 1 but the last argument, and
        // progress is slot 10.
        super(bindingComponent, root, 
                (AppCompatImageView) _bindings[2], (AppCompatImageView) _bindings[4],
                (ConstraintLayout) _bindings[6], (AppCompatEditText) _bindings[3],
                (View) _bindings[5],
                (ProgressBar) _bindings[10], (RecyclerView) _bindings[1]);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        // listView is slot 1, outside sViewsWithIds, and its tag is cleared here just like the
        // root's.
        this.listView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long _dirtyFlags = 0;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only bit 0x1 exists, so both branches run exactly when an invalidation is pending.
        final long dirtyFlagsForIfBranch15 = _dirtyFlags & 0x1L;
        if (dirtyFlagsForIfBranch15 != 0) {
            
            {
                // The root passes hasBound in both the second and third positions. On the first
                // pass both are false, and on later passes both are true.
                com.facebook.appevents.k_2.b(this.rootLayout, this.hasBound, this.hasBound, 
                        true, true);
            }
            // Compared with the root's call, the list passes false in the second and fourth
            // positions, where the root passes hasBound and true. The third and fifth arguments
            // match.
            com.facebook.appevents.k_2.b(this.listView, false, this.hasBound, 
                    false, true);
        }
        // Recorded only after both calls, so each call sees the same hasBound value within one
        // pass.
        if (dirtyFlagsForIfBranch15 != 0) {
            hasBound = true;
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
        // Each number is both a slot index and the position the private constructor casts from.
        // Changing one here means changing its cast there too.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edt_txt, 3);
        sViewsWithIds.put(R.id.clear_text, 4);
        sViewsWithIds.put(R.id.line_action_bar, 5);
        sViewsWithIds.put(R.id.ct_empty, 6);
        sViewsWithIds.put(R.id.icon_no_video, 7);
        sViewsWithIds.put(R.id.txt_no_video, 8);
        sViewsWithIds.put(R.id.txt_detail, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever requests a rebind.
        return false;
    }
}
